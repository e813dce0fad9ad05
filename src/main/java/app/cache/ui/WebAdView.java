/*
 * View that hosts a web page in a transparent ContentWebView and relays page callbacks to its
 * AdOverlay controller. The constructor builds an AdRequest with the app's target SDK and the url,
 * wires a JsCallbackBridge and JsDialogHandler to this view, adds the web view hidden inside a
 * centered container, loads the url and starts a DelayedDestroyTask thread. Page results arrive in
 * onJsonResult, where 1001 posts a close on the main thread and 1002 forwards click details to the
 * controller. Detaching from the window marks the view destroyed and pauses and releases the web
 * view.
 */
package app.cache.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import org.json.JSONObject;

import app.ads.bridge.Executor;
import app.ads.model.ModelMarker;
import app.lib.browser.sdk.core.api.request.AdCallback;
import app.lib.browser.sdk.core.api.request.AdRequest;
import app.browser.js.JsCallback;
import app.browser.js.JsCallbackBridge;
import app.browser.js.JsPluginFactory;
import app.cache.json.JsonUtils;
import app.lib.browser.sdk.core.service.engine.AdEngine;
import app.webview.ContentWebView;
import app.webview.callback.NavigationListener;
import app.webview.callback.WebRequestFilter;
import app.sdk.mobile.engine.client.webview.callback.chrome.JsDialogHandler;

/**
 * 承载网页广告的视图组件
 */
public final class WebAdView extends RelativeLayout implements JsCallback, WebRequestFilter,
    NavigationListener, ModelMarker, Executor, Runnable {

  /**
   * Receives the close, click and view events; it is set once in the constructor.
   */
  AdOverlay controller;     // 外部控制器
  ContentWebView webView;   // 广告的承载视图
  private RelativeLayout container;

  /**
   * Set when the view is detached from its window.
   */
  boolean destroyed = false;
  int destroyDelay = 0;

  public WebAdView(Context context, AdOverlay controller, String url) {
    super(context);
    try {
      this.controller = controller;
    } catch (Throwable e) {
    }
    // Stays 0 if the package lookup fails, and that 0 is then sent as the target SDK.
    int sdkTarget = 0;
    try {
      PackageManager pm = context.getPackageManager();
      ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), 0);
      sdkTarget = ai.targetSdkVersion;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    AdRequest request = new AdRequest(7, 511);
    request.setTargetSdk(sdkTarget);
    request.setMode(1);
    request.setUrl(url);
    JsCallbackBridge bridge = new JsCallbackBridge(context, this, this, request);
    JsDialogHandler jsHandler = new JsDialogHandler();
    jsHandler.setMode(1);
    jsHandler.setBridge(bridge);
    jsHandler.setExecutor(this);
    jsHandler.setNavigationListener(this);
    JsPluginFactory plugin = new JsPluginFactory();
    // The handler is fully configured before the web view is created, with this view as both
    // executor and navigation listener.
    webView = new ContentWebView(context, jsHandler, plugin, this);
    try {
      webView.setHorizontalScrollBarEnabled(false);
      webView.setVerticalScrollBarEnabled(false);
      // 代码设置透明
      webView.setBackgroundColor(0);
      setBackgroundColor(0);
    } catch (Throwable th) {
    }
    container = new RelativeLayout(context);
    // The container spans the full width and is centered horizontally.
    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    addView(container, params);
    // Zero width and height plus INVISIBLE keep the page out of sight while it loads.
    LayoutParams cp =
        new LayoutParams(0, 0);
    cp.addRule(RelativeLayout.CENTER_HORIZONTAL);
    container.addView(webView, cp);
    webView.setVisibility(View.INVISIBLE);    // 广告网页默认不显示
    // webView is already assigned at this point, so loadUrl performs the load rather than
    // returning false.
    loadUrl(url);       // 加载广告地址
    try {
      new Thread(new DelayedDestroyTask(this)).start();     // 启动延时销毁线程
    } catch (Throwable th) {
      // 忽略
    }
  }

  /**
   * 返回固定状态值
   */
  @Override
  public int getStatus() {
    return 1;
  }

  @Override
  public final void onJsonResult(int id, JSONObject object) {
    switch (id) {
      case 1001:
        // 在主线程关闭广告
        new Handler(Looper.getMainLooper()).post(new CloseAction(this));
        break;
      case 1002:
        // 上报点击信息
        if (object != null) {
          try {
            String event = JsonUtils.getString(object, "", "");
            int slotIndex = JsonUtils.getInt(object, "", 0);
            JSONObject slotConfig = JsonUtils.getJsonObject(object, "", (JSONObject) null);
            JSONObject dimensions = JsonUtils.getJsonObject(object, "",
                (JSONObject) null);
            controller.reportClick(event, slotIndex, slotConfig, dimensions);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        break;
    }
  }

  @Override
  public final void onResultReceived(AdCallback callback) {
    // Passes the result to the controller and records a view; any failure is swallowed.
    try {
      controller.setAdInfo(callback);
      controller.recordView();
    } catch (Exception e) {}
  }

  @Override
  public final void onPageStarted(WebView view, String url, Bitmap icon) {
  }

  @Override
  public final void onPageFinished(WebView view, String url) {
  }

  @Override
  public final void onReceivedError(WebView view, int errorCode, String description,
      String failingUrl) {
  }

  @Override
  public final boolean shouldOverrideUrl(WebView view, String url) {
    return false;
  }

  @Override
  public final boolean setScale(int mode, float scale) {
    boolean ok = false;
    try {
      // Attaches this view to the AdEngine singleton; mode and scale are ignored, and any failure
      // returns false.
      ok = AdEngine.getInstance().attach(this);
    } catch (Throwable throwable) {
    }
    return ok;
  }

  @Override
  public final boolean postTask(Runnable task) {
    boolean ok = false;
    try {
      // Tasks run through AdEngine; any failure reports false.
      ok = AdEngine.getInstance().post(task);
    } catch (Throwable th) {
    }
    return ok;
  }

  @Override
  public final boolean loadUrl(String url) {
    try {
      // 有效性判断
      if (webView != null && url != null) {
        webView.loadUrl(url);
        return true;
      }
    } catch (Throwable e) {
    }
    return false;
  }

  @Override
  public final boolean postUrl(String url, byte[] data) {
    try {
      // 有效性判断
      if (webView != null && url != null) {
        webView.postUrl(url, data);
        return true;
      }
    } catch (Throwable e) {
    }
    return false;
  }

  @Override
  public final boolean isActive() {
    try {
      if (webView != null) {
        // Clears the history and reports true while a web view exists.
        webView.clearHistory();     // 清除浏览历史
        return true;
      }
    } catch (Throwable throwable) {
    }
    return false;
  }

  @Override
  public final boolean isEnabled() {
    return true;
  }

  @Override
  protected final void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  @Override
  protected final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // destroyed is set before the release calls, so it reflects the detach even if pausing or
    // releasing throws.
    destroyed = true;
    try {
      webView.pauseView();
      webView.releaseView();
    } catch (Throwable e) {
    }
  }

  @Override
  public final void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
  }

  @Override
  public final void run() {

  }
}
