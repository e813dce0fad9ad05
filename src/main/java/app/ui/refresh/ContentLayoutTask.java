/*
 * Runnable posted from onSizeChanged so the owning layout runs layout again after the current size
 * change completes.
 */
package app.ui.refresh;

final class ContentLayoutTask implements java.lang.Runnable{
  private PullRefreshLayout owner;
      ContentLayoutTask(PullRefreshLayout controller){
        owner=controller;
   }
      @Override
      public final void run(){
         owner.requestLayout();
    }
}
