/*
 * Empty interface with no methods for implementing types to declare.
 */
package app.webview.callback;

public interface WebMarker {
}
