package app.ads.bridge;

/**
 * Small execution helper passed into responders.
 */
public interface Executor {

    /**
     * Posts a task.
     *
     * @param task work to run
     * @return true when accepted by the executor
     */
    boolean postTask(Runnable task);

    /**
     * @return status code
     */
    int getStatus();
}
