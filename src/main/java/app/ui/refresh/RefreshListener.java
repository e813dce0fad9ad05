/*
 * Callback run when a refresh starts, 150 ms after the header enters loading.
 */
package app.ui.refresh;

public interface RefreshListener {
       public void onRefresh();
}
