/*
 * Runnable posted by autoRefresh that scrolls the header fully into view, when there is one, then
 * starts refreshing.
 */
package app.ui.refresh;

final class AutoRefreshTask implements Runnable {
    private PullRefreshLayout owner;

    AutoRefreshTask(PullRefreshLayout controller) {
    	this.owner = controller;
    }

       @Override
       public final void run(){
         if(owner.header!=null){
            owner.smoothScrollTo(-owner.headerHeight);
        }
        owner.startRefreshing();
    }
}
