/*
 * Self-reposting Runnable that scrolls the owner from startY to endY over a given duration,
 * stepping about every 8 ms along a decelerating curve.
 */
package app.ui.refresh;

final class ScrollAnimator implements Runnable {
       private final int startY;
       private final int endY;
       private final long duration;
       private PullRefreshLayout owner;
       private final int distance;
       private final android.view.animation.Interpolator interpolator;
       private boolean running;
       private int currentY;
       private long startTime;
      public ScrollAnimator(PullRefreshLayout controller,int sy,int ey,long ms){
         this.owner=controller;
         running=true;
         currentY=-1;
         startTime = -1;
         this.startY=sy;
         this.endY=ey;
         this.duration=ms;
         distance=startY - endY;
          interpolator=new android.view.animation.DecelerateInterpolator();
    }
      public final void cancel(){
         running = false;
          owner.removeCallbacks(this);
          owner.animating = false;
     }
      @Override
      public final void run(){
           if(duration<=0){
                owner.scrollTo(0,endY);
                return;
        }
        // animating blocks touch handling until the loop ends or cancel runs.
        owner.animating=true;
         if(startTime==-1){
             startTime=System.currentTimeMillis();
        }else{
           // Elapsed time as progress per thousand, clamped to 0..1000. The first run only records
           // the start time.
           final long progress=Math.max(Math.min((System.currentTimeMillis()-startTime)*1000/duration,1000),0);
           // Example: a start of -120 and an end of 0 give a distance of -120, so at full progress
           // currentY is -120 + 120 = 0 and the loop stops.
           currentY=startY-Math.round(distance*interpolator.getInterpolation(progress/1000.0f));
           owner.scrollTo(0,currentY);
        }
         if(running && endY!=currentY)owner.postDelayed(this,8);else owner.animating=false;
    }
}
