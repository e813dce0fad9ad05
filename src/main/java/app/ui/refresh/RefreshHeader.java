/*
 * Base class for refresh headers that tracks a numeric state and calls the matching onEnter hook
 * only when the state actually changes. It also keeps the previous state, so hooks can animate
 * differently depending on the state they left. PullRefreshLayout drives it through setState.
 */
package app.ui.refresh;

import android.content.Context;

public abstract class RefreshHeader extends android.widget.RelativeLayout {
       // States: 1 idle, 2 pulled less than the header height, 3 pulled past the header height, 4 refreshing.
       private int state=1;
       private int lastState=1;
       protected abstract void onEnterIdle();
       protected abstract void onEnterPulling();
       protected abstract void onEnterReleaseToRefresh();
       protected abstract void onEnterLoading();
      public RefreshHeader(Context context){
         super(context);
    }
       public final void setState(int state) {
        if (this.state != state) {
            // The previous state is recorded before the switch, so hooks can read it through
            // getLastState.
            lastState = this.state;
            this.state = state;
            switch (state) {
                case 1:
                    onEnterIdle();
                    break;
                case 2:
                    onEnterPulling();
                    break;
                case 3:
                    onEnterReleaseToRefresh();
                    break;
                case 4:
                    onEnterLoading();
                    break;
        }
    }
    }
       protected final int getLastState(){
         return lastState;
    }
}
