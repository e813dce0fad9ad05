/*
 * Declares enabled and active checks plus boolean-returning load, post and scale calls.
 */
package app.webview.callback;

public interface WebRequestFilter {
    boolean isEnabled();

    boolean isActive();

    boolean loadUrl(String url);

    boolean setScale(int width, float height);

    boolean postUrl(String url, byte[] responseBody);
}
