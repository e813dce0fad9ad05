/*
 * Builds a full-size video overlay: a translucent control bar pinned to the top or bottom edge, a
 * centered logo with a progress image that grows as loading advances, a close countdown badge, and
 * an optional thumbnail panel added later by initThumbnail. Loading progress arrives through the
 * static progressHandler, whose messages call updateProgress on the main thread. That method edits
 * static views, so it affects whichever overlay was constructed most recently. Callers and
 * subclasses drive the other parts through show, hide, the countdown and remaining-time setters
 * and showDetailsState, and call release to drop bitmaps and child views.
 */
package app.video.overlay;

import app.ads.CloseImageView;
import app.ads.VolumeToggleView;
import app.lib.browser.util.AdUtils;
import app.video.VideoFrames;
import app.video.media.MediaItem;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class PlayerOverlay extends RelativeLayout {
    // Receives loading progress in Message.what (negative means failure).
    public static Handler progressHandler = new ProgressHandler(Looper.getMainLooper());
    /**
     * Static and reassigned by every constructor call, so progress text from the handler goes to
     * the latest overlay.
     */
    private static TextView loadingText;
    /**
     * Layout params of progressImage, also static; the constructor starts its height at 0 and
     * updateProgress grows it.
     */
    private static RelativeLayout.LayoutParams progressParams;
    /**
     * Four corners, each given as an x and a y radius in pixels, as RoundRectShape takes them;
     * used for the countdown badge.
     */
    private static float[] cornerRadii = {10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f};
    /**
     * Set by each constructor and read by the static dpToPx, so dpToPx must not run before an
     * overlay has been constructed.
     */
    static Context appContext = null;
    protected RelativeLayout controlsLayout;
    private ImageButton closeButton;
    private TextView closeCountdownText;
    private TextView detailsButton;
    private ImageView progressImage = null;
    private ImageView logoView = null;
    /**
     * Mode 2 gives a taller bar (46 dp instead of 40 dp) and puts the thumbnail panel above the
     * bar instead of below it.
     */
    private int layoutMode = 0;
    MediaItem videoSource = null;
    /**
     * Created only by initThumbnail and null until then.
     */
    public RelativeLayout thumbContainer = null;
    protected CloseImageView thumbnailView = null;
    protected TextView remainingText = null;
    protected VolumeToggleView soundIcon = null;
    protected TextView titleText = null;

    /**
     * alignTop pins the control bar to the top edge, otherwise to the bottom. Each widget is built
     * in its own try block, so a failure in one leaves its field null or its view unattached while
     * the rest still build; the outer try swallows anything else.
     */
    public PlayerOverlay(Context context, boolean alignTop, int layoutMode) {
        super(context);
        RelativeLayout.LayoutParams detailsParams;
        appContext = context;
        this.layoutMode = layoutMode;
        try {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            this.controlsLayout = new RelativeLayout(appContext);
            // Children refer to each other by these fixed ids in LEFT_OF, RIGHT_OF, ABOVE and
            // BELOW rules, and initThumbnail anchors to 1000, so changing an id means changing
            // those rules too.
            this.controlsLayout.setId(1000);
            this.controlsLayout.setBackgroundColor(Color.parseColor("#90000000"));
            // Mode 2 gives 46 dp, the same as the close button's size; other modes give 40 dp.
            int barHeight = layoutMode == 2 ? dpToPx(46.0f) : dpToPx(40.0f);
            RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, barHeight);
            if (alignTop) {
                barParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            } else {
                barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            }
            try {
                // A failure here is swallowed, so closeButton can stay null, which
                // setCloseListener and setCloseHidden check for.
                Bitmap closeIcon = VideoFrames.loadCloseIcon();
                this.closeButton = new ImageButton(appContext);
                this.closeButton.setId(1001);
                this.closeButton.setImageBitmap(closeIcon);
                this.closeButton.setBackgroundColor(0);
                this.closeButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
                int closeSize = dpToPx(46.0f);
                RelativeLayout.LayoutParams closeLayout = new RelativeLayout.LayoutParams(closeSize, closeSize);
                closeLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                closeLayout.topMargin = dpToPx(6.0f);
                closeLayout.leftMargin = dpToPx(8.0f);
                this.closeButton.setLayoutParams(closeLayout);
                this.controlsLayout.addView(this.closeButton);
            } catch (Exception closeEx) {
            }
            try {
                this.soundIcon = new VolumeToggleView(appContext);
                this.soundIcon.setId(1003);
                this.soundIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                int soundHeight = dpToPx(24.0f);
                int soundWidth = dpToPx(26.0f);
                RelativeLayout.LayoutParams soundParams = new RelativeLayout.LayoutParams(soundWidth, soundHeight);
                soundParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                soundParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                soundParams.rightMargin = dpToPx(16.0f);
                this.soundIcon.setLayoutParams(soundParams);
                this.controlsLayout.addView(this.soundIcon);
                // INVISIBLE rather than GONE keeps the icon's space, so remainingText, placed left
                // of it, keeps its position.
                this.soundIcon.setVisibility(View.INVISIBLE);
                // Clicks go through OverlayClickListener, which calls soundIcon.toggleMute.
                this.soundIcon.setOnClickListener(new OverlayClickListener(this));
            } catch (Exception soundEx) {
            }
            try {
                this.remainingText = new TextView(appContext);
                this.remainingText.setId(1004);
                this.remainingText.setTextColor(Color.WHITE);
                this.remainingText.setTextSize(16.0f);
                this.remainingText.setGravity(Gravity.RIGHT);
                RelativeLayout.LayoutParams remainingParams = new RelativeLayout.LayoutParams(dpToPx(80.0f), RelativeLayout.LayoutParams.WRAP_CONTENT);
                remainingParams.addRule(RelativeLayout.CENTER_VERTICAL);
                remainingParams.rightMargin = dpToPx(16.0f);
                // Sits left of the sound icon (1003); the title uses this view's id (1004) as its
                // right bound.
                remainingParams.addRule(RelativeLayout.LEFT_OF, 1003);
                remainingParams.topMargin = dpToPx(4.0f);
                this.controlsLayout.addView(this.remainingText, remainingParams);
                // Stays invisible until the first setRemainingSeconds call.
                this.remainingText.setVisibility(View.INVISIBLE);
            } catch (Exception remainingEx) {
                remainingEx.printStackTrace();
            }
            try {
                this.closeCountdownText = new TextView(appContext);
                this.closeCountdownText.setId(1006);
                this.closeCountdownText.setTextColor(Color.WHITE);
                this.closeCountdownText.setTextSize(16.0f);
                // Rounded badge behind the countdown text; the drawable's 8 dp padding becomes the
                // text view's padding when it is set as the background.
                ShapeDrawable countdownBg = new ShapeDrawable(new RoundRectShape(cornerRadii, null, null));
                Paint paint = countdownBg.getPaint();
                paint.setColor(Color.parseColor("#D82c2c38"));
                int pad = dpToPx(8.0f);
                countdownBg.setPadding(pad, pad, pad, pad);
                try {
                    // setBackground exists from API 16; older versions, and any error, fall back
                    // to the deprecated setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT > 15) {
                        this.closeCountdownText.setBackground(countdownBg);
                    } else {
                        this.closeCountdownText.setBackgroundDrawable(countdownBg);
                    }
                } catch (Exception e) {
                    this.closeCountdownText.setBackgroundDrawable(countdownBg);
                }
                this.closeCountdownText.setGravity(Gravity.RIGHT);
                RelativeLayout.LayoutParams countdownParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                countdownParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                countdownParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                countdownParams.rightMargin = dpToPx(8.0f);
                countdownParams.topMargin = dpToPx(4.0f);
                // Added to the overlay itself rather than to the bar, so it sits at the overlay's
                // top right whatever edge or visibility the bar has.
                addView(this.closeCountdownText, countdownParams);
                this.closeCountdownText.setVisibility(View.INVISIBLE);
            } catch (Exception countdownEx) {
                countdownEx.printStackTrace();
            }
            try {
                this.detailsButton = new TextView(appContext);
                this.detailsButton.setId(1007);
                this.detailsButton.setText("了解详情");
                this.detailsButton.setTextColor(Color.WHITE);
                this.detailsButton.setTextSize(16.0f);
                this.detailsButton.setGravity(Gravity.CENTER);
                BitmapDrawable arrowIcon = new BitmapDrawable(getResources(), AdUtils.loadDetailsIcon());
                int iconSize = dpToPx(24.0f);
                arrowIcon.setBounds(0, 0, iconSize, iconSize);
                this.detailsButton.setCompoundDrawablePadding(dpToPx(8.0f));
                // The icon goes to the right of the text; setCompoundDrawables uses the bounds set
                // above, without which the icon would have no size.
                this.detailsButton.setCompoundDrawables(null, null, arrowIcon, null);
                detailsParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                detailsParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                detailsParams.leftMargin = dpToPx(8.0f);
                // Takes the slot right of the close button that the loading text also uses;
                // showDetailsState hides the loading text when it shows this button.
                detailsParams.addRule(RelativeLayout.RIGHT_OF, 1001);
                this.detailsButton.setLayoutParams(detailsParams);
                this.detailsButton.setVisibility(View.GONE);
                this.controlsLayout.addView(this.detailsButton);
            } catch (Exception detailsEx) {
                detailsEx.printStackTrace();
            }
            try {
                this.titleText = new TextView(appContext);
                this.titleText.setText(VideoFrames.title);
                this.titleText.setId(1010);
                this.titleText.setTextColor(Color.WHITE);
                this.titleText.setMaxLines(1);
                this.titleText.setTextSize(16.0f);
                RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                titleParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                // Spans between the details button (1007) and the remaining-time text (1004); its
                // text is VideoFrames.title as read at construction.
                titleParams.addRule(RelativeLayout.RIGHT_OF, 1007);
                titleParams.addRule(RelativeLayout.LEFT_OF, 1004);
                titleParams.leftMargin = titleParams.rightMargin = dpToPx(16.0f);
                this.titleText.setVisibility(View.GONE);
                this.controlsLayout.addView(this.titleText, titleParams);
            } catch (Exception titleEx) {
            }
            // Not in its own try: if building the loading text, logo or progress image throws, the
            // outer catch skips the remaining steps, so the bar is not added and setLayoutParams
            // does not run.
            loadingText = new TextView(appContext);
            loadingText.setTextColor(Color.parseColor("#757584"));
            loadingText.setTextSize(16.0f);
            loadingText.setText("正在请求视频···");
            RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            loadingParams.addRule(RelativeLayout.RIGHT_OF, 1001);
            loadingParams.addRule(RelativeLayout.CENTER_VERTICAL);
            loadingParams.leftMargin = dpToPx(8.0f);
            this.controlsLayout.addView(loadingText, loadingParams);
            Bitmap logo = VideoFrames.loadLogo();
            this.logoView = new ImageView(appContext);
            this.logoView.setId(1005);
            this.logoView.setImageBitmap(logo);
            this.logoView.setBackgroundColor(0);
            this.logoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 200 by 80 dp and centered; the progress image below uses the same width and center,
            // and its height reaches 80 dp when progress is 100.
            RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(dpToPx(200.0f), dpToPx(80.0f));
            logoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            addView(this.logoView, logoParams);
            Bitmap progressBitmap = VideoFrames.loadProgressImage();
            this.progressImage = new ImageView(appContext);
            this.progressImage.setImageBitmap(progressBitmap);
            this.progressImage.setBackgroundColor(0);
            this.progressImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A height of 0 hides the image until updateProgress sets progress × 0.8 dp, e.g. 50
            // gives 40 dp.
            progressParams = new RelativeLayout.LayoutParams(dpToPx(200.0f), 0);
            progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            addView(this.progressImage, progressParams);
            // Added last because RelativeLayout draws children in the order added, so the bar
            // draws above the logo and progress image.
            addView(this.controlsLayout, barParams);
            setLayoutParams(params);
        } catch (Exception e2) {
        }
    }

    /**
     * The int cast truncates, e.g. 0.8 dp at density 2.0 gives 1.6 and becomes 1 px.
     */
    private static int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, appContext.getResources().getDisplayMetrics());
    }

    /**
     * Called on the main looper by ProgressHandler with a Message.what value. The new height is
     * written into the shared static layout params, e.g. 75 gives 60 dp and 120 gives 96 dp, while
     * a negative value leaves the height unchanged.
     */
    protected static void updateProgress(int progress) {
        try {
            if (progressParams != null && progress >= 0) {
                progressParams.height = dpToPx((float) (progress * 0.8d));
            }
            if (loadingText != null) {
                // Only 0–99 shows a percentage. Anything 100 or above shows the completed text.
                if (progress < 100 && progress >= 0) {
                    loadingText.setText("正在加载视频··· [" + progress + "%]");
                } else if (progress < 0) {
                    loadingText.setText("视频加载失败");
                } else {
                    loadingText.setText("正在加载视频··· [完成]");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the bar, logo and progress image first, then the overlay itself; it takes focus before
     * going GONE, whereas show clears focusability.
     */
    public void hide() {
        try {
            this.controlsLayout.setVisibility(View.GONE);
            this.logoView.setVisibility(View.GONE);
            this.progressImage.setVisibility(View.GONE);
            setFocusable(true);
            requestFocus();
            setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing when the close button failed to build.
     */
    public final void setCloseListener(View.OnClickListener listener) {
        if (this.closeButton != null) {
            this.closeButton.setOnClickListener(listener);
        }
    }

    /**
     * Only hides: passing false does nothing and does not restore a button that is already hidden.
     */
    public final void setCloseHidden(boolean hidden) {
        if (hidden && this.closeButton != null) {
            this.closeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the bar and the overlay visible and raises the overlay above its siblings; it does not
     * bring back the logo or progress image once hide or showDetailsState has set them GONE.
     */
    public void show() {
        try {
            requestLayout();
            this.controlsLayout.setVisibility(View.VISIBLE);
            setVisibility(View.VISIBLE);
            setFocusable(false);
            bringToFront();
        } catch (Exception e) {
        }
    }

    /**
     * Shows the text on the first call (0 is View.VISIBLE); e.g. 5 gives "剩余 5 秒".
     */
    public final void setRemainingSeconds(int seconds) {
        try {
            if (this.remainingText.getVisibility() != 0) {
                this.remainingText.setVisibility(View.VISIBLE);
            }
            String text = "剩余 " + seconds + " 秒";
            this.remainingText.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only once a constructor has set the static loadingText; it then hides the loading text,
     * logo and progress image and shows the details button in the loading text's place.
     */
    public final void showDetailsState() {
        try {
            if (loadingText != null) {
                loadingText.setVisibility(View.GONE);
                this.logoView.setVisibility(View.GONE);
                this.progressImage.setVisibility(View.GONE);
                if (this.detailsButton != null) {
                    this.detailsButton.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Zero or a negative value hides the badge with GONE; a positive value shows it with the
     * count, e.g. 3 gives "3 秒后关闭".
     */
    public final void setCloseCountdown(int seconds) {
        try {
            if (seconds <= 0) {
                this.closeCountdownText.setVisibility(View.GONE);
                return;
            }
            if (this.closeCountdownText.getVisibility() != 0) {
                this.closeCountdownText.setVisibility(View.VISIBLE);
            }
            if (this.closeCountdownText != null) {
                String text = seconds + " 秒后关闭";
                this.closeCountdownText.setText(text);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Detaches each drawable's callback and clears each image before nulling the field. All steps
     * share one try, so a null at any step, such as thumbnailView when initThumbnail never ran,
     * ends the method there and skips the removeAllViews calls.
     */
    public final void release() {
        try {
            this.soundIcon.releaseBitmaps();
            this.logoView.getDrawable().setCallback(null);
            this.logoView.setImageBitmap(null);
            this.logoView = null;
            this.progressImage.getDrawable().setCallback(null);
            this.progressImage.setImageBitmap(null);
            this.progressImage = null;
            this.closeButton.getDrawable().setCallback(null);
            this.closeButton.setImageBitmap(null);
            this.closeButton = null;
            this.thumbnailView.getDrawable().setCallback(null);
            this.thumbnailView.setImageBitmap(null);
            this.thumbnailView = null;
            this.thumbContainer.removeAllViews();
            this.controlsLayout.removeAllViews();
            removeAllViews();
        } catch (Throwable th) {
        }
    }

    public final TextView getDetailsButton() {
        return this.detailsButton;
    }

    public final int getLayoutMode() {
        return this.layoutMode;
    }

    /**
     * Builds a dimmed panel with a 158 by 54 dp thumbnail centered in it and adds the panel last,
     * so it draws over the bar and the logo; it starts GONE and nothing here shows it.
     */
    protected final void initThumbnail() {
        try {
            this.thumbContainer = new RelativeLayout(appContext);
            this.thumbContainer.setVisibility(View.GONE);
            this.thumbContainer.setId(1008);
            int thumbHeight = dpToPx(54.0f);
            int thumbWidth = dpToPx(158.0f);
            RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            containerParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            // Anchors to the bar only when the bar is this overlay's child and not GONE (8): mode
            // 2 goes above the bar and other modes below it; otherwise the panel fills the
            // overlay.
            if (this.controlsLayout.getParent() == this && this.controlsLayout.getVisibility() != 8) {
                if (this.layoutMode == 2) {
                    containerParams.addRule(RelativeLayout.ABOVE, 1000);
                } else {
                    containerParams.addRule(RelativeLayout.BELOW, 1000);
                }
            }
            this.thumbContainer.setBackgroundColor(Color.parseColor("#BA000000"));
            this.thumbContainer.setVisibility(View.GONE);
            this.thumbContainer.setLayoutParams(containerParams);
            this.thumbnailView = new CloseImageView(appContext);
            int pad = dpToPx(4.0f);
            this.thumbnailView.setPadding(pad, pad, pad, pad);
            this.thumbnailView.setId(1009);
            RelativeLayout.LayoutParams thumbParams = new RelativeLayout.LayoutParams(thumbWidth, thumbHeight);
            thumbParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            this.thumbContainer.addView(this.thumbnailView, thumbParams);
            addView(this.thumbContainer);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to RelativeLayout unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Delegates to RelativeLayout unchanged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);
    }
}
