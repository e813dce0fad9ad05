package app.core.verify;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;


/**
 * Checks a downloaded file: it must be a non-empty file and, when a checksum is known (given, or
 * held in the checksum file), its MD5 must match.
 */
public final class FileVerifier {
    private final File file;
    private final String checksumFile;
    private final String checksum;
    private final boolean deleteInvalid;

    /**
     * @param file          file to check
     * @param checksumFile  path of a file holding the expected MD5, or null
     * @param checksum      expected MD5, or null
     * @param deleteInvalid whether a file that fails is deleted
     */
    public FileVerifier(File file, String checksumFile, String checksum, boolean deleteInvalid) {
        this.file = file;
        this.checksumFile = checksumFile;
        this.checksum = checksum;
        this.deleteInvalid = deleteInvalid;
    }

    public boolean verify() {
        boolean valid = false;
        try {
            if (file != null && file.isFile() && file.length() > 0) {
                String expected = checksum != null ? checksum : readChecksum();
                valid = expected == null || expected.equalsIgnoreCase(md5(file));
            }
        } catch (Throwable e) {
        }
        if (!valid && deleteInvalid && file != null) {
            file.delete();
        }
        return valid;
    }

    private String readChecksum() throws Exception {
        if (checksumFile == null || !new File(checksumFile).isFile()) {
            return null;
        }
        byte[] data = readAll(new FileInputStream(checksumFile), null);
        String text = new String(data, "UTF-8").trim();
        return text.length() > 0 ? text : null;
    }

    private static String md5(File f) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        readAll(new FileInputStream(f), digest);
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            sb.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
        }
        return sb.toString();
    }

    private static byte[] readAll(InputStream in, MessageDigest digest) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                if (digest != null) {
                    digest.update(buf, 0, n);
                } else {
                    out.write(buf, 0, n);
                }
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
