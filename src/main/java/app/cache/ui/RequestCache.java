/*
 * Singleton that keeps an ad configuration JSON in SharedPreferences and in memory, decides when a
 * cached ad may be shown, and starts network loads. getInstance builds the instance once,
 * registering a broadcast receiver and applying the stored config; init then reads the enable flag
 * and cache validity and refreshes. requestAd enforces the minimum interval and a loading flag,
 * then either fetches when no valid cache exists or lets showCached build an AdOverlay for the
 * current record. advance steps the static index through the cached records and persists it; on
 * wrap it clears the cache and refetches, while storeResponse writes a parsed response back.
 * Static fields such as index, loading, lastFetch and enabled are shared by all these calls.
 */
package app.cache.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.CacheDirs;
import app.lib.storage.CacheManager;
import app.cache.store.StringDecoder;
import app.cache.json.JsonUtils;
import app.cache.info.AppInfo;
import app.cache.log.Logger;
import app.lib.browser.util.AdUtils;

/**
 * 广告调度入口 负责广告控制,加载展示
 */
public final class RequestCache {

  protected String cachedJson;            // 缓存的 JSON 响应数据
  protected SharedPreferences prefs;      // SharedPreferences 存储对象
  protected String savedData;             // 保存的 JSON 数据

  // 产品环境和调试环境的 SharedPreferences 名称
  protected static final String releasePrefs = StringDecoder.decode("");
  private static String debugPrefs = StringDecoder.decode("");

  // 缓存时间key
  protected static final String timeKey = StringDecoder.decode("");
  // SharedPreferences 存储 key，根据产品和调试环境不同
  static String prefsName = debugPrefs;
  // 上次展示广告的时间
  private static long lastShown = 0;
  // 上次请求时间
  private static long lastFetch = 0;
  // 是否已加载缓存
  private static boolean cacheLoaded = false;
  // RequestCache 实例，用于单例模式
  private static RequestCache instance;

  /**
   * Guards against overlapping requestAd calls; it is cleared on each failure path, right after a
   * fetch starts, and by requestAd once lastFetch is over ten seconds old.
   */
  protected static boolean loading = false;   // 是否正在加载广告
  private static boolean enabled = true;            // 广告加载是否启用
  /**
   * Position of the current record in the cached data array, shared by readCurrentItem, advance
   * and storeResponse; loadFromPrefs restores it from the stored JSON.
   */
  private static int index = 0;
  public static int httpMode = 2;

  private String cacheKey = StringDecoder.decode(""); // 缓存键
  private final String indexKey = StringDecoder.decode("");   // 当前记录索引的 key
  /**
   * requestAd refuses to proceed until this many seconds have passed since the stored last-shown
   * time; applyConfig overwrites it, and so does refresh on a first load.
   */
  private int minIntervalSec = 10;   // 最小广告请求间隔时间（秒）
  private boolean paused = false;                  // 广告请求是否暂停
  /**
   * While this is false, showCached only clears loading and calls no callback.
   */
  boolean loadAllowed = true;       // 广告加载是否允许
  Context appContext;                     // 应用上下文对象，用于获取资源和系统服务
  /**
   * Overlay created by showCached; dismissVisible closes it only while it is visible.
   */
  private AdOverlay activeTask;   // 当前广告任务，用于管理广告视图和生命周期
  /**
   * Chooses which resource key storeResponse tries first: 0 means the primary key, anything else
   * the secondary; SaveThread sets it and resetCounter puts it back to 0.
   */
  int mode = 0;                           // 广告显示模式
  /**
   * loadFromPrefs treats the stored config as stale after ttlSeconds*1000 ms, so 3600 gives one
   * hour; applyConfig replaces non-positive values with 3600.
   */
  private int ttlSeconds = 3600;      // 配置 JSON 中 ttl
  /**
   * Record count of the cached data array, which advance uses to wrap index.
   */
  private int itemCount = 0;
  protected String baseUrl = "";     // BASE URL
  protected String cacheDir = "";
  /**
   * Animation type handed to each new AdOverlay; setMode clamps it to 0..2, and -1 remains until
   * setMode is first called.
   */
  private int pendingMode = -1;             // 动画类型，初始为无效值 -1
  boolean pending = false;

  private final String enabledKey = StringDecoder.decode("");
  private final String primaryKey = StringDecoder.decode("");
  private final String secondaryKey = StringDecoder.decode("");
  private final String pathKey = StringDecoder.decode("");
  private final String enabledFlagKey = StringDecoder.decode("");
  private final String ttlKey = StringDecoder.decode("");
  private final String minIntervalKey = StringDecoder.decode("");
  private final String baseUrlKey = StringDecoder.decode("");
  /**
   * Registered in the constructor and unregistered in release, both times through the application
   * context.
   */
  private final BroadcastReceiver receiver = new CacheReceiver(this);

  /**
   * Private so instances come only from getInstance. Exceptions during setup are printed and
   * swallowed, so if setup fails before getSharedPreferences the instance exists with prefs still
   * null.
   */
  private RequestCache(Context context) {
    StringDecoder.decode("");
    StringDecoder.decode("");
    try {
      this.appContext = context;
      JsonUtils.init(context);
      IntentFilter filter = new IntentFilter();
      filter.addAction("");
      filter.addAction("");
      // Registering on the application context lets release unregister through the same context
      // later.
      context.getApplicationContext().registerReceiver(receiver, filter);
      CachePaths.initContentPrefix(context);
      // Mode 0 is Context.MODE_PRIVATE; getInstance sets prefsName just before construction.
      this.prefs = context.getSharedPreferences(prefsName, 0);
      // With null, applyConfig falls back to the JSON already stored in prefs, so the TTL,
      // interval and enable flag start from the last saved config.
      applyConfig(null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 获取 RequestCache 单例
   */
  public static RequestCache getInstance(Context appContext) {
    // prefsName is reassigned on every call, but the prefs file is opened only when the instance
    // is first built, so later calls do not switch files.
    if (AppInfo.isDebug()) {
      // 调试模式使用的key
      prefsName = debugPrefs;
    } else {
      // 产品使用的key
      prefsName = releasePrefs;
    }
    try {
      if (instance == null) {
        instance = new RequestCache(appContext);
      }
    } catch (Throwable th) {
      th.printStackTrace();
    }
    return instance;
  }

  /**
   * 触发实际的网络广告获取操作
   *
   * @param reset    传递给加载任务的标志
   * @param count    传递给加载任务的计数
   * @param callback 加载回调
   */
  private void fetch(boolean reset, int count, Listener callback) {
    try {
      // Does nothing while setPaused(true) is in effect.
      if (this.paused) {
        return;
      }
    } catch (Throwable e) {
      Logger.log(StringDecoder.decode(""), e);
      return;
    }
    try {
      // Main-thread callers start CacheLoadTask directly; other threads post a LoadTask with the
      // same arguments to the main looper. Failures to start are swallowed without calling the
      // callback.
      if (Looper.getMainLooper() == Looper.myLooper()) {
        // 当前线程是否为主线程
        CacheLoadTask task = new CacheLoadTask(this, this.appContext, reset, callback, count);
        task.execute(new Void[0]);
      } else {
        // 在主线程中执行
        new Handler(Looper.getMainLooper()).post(new LoadTask(this, reset, callback, count));
      }
    } catch (Throwable th) {
    }
  }

  /**
   * 广告启用时重新获取广告
   */
  private void refresh(boolean isFirstLoad, boolean isForce, int mode) {
    // isForce and mode are ignored; when enabled, refresh starts a fetch with no reset, count 0
    // and no callback.
    if (enabled) {
      // 从存储读取最小间隔时间
      if (isFirstLoad) {
        // The interval is reloaded from prefs, defaulting to 10 seconds, only when the stored
        // cache was valid.
        this.minIntervalSec = this.prefs.getInt(StringDecoder.decode(""), 10);
      }
      fetch(false, 0, null);
    }
  }

  /**
   * 若当前广告可见则将其关闭
   *
   * @param isForce 未使用
   * @return 关闭结果
   */
  private boolean dismissVisible(boolean isForce) {
    // Returns false when there is no overlay or it is not visible; otherwise it returns the
    // overlay's own dismiss result.
    if (activeTask == null || !activeTask.isVisible()) {
      return false;
    }
    return this.activeTask.dismissAnimated();
  }

  /**
   * 读取当前记录
   */
  private JSONObject readCurrentItem() {
    JSONObject record = null;
    JSONArray data = JsonUtils.getJsonArray(JsonUtils.parseJson(cachedJson), StringDecoder.decode(""), new JSONArray());
    // When index has run past the array it falls back to record 0, so index 5 with 3 records
    // resets index to 0; an empty array gives null, which showCached treats as no ad.
    if (data.length() > index) {
      record = JsonUtils.getJsonObject(data, index, new JSONObject());
    } else if (data.length() > 0) {
      index = 0;
      record = JsonUtils.getJsonObject(data, index, new JSONObject());
    }
    return record;
  }

  /**
   * 从存储读取缓存广告配置，返回缓存是否有效。
   */
  private boolean loadFromPrefs(int count) {
    boolean loaded = false;
    try {
      // A missing timestamp reads as 0, which makes the cache count as expired.
      long lastUpdate = this.prefs.getLong(timeKey, 0);
      // cachedJson is replaced even when the cache then turns out stale.
      this.cachedJson = this.prefs.getString("", "");
      // The cache is valid only if it was saved within ttlSeconds and is not blank: with a TTL of
      // 3600, a config saved 59 minutes ago passes and one saved 61 minutes ago fails.
      if (System.currentTimeMillis() - lastUpdate <= this.ttlSeconds * 1000
          && !StringDecoder.isBlank(this.cachedJson)) {
        JSONObject json = JsonUtils.parseJson(this.cachedJson);     // 解析广告配置JSON
        this.itemCount = JsonUtils.getJsonArray(json, StringDecoder.decode(""), new JSONArray()).length();
        // Restores the shared index from the value that advance or storeResponse wrote into the
        // JSON.
        index = JsonUtils.getInt(json, this.indexKey, 0);  // 获取当前记录索引
        loaded = true;    // 设置为缓存广告成功
      }
    } catch (Throwable th) {
      th.printStackTrace();
    }
    return loaded;
  }

  /**
   * 读取广告开关和缓存状态，并按需重新获取广告。
   */
  public final void init() {
    // The enable flag is read first because refresh checks it; the cache-validity result also
    // serves as refresh's first-load flag.
    try {
      if (this.prefs != null) {
        // 判断广告是否启用
        enabled = this.prefs.getBoolean(enabledKey, true);
      }
      // 判断是否有可展示的广告
      cacheLoaded = loadFromPrefs(0);
      Logger.debug(StringDecoder.decode(""));
      // 启动网络广告加载（异步）
      refresh(cacheLoaded, false, 0);
    } catch (Throwable e) {
    }
  }

  /**
   * 切换到下一条广告记录，循环结束后重新获取广告
   */
  public final void advance(int mode) {
    boolean wrapped = false;
    // For example, with itemCount 3 and index 2, index becomes 3, wraps to 0 and wrapped is set.
    index++;
    if (index >= this.itemCount) {
      index = 0;
      wrapped = true;
    }
    // 设置当前记录
    JSONObject json = JsonUtils.parseJson(this.cachedJson);
    if (json != null) {
      try {
        json.put(this.indexKey, index);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    // If the JSON cannot be parsed, cachedJson is left unchanged.
    this.cachedJson = json != null ? json.toString() : this.cachedJson;
    if (wrapped) {
      // 广告循环播放完成，写缓存，清空
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.putString("", "");
      editor.commit();
      this.cachedJson = "";
      refresh(false, false, 0);   // 重新加载广告
    } else {
      // 广告没有播放完，异步缓存当前播放的一条记录
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.putString("", this.cachedJson);
      editor.commit();
      AdUtils.runAsync(new SaveThread(this, mode));
    }
  }

  /**
   * 申请展示广告
   */
  public final void requestAd(Context context, Listener callback) {
    // The last-shown time is read from prefs on every call rather than kept in memory.
    lastShown = this.prefs.getLong(StringDecoder.decode(""), 0);
    long interval = System.currentTimeMillis() - lastShown;
    // A show within minIntervalSec is rejected: with 10 s, one 4000 ms ago fails through onFailed.
    // A non-positive interval, from a stored time in the future, is not rejected.
    if (interval > 0 && interval <= this.minIntervalSec * 1000) {
      Logger.debug(StringDecoder.decode(""), Integer.valueOf(this.minIntervalSec));
      if (callback != null) {
        callback.onFailed();
      }
      loading = false;
      return;
    }
    // a load that began over ten seconds ago no longer holds the next request back
    if (System.currentTimeMillis() - lastFetch > 10 * 1000) {
      loading = false;
    }
    // A load still under way inside those ten seconds returns silently, without calling the
    // callback.
    if (loading) {
      return;
    }
    loading = true;
    // The latest caller's context replaces the stored one, so later loads and SaveThread use it.
    this.appContext = context;
    Logger.debug(StringDecoder.decode(""));
    // A zero interval is reloaded from prefs and raised to at least 10 seconds.
    if (this.minIntervalSec == 0) {
      int val = this.prefs.getInt(StringDecoder.decode(""), 10);
      if (val < 10) {
        val = 10;
      }
      this.minIntervalSec = val;
    }
    // 判断广告缓存是否有效
    cacheLoaded = loadFromPrefs(0);
    if (!cacheLoaded) {
      Logger.debug(StringDecoder.decode(""));
      // 如果没有缓存广告，则进行网络广告获取
      fetch(true, 0, callback);
      // loading is cleared right after the fetch is started, because the load itself runs
      // asynchronously.
      loading = false;
      return;
    }
    // showCached clears loading on its failure paths but leaves it set on success.
    showCached(context, callback);
  }

  /**
   * 应用广告配置，参数为空时从缓存读取
   *
   * @param json 广告响应对象
   */
  protected final void applyConfig(JSONObject json) {
    int disabled = 0;
    try {
      // Null input means the config is taken from the stored JSON; if that is blank, json stays
      // null and the getters receive null.
      if (json == null) {
        // 从缓存获取配置
        this.cachedJson = this.prefs.getString("", "");
        if (!StringDecoder.isBlank(this.cachedJson)) {
          json = JsonUtils.parseJson(this.cachedJson);
        }
      }
      this.ttlSeconds = JsonUtils.getInt(json, this.ttlKey, 3600);
      // A TTL of 0 or less falls back to one hour.
      if (this.ttlSeconds <= 0) {
        this.ttlSeconds = 3600;
      }
      this.minIntervalSec = JsonUtils.getInt(json, this.minIntervalKey, 10); // 最小间隔
      disabled = JsonUtils.getInt(json, this.enabledFlagKey, 0);
      // Any nonzero flag disables ads, for example 1 or -1.
      enabled = disabled == 0;  // 广告开关
      this.baseUrl = JsonUtils.getString(json, this.baseUrlKey, StringDecoder.decode(""));
      // 保存配置
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.putBoolean(this.enabledKey, enabled);
      editor.putInt(StringDecoder.decode(""), this.minIntervalSec);
      editor.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 控制广告请求的状态
   *
   * @param paused true 暂停广告请求
   *               false 恢复广告请求
   */
  public final void setPaused(boolean paused) {
    this.paused = paused;
  }

  /**
   * 缓存json字符串并解析
   * json 广告响应对象
   */
  protected synchronized boolean storeResponse(Context context, String json) {
    boolean success = false;
    synchronized (prefsName) {
      JSONObject config = JsonUtils.parseJson(json);
      // Only a response whose int field reads 0 is stored; a missing field defaults to -1 and is
      // rejected.
      if (JsonUtils.getInt(config, "", -1) != 0) {
        return false;
      }
      try {
        // 保存当前读取到的记录索引
        config.put(this.indexKey, index);
        // With caching enabled, only the record at index is rewritten with a local uri and a gif
        // flag; otherwise the whole config goes to CacheManager with ttlSeconds as its lifetime.
        if (CacheDirs.isCacheEnabled()) {
          // 获取广告素材
          JSONArray resourceList = JsonUtils.getJsonArray(config, StringDecoder.decode(""), (JSONArray) null);
          // A missing or empty record list rejects the response.
          if (resourceList == null || resourceList.length() == 0) {
            return false;
          }
          this.itemCount = resourceList.length();
          JSONObject item = JsonUtils.getJsonObject(resourceList, index, (JSONObject) null);
          if (item != null) {
            // mode 0 tries the primary resource first; if its path is empty, the other key is used
            // instead.
            String key = this.mode == 0 ? this.primaryKey : this.secondaryKey;
            JSONObject resource = JsonUtils.getJsonObject(item, key, new JSONObject());
            String url = JsonUtils.getString(resource, this.pathKey, "");
            if (url == null || url.equals("")) {
              key = key.equals(this.primaryKey) ? this.secondaryKey : this.primaryKey;
              resource = JsonUtils.getJsonObject(item, key, new JSONObject());
              url = JsonUtils.getString(resource, this.pathKey, "");
            }
            // The resource gets a uri built from the name of the cached file for url.
            resource.put("uri", CachePaths.resolveUri(CacheDirs.getCacheFile(context, url).getName()));
            item.put(key, resource);
            if (url.contains("")) {
              item.put("gif", 1);
            } else {
              item.put("gif", 0);
            }
          }
          // The record is written back at the same position, and the config is committed to prefs
          // and kept in memory.
          resourceList.put(index, item);
          config.put(StringDecoder.decode(""), resourceList);
          SharedPreferences.Editor editor = this.prefs.edit();
          editor.putString("", config.toString());
          this.cachedJson = config.toString();
          editor.commit();
          success = true;
        } else {
          config.put("", 1);
          // ttlSeconds is converted to milliseconds, so 3600 becomes 3600000.
          CacheManager.getInstance(context).put(cacheKey, config.toString(), this.ttlSeconds * 1000);
          SharedPreferences.Editor editor = this.prefs.edit();
          editor.putString("", config.toString());
          editor.commit();
          success = true;
        }
      } catch (JSONException e) {
        e.printStackTrace();
      } catch (Exception e) {
      }
    }
    return success;
  }

  /**
   * 设置动画类型
   */
  public final void setMode(int mode) {
    // Out-of-range values map to 2, so -1 or 5 become 2 while 0, 1 and 2 pass through; the value
    // applies to the next overlay that showCached creates.
    if (mode < 0 || mode >= 3) {
      mode = 2;
    }
    pendingMode = mode;
  }

  /**
   * 获取最终可展示的广告，尝试展示
   */
  protected final void showCached(Context context, Listener callback) {
    JsonUtils.init(context);
    int networkType = AdUtils.getNetworkType(context);
    // A network type of -1 fails at once through onFailed.
    if (networkType == -1) {
      Logger.debug(StringDecoder.decode(""));
      if (callback != null) {
        callback.onFailed();
      }
      loading = false;
    } else if (!loadAllowed) {
      loading = false;
    } else {
      // lastFetch is stamped before the record is read, which starts the ten-second window
      // requestAd uses to clear loading.
      lastFetch = System.currentTimeMillis();
      try {
        JSONObject item = readCurrentItem();
        // With no record, the callback fails and the stored config is overwritten.
        if (item == null) {
          Logger.debug(StringDecoder.decode(""));
          loading = false;
          if (callback != null) {
            callback.onFailed();
          }
          SharedPreferences.Editor editor = this.prefs.edit();
          editor.putString("", "");
          editor.commit();
        } else {
          // setAnimType runs before postSetup, so the overlay has the pending animation type
          // before its setup is posted.
          this.activeTask = new AdOverlay(context, item, mode, callback);
          this.activeTask.setAnimType(pendingMode);
          this.activeTask.postSetup();
        }
      } catch (Throwable th) {
        // Any error while building the overlay is reported through onFailed and releases the
        // loading flag.
        th.printStackTrace();
        loading = false;
        if (callback != null) {
          callback.onFailed();
        }
      }
    }
  }

  /**
   * 关闭当前可见的广告，返回关闭结果。
   */
  public final boolean isReady() {
    return dismissVisible(false);
  }

  /**
   * 释放当前广告资源。
   * 关闭当前广告，注销广播接收器，并异步清理缓存数据。
   */
  public final void release() {
    dismissVisible(false);
    try {
      // Unregister failures, such as a receiver already removed by an earlier release, are
      // ignored.
      appContext.getApplicationContext().unregisterReceiver(receiver);
    } catch (Throwable th) {
      // ignore
    }
    // ClearTask runs asynchronously and clears the strings only when storage is low.
    AdUtils.runAsync(new ClearTask(this));
  }

  /**
   * 将显示模式重置为 0。
   */
  public final void resetCounter(int mode) {
    // The argument is ignored and mode always becomes 0, so storeResponse tries the primary key
    // first again.
    this.mode = 0;
  }
}
