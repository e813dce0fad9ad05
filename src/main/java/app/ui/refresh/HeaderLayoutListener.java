/*
 * One-shot layout listener that records the header height in the owner after the first layout
 * pass, then unregisters itself.
 */
package app.ui.refresh;

import android.view.ViewTreeObserver;

final class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
      private PullRefreshLayout owner;
      HeaderLayoutListener(PullRefreshLayout owner){
        this.owner=owner;
   }
      @Override
      public final void onGlobalLayout(){
           owner.updateHeaderHeight();
          owner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
