package app.browser.sdk.core.service.network.task.request;

import android.content.Context;

import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import app.browser.sdk.core.common.http.request.RequestOptions;
import app.cache.store.StringDecoder;
import app.net.http.HttpClientFactory;

/**
 * Sends a JSON request to the library's server and returns the answer.
 */
public final class RequestExecutor {

    /**
     * @param path          address; nothing is sent when it is empty
     * @param body          JSON body
     * @param timeoutSeconds connection and read time-out
     * @param headers       extra headers, or null
     * @param contentType   type of the body, or null
     * @param tries         how many times the request is tried
     * @param method        "GET" sends no body; anything else posts it
     * @param options       options of the request, or null
     * @return the body of the first 2xx answer, or null
     */
    public static String execute(Context ctx, String path, JSONObject body, int timeoutSeconds,
            Map<String, String> headers, String contentType, int tries, String method,
            RequestOptions options) {
        if (StringDecoder.isBlank(path)) {
            return null;
        }
        for (int i = 0; i < tries; i++) {
            DefaultHttpClient client = null;
            try {
                client = HttpClientFactory.createHttpClient(ctx);
                HttpConnectionParams.setConnectionTimeout(client.getParams(), timeoutSeconds * 1000);
                HttpConnectionParams.setSoTimeout(client.getParams(), timeoutSeconds * 1000);
                HttpRequestBase req;
                if ("GET".equalsIgnoreCase(method)) {
                    req = new HttpGet(path);
                } else {
                    HttpPost post = new HttpPost(path);
                    StringEntity entity = new StringEntity(String.valueOf(body), "UTF-8");
                    if (!StringDecoder.isBlank(contentType)) {
                        entity.setContentType(contentType);
                    }
                    post.setEntity(entity);
                    req = post;
                }
                if (headers != null) {
                    for (Map.Entry<String, String> h : headers.entrySet()) {
                        req.setHeader(h.getKey(), h.getValue());
                    }
                }
                HttpResponse resp = client.execute(req);
                int status = resp.getStatusLine().getStatusCode();
                if (status >= 200 && status < 300 && resp.getEntity() != null) {
                    return EntityUtils.toString(resp.getEntity(), "UTF-8");
                }
            } catch (Throwable e) {
            } finally {
                if (client != null) {
                    client.getConnectionManager().shutdown();
                }
            }
        }
        return null;
    }
}
