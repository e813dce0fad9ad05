/*
 * Runnable posted 150 ms after finishRefreshing that returns the header to state 1, the idle
 * display.
 */
package app.ui.refresh;

final class FinishRefreshTask implements java.lang.Runnable {
      private PullRefreshLayout owner;
      FinishRefreshTask(PullRefreshLayout controller){
        owner=controller;
   }
      @Override
      public final void run(){
         owner.header.setState(1);
    }
}
