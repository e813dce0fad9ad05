package app.cache.fetch;

public interface FetchCallback {
    /**
     * Handle the fetched value.
     *
     * @param data string value found in the cache or fetched from the remote server.
     */
    void onResult(String data);
}
