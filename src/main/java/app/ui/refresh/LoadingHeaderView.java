/*
 * Concrete refresh header that shows an arrow image, a spinning loading image and a status line,
 * and switches between them as RefreshHeader reports state changes. The constructor builds three
 * rotation animations and lays out both images in the same box at the top centre, with the text
 * below them, so the state hooks decide which image shows. Each hook clears any running animation
 * before starting the next one. The hooks and the constructor swallow any Throwable, so a failure
 * leaves the header partly built rather than propagating.
 */
package app.ui.refresh;

import android.content.Context;
import android.view.View;
import app.cache.store.StringDecoder;
import app.i18n.messages.LocalizedStrings;
import app.sdk.lib.core.media.bitmap.loader.BitmapLoader;

public final class LoadingHeaderView extends RefreshHeader {
       private android.widget.ImageView arrowView;
       private android.widget.TextView statusText;
       private android.widget.ImageView loadingView;
       private android.view.animation.Animation rotateForward;
       private android.view.animation.Animation rotateBackward;
       private android.view.animation.Animation loopAnimation;
       /**
        * The null check covers the case where the constructor's try block threw before statusText
        * was created.
        */
       private void setStatusText(String text){
          if(statusText!=null)statusText.setText(text);
        }
      @Override
      protected final void onEnterIdle(){
         try{
           // Idle shows the arrow at rest and hides the spinner with INVISIBLE, which still keeps
           // the spinner's space in the layout.
           if(arrowView!=null){
               arrowView.clearAnimation();
              arrowView.setVisibility(View.VISIBLE);
          }
          if(loadingView!=null){
              loadingView.clearAnimation();
              loadingView.setVisibility(View.INVISIBLE);
          }
          setStatusText(LocalizedStrings.getPullHint());
       }catch(Throwable e){
        }
    }
      @Override
      protected final void onEnterPulling(){
         try{
           if(arrowView!=null){
               arrowView.setVisibility(View.VISIBLE);
               arrowView.clearAnimation();
              // Coming back from state 3, fillAfter has left the arrow turned 180 degrees, so it
              // is animated back to 0. From any other state it stays at rest.
              if(3==getLastState()){
                  arrowView.startAnimation(rotateBackward);
              }
          }
          if(loadingView!=null){
               loadingView.clearAnimation();
              loadingView.setVisibility(View.INVISIBLE);
          }
              setStatusText(LocalizedStrings.getPullHint());
          }catch(Throwable e){
        }
    }
       @Override
       protected final void onEnterLoading(){
          try{
            if(arrowView!=null){
                arrowView.clearAnimation();
                arrowView.setVisibility(View.INVISIBLE);
            }
            if(loadingView!=null){
                loadingView.setVisibility(View.VISIBLE);
                // The spinner keeps turning until another state hook clears its animation.
                loadingView.startAnimation(loopAnimation);
            }
                setStatusText(LocalizedStrings.getLoadingHint());
      }catch(Throwable e){
        }
    }
       @Override
       protected final void onEnterReleaseToRefresh(){
           try{
             if(arrowView!=null){
                 arrowView.clearAnimation();
                 // Turns the arrow half a turn to show that releasing now will start a refresh.
                 arrowView.startAnimation(rotateForward);
             }
           if(loadingView!=null){
              loadingView.clearAnimation();
              loadingView.setVisibility(View.INVISIBLE);
          }
          setStatusText(LocalizedStrings.getReleaseHint());
      }catch(Throwable e){
        }
    }
      public LoadingHeaderView(Context context){
          super(context);
        try{
            // A pivot at half the width and height rotates each image about its centre. fillAfter
            // keeps the final angle once the 150 ms flip ends.
            rotateForward=new android.view.animation.RotateAnimation(0.0f,180.0f,
                              android.view.animation.RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                 android.view.animation.RotateAnimation.RELATIVE_TO_SELF, 0.5f);
         rotateForward.setDuration(150);
        rotateForward.setFillAfter(true);
        rotateBackward=new android.view.animation.RotateAnimation(-180.0f,0.0f,
                          android.view.animation.RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                android.view.animation.RotateAnimation.RELATIVE_TO_SELF, 0.5f);
         rotateBackward.setDuration(150);
        rotateBackward.setFillAfter(true);
        loopAnimation=new android.view.animation.RotateAnimation(0.0f,360.0f,
                       android.view.animation.RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                      android.view.animation.RotateAnimation.RELATIVE_TO_SELF, 0.5f);
         loopAnimation.setDuration(1000);
        loopAnimation.setRepeatMode(android.view.animation.RotateAnimation.RESTART);
        // A repeat count of Integer.MAX_VALUE with a linear interpolator makes the spinner turn at
        // constant speed, one turn per 1000 ms, with no practical end.
        loopAnimation.setRepeatCount(Integer.MAX_VALUE);
        loopAnimation.setInterpolator(new android.view.animation.LinearInterpolator());
        }catch(Throwable err){
        }
        try{
           setLayoutParams(new android.widget.RelativeLayout.LayoutParams(
            android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
    	                       android.widget.FrameLayout.LayoutParams.WRAP_CONTENT));
            setPadding(0,BitmapLoader.dp(context, 5.0F), 0,  BitmapLoader.dp(context, 8.0F));
           arrowView = new android.widget.ImageView(context);
           // Fixed ids let the status text be positioned with RelativeLayout BELOW rules.
           arrowView.setId(2);
           arrowView.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
           arrowView.setImageBitmap(BitmapLoader.load(StringDecoder.decode("aVZCT1J3MEtHZ29BQUFBTlNVaEVVZ0FBQUVZQUFBQkdCQU1BQUFDREFQKzNBQUFBSVZCTVZFVUFBQUQ5cHhuOXB4bjlweG45cHhuOXB4bjlweG45cHhuOXB4bjlweG45cHhsYmd0bFlBQUFBQ25SU1RsTUFvUEF3RmROZ2tMQkFDVzRkNWdBQUFJUkpSRUZVU01mdHphRU5nREFRaGVFU0NDUlY2RG9zaWpBQlF6QUZtZ0dZZ1EwcU1HOUtlQTJwb25jV2NjL2VuKytjemNaNVdHT05OZGFrblZOdXV2MDdhY1kxTitGYUNnMFBxYWtRQzc5bXJHOFQwQmVhbWhDYmpvd0FzZG5JQ05EVHRHUUU2UEFRR1VMUlEyWUlCY2dNSVlDTUFvR01BcEhSSURJYU5EaDlpN1A5ZHpkaCtUZ3NpdWVIV2dBQUFBQkpSVTVFcmtKZ2dnPT0=")));
           // The arrow and the spinner get identical square boxes centred at the top of the
           // header, so they overlap and only visibility separates them.
           final android.widget.RelativeLayout.LayoutParams params=new android.widget.RelativeLayout.LayoutParams(
              BitmapLoader.dp(context, 40.0F),BitmapLoader.dp(context, 40.0F));
          params.addRule(android.widget.RelativeLayout.CENTER_HORIZONTAL);
          params.addRule(android.widget.RelativeLayout.ALIGN_PARENT_TOP);
          addView(arrowView,params);
         loadingView = new android.widget.ImageView(context);
         loadingView.setId(3);
         // The spinner starts hidden because the header begins in the idle state.
         loadingView.setVisibility(View.INVISIBLE);
         loadingView.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
         loadingView.setImageBitmap(BitmapLoader.load(StringDecoder.decode("aVZCT1J3MEtHZ29BQUFBTlNVaEVVZ0FBQUVZQUFBQkdCQU1BQUFDREFQKzNBQUFBSkZCTVZFVUFBQUQ5cHhuOXB4bjlweG45cHhuOXB4bjlweG45cHhuOXB4bjlweG45cHhuOXB4bjJrMWgyQUFBQUMzUlNUbE1BZ1BBVHdERFRrRUNnVTRSU0Y4QUFBQURmU1VSQlZFakg3WlN0RDRGUkZJZVByeG1OWkZNVXdXNTVKeEFVTmsweE01dUpKcjFGa0NpM0s3cWlLN3pNeDU1L1RoZnVyMGoyUHZuWnVlZTNjKzZ4bEJTejhzWmRoVEozSUp3cEtDZURkSEt4ZGlZQXlhQVdVQW9PZUhzTDBRYWVrUVdKNGVGTmhscGFtQVU4SXVHTWRKa0M0SVZUZ3FjSnNuQlR6aGtPeXRtQk54a3JNWVhqTGgyNC9zU3BWR3JmNno4YzlzM2trQysvY1BMUTBOTkI5ck9BdFhLT2NCSkt6a0drWTcxMU83elVVN0dPMVFHOEtxUDNlNlovWkJkSXh2TGswUXdxVlhTWk9zREtndXpSbDZnSGR5ODNwelUyUVhGcktYL09Cd3ZWYjAyL090NWlBQUFBQUVsRlRrU3VRbUND")));
          final android.widget.RelativeLayout.LayoutParams params1=new android.widget.RelativeLayout.LayoutParams(
              BitmapLoader.dp(context, 40.0F), BitmapLoader.dp(context, 40.0F));
          params1.addRule(android.widget.RelativeLayout.CENTER_HORIZONTAL);
          params1.addRule(android.widget.RelativeLayout.ALIGN_PARENT_TOP);
          addView(loadingView,params1);
        // The status text is grey, 15sp and centred horizontally under the image slot.
        statusText = new android.widget.TextView(context);
       statusText.setId(4);
       statusText.setGravity(android.view.Gravity.CENTER);
       statusText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 15);
       statusText.setTextColor(android.graphics.Color.parseColor("#999999"));
      final android.widget.RelativeLayout.LayoutParams params2=new android.widget.RelativeLayout.LayoutParams(
             android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
        android.widget.FrameLayout.LayoutParams.WRAP_CONTENT);
    params2.addRule(android.widget.RelativeLayout.CENTER_HORIZONTAL);
    params2.addRule(android.widget.RelativeLayout.BELOW,arrowView.getId());
    params2.addRule(android.widget.RelativeLayout.BELOW,loadingView.getId());
    addView(statusText,params2);
        }catch(Throwable err){
        }
    }
}
