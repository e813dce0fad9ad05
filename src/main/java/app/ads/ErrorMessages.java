package app.ads;

import app.cache.store.StringDecoder;

public final class ErrorMessages {

    private static final String defaultMessage;

    static {
        defaultMessage = StringDecoder.decode("");
    }

    public static String getErrorMessage(int i) {
        int abs;
        try {
            abs = Math.abs(i);
        } catch (Throwable th) {
            abs = -1;
        }
        switch (abs) {
            // Codes without a message.
            case 1000:
            case 1002:
            case 1004:
            case 1100:
            case 1200:
            case 1201:
            case 1202:
            case 1203:
            case 3208:
                return "";
            case 2007:
                return StringDecoder.decode("");
            default:
                return defaultMessage;
        }
    }
}
