package app.ads.model;

import app.ads.bridge.ResponseBuilder;

import java.io.Serializable;

/**
 * Serializable descriptor that supplies response builders.
 */
public abstract class TaskSpec implements Serializable {

    /**
     * Check whether the given status is allowed.
     *
     * @param status status code
     * @return true when the flow may proceed
     */
    public abstract boolean isAllowed(int status);

    /**
     * Resolve the response builder for two codes.
     *
     * @param a first code
     * @param b second code
     * @return resolved response builder
     */
    public abstract ResponseBuilder resultFor(int a, int b);
}
