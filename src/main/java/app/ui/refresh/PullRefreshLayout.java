/*
 * Vertical layout that places a header above a content view supplied by a subclass, and lets the
 * user drag the content down to reveal the header and trigger a refresh. A negative top padding
 * equal to the header's height hides the header, and dragging scrolls the layout to negative Y at
 * half the finger speed. Once the drag passes the header height the state becomes 3, and releasing
 * then starts refreshing. ScrollAnimator animates the snap-backs and sets animating, which makes
 * both touch handlers swallow input in the meantime. The start and the end of a refresh each reach
 * their targets 150 ms later through posted tasks, and callers end a refresh with
 * finishRefreshing.
 */
package app.ui.refresh;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public abstract class PullRefreshLayout extends android.widget.LinearLayout {
       /**
        * Baseline Y for the next move. Each handled move overwrites it, so offsets are deltas
        * between events rather than distances from the down point.
        */
       private float touchDownY=-1;
       private ScrollAnimator scroller;
       private boolean pulling = false;
       // Same state values as RefreshHeader: 1 idle, 2 pulled short, 3 pulled past the header, 4 refreshing.
       private int state = 1;
       /**
        * Set on ACTION_DOWN and cleared on up, on cancel or while animating. Moves are ignored
        * unless it is set.
        */
       private boolean touchActive=false;
       boolean animating=false;
       /**
        * Header height in pixels, set by updateHeaderHeight. It is both the pull distance at which
        * state 3 begins and the offset held while refreshing.
        */
       int headerHeight;
       private int touchSlop;
       RefreshHeader header;
       RefreshListener listener;
       protected View contentView;
       protected abstract View createContentView(Context c,Object... param);
       /**
        * Subclass hook checked on each pull step. Returning false stops the layout from taking
        * over the drag.
        */
       protected abstract boolean canPull();
       private boolean isRefreshing(){
         return state == 4;
    }
       final void updateHeaderHeight(){
          if(header!=null){
             headerHeight=header.getHeight();
            // The negative top padding moves the header above the visible area, so scrollY 0 shows
            // only the content and scrollY -headerHeight shows the whole header.
            setPadding(getPaddingLeft(),-header.getMeasuredHeight(),getPaddingRight(),getPaddingBottom());
        }else{
          headerHeight=0;
        }
    }
       void smoothScrollTo(int endY){
         // A running animation is cancelled first so two animators never compete for scrollY. No
         // new animator starts if the layout is already at endY.
         if(scroller!=null)scroller.cancel();
         if(getScrollY()!=endY){
             scroller=new ScrollAnimator(PullRefreshLayout.this, getScrollY(), endY, 150);
             postDelayed(scroller, 0);
        }
    }
       private void settleScroll(){
          final int absY=Math.abs(getScrollY());
          final boolean isRefreshing=isRefreshing();
            // While refreshing, a pull deeper than the header returns to the header height:
            // scrollY -200 with headerHeight 120 settles at -120. Every other case scrolls back to
            // 0.
            if(isRefreshing && absY<=headerHeight){
             smoothScrollTo(0);
        }else if(isRefreshing){
          smoothScrollTo(-headerHeight);
        }else{
          smoothScrollTo(0);
        }
     }
       public final void setRefreshListener(RefreshListener l){
             this.listener=l;
    }
       public final void autoRefresh(){
          // Posted rather than run directly, so it runs after pending layout, when headerHeight is
          // known.
          post(new AutoRefreshTask(PullRefreshLayout.this));
    }
       protected final void startRefreshing(){
           // Repeated calls while already refreshing do nothing, so the listener fires once per
           // refresh.
           if(!isRefreshing()){
               if(header!=null){
                   header.setState(4);
               }
            state=4;
           if(listener!=null){
              // Delayed by 150 ms to match the scroll animation's duration before the listener's
              // onRefresh runs.
              postDelayed(new StartRefreshTask(PullRefreshLayout.this), 150);
          }
        }
    }
       public final void finishRefreshing(){
          if(isRefreshing()){
             // State drops to idle at once so settleScroll scrolls back to 0. The header's display
             // changes only after 150 ms.
             state=1;
            postDelayed(new FinishRefreshTask(PullRefreshLayout.this), 150);
            settleScroll();
        }
     }
       public final View getContentView(){
         return contentView;
    }
       @Override
       public final boolean onInterceptTouchEvent(MotionEvent event){
           // While a scroll animation runs, every event is intercepted and the current gesture is
           // dropped.
           if(animating){
             touchActive=false;
           return true;
        }
          final int action = event.getAction();
          // Action codes follow MotionEvent: 0 is down, 1 is up, 2 is move and 3 is cancel.
          if(action == 3 || action == 1){
              pulling = false;
              return false;
          }
           // Once a pull has begun, later events go straight to onTouchEvent.
           if(event.getAction() != 0){
              if(pulling)return true;
          }
           final MotionEvent e = event;
           switch(e.getAction()){
               case 0:
                 touchDownY=e.getY();
                  pulling=false;
                  touchActive=true;
                   break;
              case 2:
                   if(!touchActive){
                   break;
                }
                 final float off=e.getY()-touchDownY;
                   // Moves smaller than the touch slop are ignored unless a refresh is running.
                   if(!(Math.abs(off) > touchSlop) && !isRefreshing())break;
                   touchDownY=e.getY();
                   if(!canPull())break;
                   // A pull begins if the layout is already scrolled or the finger moved down by
                   // more than half a pixel.
                   pulling = Math.abs(getScrollY()) > 0 || off > 0.5f;
                   break;
               case 1:
               case 3:
                   touchActive=false;
                   break;
        }
        return pulling;
    }
       @Override
       public final boolean onTouchEvent(MotionEvent event){
          if(animating){
              touchActive = false;
              return true;
          }
          switch(event.getAction()){
                 case 0:
                     touchDownY=event.getY();
                     pulling=false;
                     touchActive=true;
                     break;
                 case 1:
                 case 3:
                    if (!touchActive) return false;
                     touchActive = false;
                     if (!pulling) return false;
                     pulling = false;
                     if (!canPull()) return false;
                     // Released past the header: refreshing starts and settleScroll holds the
                     // header at -headerHeight.
                     if (state == 3) {
                         startRefreshing();
                         settleScroll();
                         return true;
                     }
                     settleScroll();
                     return false;
                case 2:
                      if(!touchActive) return false;
                      final float offY=event.getY() - touchDownY;
                      touchDownY=event.getY();
                      if(!canPull()){
                          pulling=false;
                          return false;
                      }
                      // Content moves at half the finger delta. Dragging down always scrolls.
                      // Dragging up scrolls only while the result stays above 0: scrollY -30 with
                      // offY -20 gives -20, but scrollY -5 would pass 0, so it snaps to 0.
                      if (offY / 2 >= 0 || getScrollY() - (offY / 2) < 0) {
                        scrollBy(0, -(int) (offY / 2));
                         final int absOffY=Math.abs(getScrollY());
                         if(isRefreshing()); else {
                              // The header state changes only when no refresh is running, and
                              // setState ignores repeated values.
                              if(absOffY >= headerHeight)state = 3;
                              else state = 2;
                              header.setState(state);
                          }
                      }else{
                          scrollTo(0, 0);
                      }
                      return true;
          }
        return false;
     }
       public PullRefreshLayout(Context context,Object... param){
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(android.graphics.Color.WHITE);
        touchSlop=android.view.ViewConfiguration.get(context).getScaledTouchSlop();
        // The header is added before the content so it sits above it in the vertical order.
        header=new LoadingHeaderView(context);
        addView(header,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        contentView=createContentView(context,param);
        addView(contentView,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        // The header height is known only after layout, so a one-shot listener reads it.
        getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(PullRefreshLayout.this));
    }
     @Override
     protected final void onSizeChanged(int w, int h, int oldw, int oldh){
          super.onSizeChanged(w, h, oldw, oldh);
         updateHeaderHeight();
         if(contentView!=null){
            LayoutParams lp= (LayoutParams)contentView.getLayoutParams();
            // The content is sized to the full layout height so it fills the view while the header
            // stays hidden in the negative padding.
            if(lp.height !=h){
               lp.height=h;
              contentView.requestLayout();
          }
      }
        post(new ContentLayoutTask(PullRefreshLayout.this));
    }
}
