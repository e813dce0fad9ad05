/*
 * Runnable posted by startRefreshing that calls the listener's onRefresh once the 150 ms delay
 * ends.
 */
package app.ui.refresh;

final class StartRefreshTask implements java.lang.Runnable {
      private PullRefreshLayout owner;
      StartRefreshTask(PullRefreshLayout controller){
        this.owner=controller;
   }
      @Override
      public final void run(){
           this.owner.listener.onRefresh();
    }
}
