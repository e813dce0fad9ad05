package app.lib.browser.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;

import java.security.MessageDigest;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import app.cache.store.StringDecoder;
import app.lib.browser.sdk.core.api.request.ClickEvent;
import app.net.http.HttpClientFactory;

/**
 * Helpers of the library: hashing, HTTP, threads, device state and its icons.
 */
public final class AdUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @return MD5 of the text as lower-case hex, or null
     */
    public static String hash(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Sends a request and returns the body of a 2xx answer.
     *
     * @param url         address; nothing is sent when it is empty
     * @param body        body to post, or null
     * @param get         GET when true, else POST
     * @param contentType type of the body, or null
     * @param charset     charset of the answer, or null for UTF-8
     * @return the answer's body, or null
     */
    public static String request(Context ctx, String url, byte[] body, boolean get,
            String contentType, String charset) {
        if (StringDecoder.isBlank(url)) {
            return null;
        }
        DefaultHttpClient client = null;
        try {
            client = HttpClientFactory.createHttpClient(ctx);
            HttpUriRequest req;
            if (get) {
                req = new HttpGet(url);
            } else {
                HttpPost post = new HttpPost(url);
                if (body != null) {
                    ByteArrayEntity entity = new ByteArrayEntity(body);
                    if (contentType != null) {
                        entity.setContentType(contentType);
                    }
                    post.setEntity(entity);
                }
                req = post;
            }
            HttpResponse resp = client.execute(req);
            int status = resp.getStatusLine().getStatusCode();
            if (status >= 200 && status < 300 && resp.getEntity() != null) {
                return EntityUtils.toString(resp.getEntity(), charset != null ? charset : "UTF-8");
            }
        } catch (Throwable e) {
        } finally {
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
        return null;
    }

    /**
     * Runs the task on a new background thread.
     */
    public static void runAsync(Runnable task) {
        new Thread(task).start();
    }

    /**
     * Runs the task on the main thread.
     */
    public static void postToMain(Runnable task) {
        mainHandler.post(task);
    }

    /**
     * @return type of the active network ({@link ConnectivityManager#TYPE_WIFI}, ...), or -1
     *         when there is none
     */
    public static int getNetworkType(Context ctx) {
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                return info.getType();
            }
        } catch (Throwable e) {
        }
        return -1;
    }

    /**
     * @return battery level in percent, or -1 when unknown
     */
    public static int getBatteryLevel(Context ctx) {
        try {
            Intent battery = ctx.getApplicationContext().registerReceiver(null,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level >= 0 && scale > 0) {
                return level * 100 / scale;
            }
        } catch (Throwable e) {
        }
        return -1;
    }

    /**
     * @return name of the local file kept for the url
     */
    public static String fileNameFor(String url) {
        return hash(url);
    }

    private static Bitmap loadIcon(String image) {
        byte[] bytes = StringDecoder.decodeBytes(image);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * @return the close icon (hidden image), or null
     */
    public static Bitmap loadCloseIcon() {
        return loadIcon(StringDecoder.decode(""));
    }

    /**
     * @return the details arrow icon (hidden image), or null
     */
    public static Bitmap loadDetailsIcon() {
        return loadIcon(StringDecoder.decode(""));
    }

    /**
     * Appends the query to the address.
     *
     * @param width width of the ad (not part of the url)
     * @return the url, or null without an address
     */
    public static String buildUrl(Context ctx, String address, String query, int width) {
        if (StringDecoder.isBlank(address)) {
            return null;
        }
        if (StringDecoder.isEmpty(query)) {
            return address;
        }
        return address + (address.indexOf('?') < 0 ? "?" : "&") + query;
    }

    /**
     * @return key of the click event: hash of its url, method and type
     */
    public static String resolveKey(Context ctx, ClickEvent event) {
        return hash(event.getUrl() + event.getMethod() + event.getType());
    }
}
