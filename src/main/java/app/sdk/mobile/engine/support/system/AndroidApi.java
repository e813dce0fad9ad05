package app.sdk.mobile.engine.support.system;

import android.os.Build;

/**
 * Platform facts.
 */
public final class AndroidApi {

    /**
     * @return the API level of the running platform
     */
    public static int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }
}
