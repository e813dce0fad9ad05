package app.browser.core.common.base;

/**
 * Base of the library's shared managers; each subclass keeps its single instance.
 */
public abstract class BaseManager {
}
