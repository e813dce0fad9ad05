package app.ads.bridge;

/**
 * Strategy for generating string responses.
 */
public interface ResponseBuilder {

    /**
     * Render the response string.
     *
     * @param bridge ad bridge
     * @param executor execution helper
     * @param rawBody optional raw request body
     * @return rendered response
     */
    String render(AdBridge bridge, Executor executor, String rawBody);
}
