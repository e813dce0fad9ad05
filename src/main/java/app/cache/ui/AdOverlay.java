package app.cache.ui;

import android.animation.AnimatorSet;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

import app.lib.browser.util.AdUtils;
import app.cache.store.StringDecoder;
import app.lib.device.request.RequestHolder;
import app.device.core.info.DeviceInfo;
import app.cache.json.JsonUtils;
import app.lib.storage.CacheManager;
import app.lib.stats.StatsReporter;
import app.lib.browser.sdk.core.api.request.AdCallback;
import app.lib.browser.sdk.core.api.request.ClickEvent;
import app.cache.log.Logger;
import app.ads.AdRequester;
import app.ads.CacheDirs;
import app.ads.CloseImageView;
import app.ads.GifView;
import app.ads.RippleView;

public final class AdOverlay {

    private static final int ANIM_NONE = 0;
    private static final int ANIM_FADE = 1;
    private static final int ANIM_SCALE = 2;
    private static Bitmap closeIcon = AdUtils.loadCloseIcon();
    private static final String gradientStartColor = StringDecoder.decode("");
    private static final String gradientEndColor = StringDecoder.decode("");
    private static float[] cornerRadii = new float[]{
            10.0f, 10.0f, 10.0f, 10.0f,
            10.0f, 10.0f, 10.0f, 10.0f
    };
    private static int[] gradientColors = new int[]{
            Color.parseColor(gradientStartColor),
            Color.parseColor(gradientEndColor)
    };
    protected RelativeLayout container;
    private boolean shown;
    boolean hiding;
    private boolean failed;
    private BitmapDrawable imageDrawable;
    private String imagePath;
    Context context;
    private JSONObject adConfigJson;
    private RequestHolder requestHolder;
    private WebAdView contentView;
    ImageView imageView;
    private int screenWidth;
    private int screenHeight;
    private int dpWidth;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private RelativeLayout.LayoutParams containerLayoutParams;
    private SharedPreferences prefs;
    private RelativeLayout closeLayout;
    ImageButton closeButton;
    private CacheView callback;
    private Listener listener;
    ViewClickHandler clickListener;
    private ViewTouchTracker touchListener;
    private AdCallback adInfo;
    private CacheConfig config;
    private final String imageUrlKey;
    private final String portraitKey;
    private final String landscapeKey;
    private final String lastShownKey;
    final String downScreenKey;
    final String downViewKey;
    final String upScreenKey;
    final String upViewKey;
    private final String animTypeMetaKey;
    private final String defaultBgColor;
    private final String shadowColor;
    final String backgroundColor;
    private int height;
    private int width;
    private float scaleRatio;
    int orientation;
    HashMap statsMap;
    private Runnable setupRunnable;
    private int animType;

    public AdOverlay(Context ctx, JSONObject adJson, int mode, Listener listener) {
        this.animType = 2;
        this.shown = false;
        this.hiding = false;
        this.failed = false;
        this.orientation = -1;
        this.screenWidth = 0;
        this.screenHeight = 0;
        this.dpWidth = 0;
        this.imageUrlKey = StringDecoder.decode("");
        this.portraitKey = StringDecoder.decode("");
        this.landscapeKey = StringDecoder.decode("");
        this.lastShownKey = StringDecoder.decode("");
        this.downScreenKey = StringDecoder.decode("");
        this.downViewKey = StringDecoder.decode("");
        this.upScreenKey = StringDecoder.decode("");
        this.upViewKey = StringDecoder.decode("");
        this.animTypeMetaKey = StringDecoder.decode("");
        this.defaultBgColor = StringDecoder.decode("");
        this.shadowColor = StringDecoder.decode("");
        this.backgroundColor = defaultBgColor;
        this.scaleRatio = 1.0f;
        this.statsMap = new HashMap();
        this.setupRunnable = new SetupOverlayTask(this);
        this.context = ctx;
        this.listener = listener;
        this.adConfigJson = adJson;
        this.orientation = mode;
        if (this.orientation == -1) {
            try {
                ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(
                        ctx.getPackageName(), PackageManager.GET_META_DATA
                );
                this.orientation = appInfo.metaData.getInt("", 0);
            } catch (Exception e) {
                this.orientation = 0;
            }
        }
        if (this.orientation > 1 || this.orientation < 0) {
            this.orientation = 0;
        }
        if (adJson == null || StringDecoder.isEmpty(adJson.toString())) {
            this.failed = true;
        }
        this.config = new CacheConfig();
        CacheConfig cfg = this.config;
        if (adJson != null) {
            try {
                cfg.adType = JsonUtils.getInt(adJson, cfg.adTypeKey, 0);
                cfg.requestUrl = JsonUtils.getString(adJson, cfg.urlKey, "");
                cfg.label = JsonUtils.getString(adJson, cfg.labelKey, "");
                cfg.method = JsonUtils.getString(adJson, cfg.methodKey, "");
                cfg.description = JsonUtils.getString(adJson, cfg.descriptionKey, "");
                cfg.content = JsonUtils.getString(adJson, cfg.contentKey, "");
                cfg.detail = JsonUtils.getString(adJson, cfg.detailKey, "");
                cfg.note = JsonUtils.getString(adJson, cfg.noteKey, "");
                cfg.caption = JsonUtils.getString(adJson, cfg.captionKey, "");
                cfg.count = JsonUtils.getInt(adJson, cfg.countKey, 0);
                cfg.level = JsonUtils.getInt(adJson, cfg.levelKey, 0);
                cfg.cachePath = JsonUtils.getString(adJson, cfg.pathKey, "");
                cfg.gif = JsonUtils.getInt(adJson, cfg.gifKey, 0) == 1;
                cfg.setExtras(JsonUtils.parse(JsonUtils.getString(adJson, cfg.extrasKey, "")));
            } catch (Exception e) {
            }
        }

        try {
            JSONObject extras = this.config.getExtras(ctx);
            if (extras != null) {
                this.adConfigJson.put(this.config.extrasKey, extras.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.prefs = ctx.getSharedPreferences(RequestCache.prefsName, 0);
        if (this.adConfigJson != null) {
            CacheManager.getInstance(ctx).put(StringDecoder.decode(""),
                    this.adConfigJson.toString(), -1L);
        }
    }

    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.context.getResources().getDisplayMetrics());
    }

    private String readOption(String section) {
        JSONObject sectionObj = JsonUtils.getJsonObject(this.adConfigJson, section, new JSONObject());
        return JsonUtils.getString(sectionObj, this.config.pathKey, "");
    }

    private String readUrl(String section) {
        JSONObject sectionObj = JsonUtils.getJsonObject(this.adConfigJson, section, new JSONObject());
        return JsonUtils.getString(sectionObj, this.imageUrlKey, "");
    }

    private boolean loadImage(int displayMode) {
        try {
            if (Build.VERSION.SDK_INT >= 14) {
                if (this.config.gif) {
                    this.imageView = new GifView(this.context);
                } else {
                    this.imageView = new RippleView(this.context);
                }
            } else {
                this.imageView = new ImageView(this.context);
            }
            this.imageView.setId(10001);
            this.containerLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.FILL_PARENT,
                    RelativeLayout.LayoutParams.FILL_PARENT);
            this.containerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            this.imageView.setLayoutParams(this.containerLayoutParams);
            this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            this.clickListener = new ViewClickHandler(this, (byte) 0);
            this.touchListener = new ViewTouchTracker(this, (byte) 0);
            this.imageView.setOnTouchListener(this.touchListener);
            this.imageView.setOnClickListener(this.clickListener);

            // Prefer the section matching the current orientation, then the other one
            String sectionKey;
            if (this.orientation == 1) {
                sectionKey = this.landscapeKey;
            } else {
                sectionKey = this.portraitKey;
            }
            if (StringDecoder.isEmpty(this.readOption(sectionKey))) {
                sectionKey = this.orientation == 1 ? this.portraitKey : this.landscapeKey;
            }

            String imageUri = this.readOption(sectionKey);
            if (StringDecoder.isEmpty(imageUri)) {
                String fallbackKey;
                if (this.orientation == 1) {
                    fallbackKey = this.landscapeKey;
                } else {
                    fallbackKey = this.portraitKey;
                }
                if (StringDecoder.isEmpty(this.readUrl(fallbackKey))) {
                    if (fallbackKey.equals(this.portraitKey)) {
                        fallbackKey = this.landscapeKey;
                    } else {
                        fallbackKey = this.portraitKey;
                    }
                }
                String fallbackUrl = this.readUrl(fallbackKey);
                File cachedFile = CacheDirs.findFile(this.context, fallbackUrl);
                if (cachedFile == null || !cachedFile.exists()) {
                    this.failed = true;
                    return false;
                }
                imageUri = CachePaths.resolveUri(cachedFile.getName());
                sectionKey = fallbackKey;
            }

            this.orientation = sectionKey.equals(this.portraitKey) ? 0 : 1;
            if (imageUri.startsWith(CachePaths.contentPrefix)) {
                this.imagePath = CachePaths.findLocalFile(Uri.parse(imageUri));
                if (StringDecoder.isEmpty(this.imagePath)) {
                    String fallbackUrl = this.readUrl(sectionKey);
                    File cachedFile = CacheDirs.findFile(this.context, fallbackUrl);
                    if (cachedFile != null && cachedFile.exists()) {
                        this.imagePath = cachedFile.getAbsolutePath();
                    } else {
                        this.failed = true;
                    }
                }

                ActivityManager activityManager = app.sdk.lib.core.media.bitmap.loader.BitmapLoader.getActivityManager(this.context);
                ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memInfo);
                if (memInfo.lowMemory) {
                    Logger.debug(StringDecoder.decode(""));
                    return false;
                }
                switch (displayMode) {
                    case 0:
                        try {
                            this.imageDrawable = app.sdk.lib.core.media.bitmap.loader.BitmapLoader.loadBitmap(this.context, this.imagePath, 10);
                            break;
                        } catch (OutOfMemoryError oom) {
                            return false;
                        }
                    case 1:
                    case 2:
                        try {
                            this.imageDrawable = new BitmapDrawable(this.context.getResources(), this.imagePath);
                            break;
                        } catch (OutOfMemoryError oom) {
                            return false;
                        }
                    default:
                        break;
                }
                if (this.imageDrawable != null) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void reportEvent(int eventType) {
        try {
            if (this.config != null && this.adInfo != null && this.adInfo.getAction() != null) {
                JSONObject payload = new JSONObject();
                payload.put("", this.config.adType);
                payload.put("", eventType);
                if (eventType == 1) {
                    try {
                        JSONObject stats = new JSONObject();
                        stats.put(this.downScreenKey, this.statsMap.get(this.downScreenKey));
                        stats.put(this.upScreenKey, this.statsMap.get(this.upScreenKey));
                        stats.put(this.downViewKey, this.statsMap.get(this.downViewKey));
                        stats.put(this.upViewKey, this.statsMap.get(this.upViewKey));
                        payload.put("", stats);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(this.adInfo.getAction());
                sb.append("");
                sb.append(this.adInfo.getCategory());
                sb.append("");
                sb.append(payload.toString());
                sb.append("");
                StatsReporter.getInstance().report(this.adInfo.getTag(), sb.toString());
            }
        } catch (Throwable err) {
            err.printStackTrace();
        }
    }

    final boolean showOverlay() {
        boolean shown = false;
        try {
            this.statsMap.clear();
            if (this.failed) {
                RequestCache.loading = false;
                Logger.debug(StringDecoder.decode(""));
                if (this.listener != null) {
                    this.listener.onFailed();
                }
            } else {
                Logger.debug(StringDecoder.decode(""));
                int bannerMaxHeight;
                boolean isLandscape = this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                if (this.orientation == -1 || this.orientation == 0) {
                    if (this.screenHeight != 0) {
                        bannerMaxHeight = (int) (this.screenHeight * 0.8);
                    } else {
                        bannerMaxHeight = this.dpToPx(500.0f);
                    }
                    this.height = bannerMaxHeight;
                    this.width = this.height * 480 / 800;
                    this.width = (int) (this.width > this.screenWidth * 0.85
                            ? this.screenWidth * 0.85
                            : this.width);
                    if (isLandscape) {
                        if (this.screenWidth != 0) {
                            bannerMaxHeight = (int) (this.screenWidth * 0.8);
                        } else {
                            bannerMaxHeight = this.dpToPx(300.0f);
                        }
                        this.height = bannerMaxHeight;
                        this.width = this.height * 5 / 6;
                    }
                } else if (isLandscape) {
                    if (this.screenWidth != 0) {
                        bannerMaxHeight = (int) (this.screenWidth * 0.8);
                    } else {
                        bannerMaxHeight = this.dpToPx(300.0f);
                    }
                    this.height = bannerMaxHeight;
                    this.width = (int) (this.height * this.scaleRatio);
                    this.width = (int) (this.width > this.screenHeight * 0.85
                            ? this.screenHeight * 0.85
                            : this.width);
                } else {
                    if (this.screenWidth != 0) {
                        this.width = (int) (this.screenWidth * 0.9);
                    } else {
                        this.width = this.dpToPx(300.0f);
                    }
                    this.height = this.width * 5 / 6;
                }

                this.containerLayoutParams.height = this.height;
                this.containerLayoutParams.width = this.width;
                this.windowManager.addView(this.container, this.layoutParams);
                this.contentView = this.getContentView();
                this.container.addView(this.contentView);
                new Handler(this.context.getMainLooper()).postDelayed(new ButtonRevealTask(this), 1000L);
                this.shown = true;
                if (this.listener != null) {
                    this.listener.onShown();
                }

                try {
                    this.closeLayout = new RelativeLayout(this.context);
                    bannerMaxHeight = this.dpToPx(40.0f);
                    int bannerMaxWidth = this.dpToPx(115.0f);
                    RelativeLayout.LayoutParams closeLayoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.FILL_PARENT,
                            RelativeLayout.LayoutParams.FILL_PARENT);
                    closeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    this.closeLayout.setBackgroundColor(Color.parseColor(this.backgroundColor));
                    this.closeLayout.setVisibility(View.GONE);
                    this.closeLayout.setLayoutParams(closeLayoutParams);
                    CloseImageView closeImageView = new CloseImageView(this.context);
                    closeImageView.setId(10004);
                    RelativeLayout.LayoutParams closeImgParams = new RelativeLayout.LayoutParams(
                            bannerMaxWidth, bannerMaxHeight);
                    closeImgParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    closeImageView.setOnClickListener(this.clickListener);
                    this.closeLayout.addView(closeImageView, closeImgParams);
                    this.container.addView(this.closeLayout);
                } catch (Throwable err) {
                    err.printStackTrace();
                }

                if (Build.VERSION.SDK_INT >= 14) {
                    if (this.animType == ANIM_SCALE) {
                        app.browser.core.view.anim.util.AnimUtils.scaleIn(this.imageView, 500L);
                    } else if (this.animType == ANIM_FADE) {
                        app.browser.core.view.anim.util.AnimUtils.fadeIn(this.imageView, 500L);
                    }
                }
                shown = true;
            }
        } catch (Exception e) {
            Logger.error(e);
            RequestCache.loading = false;
        }
        return shown;
    }

    final void dismiss() {
        try {
            if (this.container != null) {
                this.container.setVisibility(View.INVISIBLE);
                this.windowManager.removeView(this.container);
                this.container.removeView(this.imageView);
                this.container.removeView(this.closeButton);
                this.container.removeView(this.contentView);
                this.container.removeAllViews();
                if (this.listener != null) {
                    this.listener.onClosed();
                }
                RequestCache cache = RequestCache.getInstance(this.context);
                cache.advance(this.orientation);
                this.releaseBitmap();
                this.imageView = null;
                this.container = null;
                this.contentView = null;
                RequestCache.loading = false;
                System.gc();
            }
        } catch (Exception ex) {
            RequestCache.loading = false;
            ex.printStackTrace();
        }
    }

    public final void setAnimType(int type) {
        this.animType = type;
        if (this.animType < ANIM_NONE || this.animType > ANIM_SCALE) {
            try {
                ApplicationInfo appInfo = this.context.getPackageManager().getApplicationInfo(
                        this.context.getPackageName(), PackageManager.GET_META_DATA
                );
                this.animType = appInfo.metaData.getInt(this.animTypeMetaKey, ANIM_SCALE);
            } catch (Exception e) {
                this.animType = ANIM_SCALE;
            }
        }
        if (this.animType < ANIM_NONE || this.animType > ANIM_SCALE) {
            this.animType = ANIM_SCALE;
        }
    }

    public final void setAdInfo(AdCallback info) {
        this.adInfo = info;
    }

    public final void reportClick(String event, int slotIndex, JSONObject slotConfig, JSONObject dimensions) {
        if (slotConfig != null) {
            String slotKey = "" + slotIndex;
            JSONObject slot = JsonUtils.getJsonObject(slotConfig, slotKey, null);
            if (slot != null) {
                this.config.merge(slot);
            }
        }
        Context ctx = this.context;
        CacheConfig cfg = this.config;
        if (cfg == null) {
            return;
        }
        try {
            ClickEvent evt = new ClickEvent();
            evt.setUrl(cfg.requestUrl);
            evt.setContentType(event);
            evt.setMethod(cfg.method);
            evt.setExtras(cfg.getExtras(ctx));
            evt.setPayload(dimensions.toString());
            evt.setType(2);
            AdRequester.sendEvent(ctx, evt, slotIndex);
        } catch (Throwable err) {
            err.printStackTrace();
        }
    }

    public final boolean isVisible() {
        return this.shown;
    }

    public final void setupViews() {
        try {
            int padding = 0;
            if (this.loadImage(0)) {
                GradientDrawable gradientBg;
                if (Build.VERSION.SDK_INT >= 14) {
                    gradientBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
                    gradientBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    gradientBg.setCornerRadii(cornerRadii);
                    RoundRectShape rrs = new RoundRectShape(cornerRadii, null, null);
                    ShapeDrawable shadow = new ShapeDrawable(rrs);
                    shadow.getPaint().setColor(Color.parseColor(shadowColor));
                    padding = this.dpToPx(3.0f);
                    shadow.setPadding(0, 0, padding, padding);
                    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{shadow, gradientBg});
                    try {
                        if (Build.VERSION.SDK_INT > 15) {
                            this.imageView.setBackground(layerDrawable);
                        } else {
                            this.imageView.setBackgroundDrawable(gradientBg);
                        }
                    } catch (Throwable err) {
                        this.imageView.setBackgroundDrawable(gradientBg);
                    }
                }

                int contentMargin = this.dpToPx(3.0f);
                if (this.imageDrawable != null) {
                    this.imageView.setPadding(contentMargin, contentMargin, padding + contentMargin, padding + contentMargin);
                    if (this.config.gif && Build.VERSION.SDK_INT >= 14) {
                        File gifFile = new File(this.imagePath);
                        if (gifFile.exists()) {
                            byte[] data = CacheDirs.readBytes(gifFile);
                            ((GifView) this.imageView).loadData(data);
                        }
                    } else {
                        this.imageView.setImageDrawable(this.imageDrawable);
                    }
                    if (this.imageDrawable.getIntrinsicWidth() >= this.imageDrawable.getIntrinsicHeight()) {
                        this.orientation = 1;
                    } else {
                        this.orientation = 0;
                    }
                    this.scaleRatio = ((float) this.imageDrawable.getIntrinsicWidth()) / ((float) this.imageDrawable.getIntrinsicHeight());
                } else {
                    this.imageView.setPadding(contentMargin, contentMargin, contentMargin, contentMargin);
                    Drawable bitmapDrawable = BitmapDrawable.createFromPath(this.imagePath);
                    if (bitmapDrawable == null) {
                        RequestCache cache = RequestCache.getInstance(this.context);
                        cache.advance(this.orientation);
                        this.failed = true;
                        return;
                    }
                    this.imageView.setImageDrawable(bitmapDrawable);
                    if (bitmapDrawable.getIntrinsicWidth() >= bitmapDrawable.getIntrinsicHeight()) {
                        this.orientation = 1;
                    } else {
                        this.orientation = 0;
                    }
                }

                DeviceInfo deviceInfo = DeviceInfo.getInstance(this.context);
                try {
                    this.dpWidth = Integer.parseInt(Integer.toString(deviceInfo.getDpWidth()));
                    this.screenWidth = Integer.parseInt(Integer.toString(deviceInfo.getScreenWidth()));
                    this.screenHeight = Integer.parseInt(Integer.toString(deviceInfo.getScreenHeight()));
                } catch (Throwable err) {
                }

                this.container = new RelativeLayout(this.context);
                this.container.setBackgroundColor(0);
                this.windowManager = (WindowManager) this.context.getSystemService("");
                this.layoutParams = new WindowManager.LayoutParams();
                this.closeButton = new ImageButton(this.context);
                this.closeButton.setImageBitmap(closeIcon);
                this.closeButton.setBackgroundColor(0);
                this.closeButton.setScaleType(ImageView.ScaleType.CENTER_CROP);

                int closeBtnSize;
                int closeBtnMargin;
                if (this.dpWidth > 320) {
                    closeBtnSize = this.dpToPx(50.0f);
                    closeBtnMargin = this.dpToPx(20.0f);
                } else {
                    closeBtnSize = this.dpToPx(50.0f);
                    closeBtnMargin = this.dpToPx(15.0f);
                }

                RelativeLayout.LayoutParams closeBtnParams = new RelativeLayout.LayoutParams(closeBtnSize, closeBtnSize);
                closeBtnParams.addRule(RelativeLayout.ALIGN_TOP, 10001);
                closeBtnParams.addRule(RelativeLayout.ALIGN_RIGHT, 10001);
                closeBtnParams.topMargin = -closeBtnMargin;
                closeBtnParams.rightMargin = -closeBtnMargin;
                this.closeButton.setLayoutParams(closeBtnParams);
                this.closeButton.setOnClickListener(this.clickListener);
                this.layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                this.layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                this.layoutParams.format = PixelFormat.TRANSPARENT;
                this.layoutParams.gravity = Gravity.CENTER;

                try {
                    this.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
                } catch (Throwable err) {
                }

                this.layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                this.layoutParams.dimAmount = 0.7f;
                this.container.addView(this.imageView);
            } else {
                RequestCache cache = RequestCache.getInstance(this.context);
                cache.advance(this.orientation);
                this.failed = true;
            }
        } catch (Exception e) {
            this.failed = true;
            RequestCache cache = RequestCache.getInstance(this.context);
            cache.advance(this.orientation);
            e.printStackTrace();
        }
    }

    public final WebAdView getContentView() {
        if (this.contentView == null) {
            RequestCache cache = RequestCache.getInstance(this.context);
            File cachedFile = new File(cache.cacheDir + File.separator + StringDecoder.decode(""));
            String htmlPath;
            if (cachedFile.exists()) {
                htmlPath = "" + cachedFile.getAbsolutePath();
                this.contentView = new WebAdView(this.context, this, htmlPath);
            } else {
                htmlPath = RequestCache.getInstance(this.context).baseUrl;
                this.contentView = new WebAdView(this.context, this, htmlPath);
            }
        }
        return this.contentView;
    }

    public final void recordView() {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putLong(this.lastShownKey, System.currentTimeMillis());
        editor.commit();
        this.reportEvent(0);
    }

    public final synchronized boolean dismissAnimated() {
        boolean success = true;
        try {
            if (this.closeButton != null) {
                this.closeButton.setVisibility(View.GONE);
            }
            if (this.closeLayout != null) {
                this.closeLayout.setVisibility(View.GONE);
            }
            if (!this.hiding) {
                this.shown = false;
                if (Build.VERSION.SDK_INT >= 14) {
                    AnimatorSet anim = null;
                    if (this.animType == ANIM_SCALE) {
                        anim = app.browser.core.view.anim.util.AnimUtils.scaleOut(this.imageView, 500L);
                    } else if (this.animType == ANIM_FADE) {
                        anim = app.browser.core.view.anim.util.AnimUtils.fadeOut(this.imageView, 500L);
                    }
                    if (anim == null) {
                        this.dismiss();
                    } else {
                        this.hiding = true;
                        anim.addListener(new OverlayAnimationListener(this));
                    }
                } else {
                    this.dismiss();
                }
            }
        } catch (Throwable err) {
            err.printStackTrace();
            success = false;
        }
        return success;
    }

    public final void showTimedClose() {
        try {
            // count selects whether to close at once or show the close layout first
            if (this.config.count == 0) {
                this.onClose();
            } else if (this.config.count == 1) {
                if (this.closeLayout != null) {
                    this.closeLayout.setVisibility(View.VISIBLE);
                } else {
                    this.onClose();
                }
            } else if (this.config.count == 2) {
                int batteryLevel = AdUtils.getBatteryLevel(this.context);
                if (batteryLevel == 100) {
                    this.onClose();
                } else if (this.closeLayout != null) {
                    this.closeLayout.setVisibility(View.VISIBLE);
                } else {
                    this.onClose();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected final void onClose() {
        try {
            this.reportEvent(1);
            if (this.listener != null) {
                if (!StringDecoder.isEmpty(this.config.cachePath)) {
                    this.listener.onClicked();
                } else {
                    this.listener.onClicked();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void releaseBitmap() {
        try {
            if (this.imageDrawable != null) {
                Bitmap bitmap = this.imageDrawable.getBitmap();
                if (bitmap != null) {
                    bitmap.recycle();
                }
                this.imageDrawable.setCallback(null);
                this.imageDrawable = null;
            }

            if (this.config.gif && this.imageView != null) {
                if (this.imageView instanceof GifView) {
                    ((GifView) this.imageView).stop();
                    this.imageView.destroyDrawingCache();
                }
            }

            if (this.callback != null) {
                this.callback.setImage(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void postSetup() {
        try {
            AdUtils.postToMain(this.setupRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
