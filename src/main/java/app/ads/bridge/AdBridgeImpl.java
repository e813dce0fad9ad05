package app.ads.bridge;

import app.browser.BrowserActivity;
import app.controls.PageSnapshot;
import app.lib.browser.sdk.core.service.engine.AdEngine;
import app.lib.browser.sdk.core.service.store.click.AdStore;
import app.webview.callback.WebRequestFilter;
import app.lib.browser.sdk.core.webview.client.popup.ActivityAdTask;
import app.lib.browser.util.AdUtils;

import app.lib.browser.sdk.core.api.request.AdCallback;
import app.lib.browser.sdk.core.api.request.AdRequest;
import app.lib.browser.sdk.core.api.request.AdRequestBatch;
import app.lib.browser.sdk.core.api.request.AdSlot;
import app.lib.browser.sdk.core.api.request.ClickEvent;
import app.lib.browser.sdk.core.api.request.ExtendedAdRequest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

/**
 * Default {@link AdBridge} implementation backed by {@link WebRequestFilter}.
 */
public class AdBridgeImpl implements AdBridge {

    protected Context appContext;
    protected WebRequestFilter state;
    protected AdRequest request;
    private Activity activity;

    public AdBridgeImpl(Context context, WebRequestFilter state, AdRequest request) {
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        appContext = context.getApplicationContext();
        this.state = state;
        this.request = request;
    }

    @Override
    public final int getVersion() {
        return 1;
    }

    @Override
    public final int getPlatform() {
        return 1;
    }

    @Override
    public final int getMode() {
        return 1;
    }

    @Override
    public final int getWidth() {
        return request != null ? request.getWidth() : 0;
    }

    @Override
    public final int getHeight() {
        return request != null ? request.getHeight() : 0;
    }

    @Override
    public final int load() {
        try {
            if (request == null || state == null)
                return 3;

            try {
                if (AdEngine.isOnEngineThread()) {
                    state.isActive();
                } else {
                    AdEngine.getInstance().post(new ReadyProbeTask(this));
                }
            } catch (Throwable ignored) {
            }

            // Run directly on the engine thread, otherwise post the work to it.
            Runnable work;
            if (request.getContentType() == 2 && request.getContent() != null) {
                if (AdEngine.isOnEngineThread()) {
                    return state.postUrl(request.getUrl(), Base64.decode(request.getContent(), Base64.DEFAULT))
                            ? 2 : 3;
                }
                work = new LoadTask(this);
            } else {
                if (AdEngine.isOnEngineThread()) {
                    return state.loadUrl(request.getUrl()) ? 2 : 3;
                }
                work = new LoadPlainTask(this);
            }
            return AdEngine.getInstance().post(work) ? 2 : 3;
        } catch (Throwable failure) {
            return 3;
        }
    }

    @Override
    public final int saveRequest(int optRaw, ClickEvent payload) {
        try {
            AdStore.send(appContext, payload, 4);
            return 2;
        } catch (Throwable ignored) {
            return 3;
        }
    }

    @Override
    public final int enqueueTask(AdSlot opt, AdCallback adDataListener) {
        try {
            if (AdEngine.getInstance().post(new DispatchTask(this, opt, adDataListener)))
                return 2;
        } catch (Throwable ignored) {
        }
        return 3;
    }

    @Override
    public final int launchRequest(AdRequest request) {
        try {
            if (this.request instanceof ExtendedAdRequest) {
                ExtendedAdRequest base = (ExtendedAdRequest) this.request;
                ExtendedAdRequest next = new ExtendedAdRequest(getHeight(), getWidth());
                next.setImageUrl(base.getImageUrl());
                next.setIconUrl(base.getIconUrl());
                next.setButtonText(base.getButtonText());
                next.setBrandName(base.getBrandName());
                next.setRating(base.getRating());
                next.setDuration(base.getDuration());
                next.setPlacementId(base.getPlacementId());
                next.setAdId(base.getAdId());
                if (request.getFlags() != 0) {
                    next.setFlags(request.getFlags());
                } else {
                    next.setFlags(base.getFlags());
                }
                if (request.getSnapshot() != null) {
                    if (base.getSnapshot() == null || base.getSnapshot().selectedIndex == -1) {
                        next.setSnapshot(request.getSnapshot());
                    } else {
                        PageSnapshot snapshot = request.getSnapshot();
                        snapshot.selectedIndex = base.getSnapshot().selectedIndex;
                        next.setSnapshot(snapshot);
                    }
                } else {
                    next.setSnapshot(base.getSnapshot());
                }
                next.setTitle(request.getTitle());
                next.setDescription(request.getDescription());
                next.setContent(request.getContent());
                next.setAssets(base.getAssets());
                next.setUrl(request.getUrl());
                next.setExtra(request.getExtra());
                next.setCallback(base.getCallback());
                showInApp(next);
                return 2;
            } else {
                AdRequest base = this.request;
                AdRequest next = new AdRequest(getHeight(), getWidth());
                next.setPlacementId(base.getPlacementId());
                next.setAdId(base.getAdId());
                if (request.getFlags() != 0) {
                    next.setFlags(request.getFlags());
                } else {
                    next.setFlags(base.getFlags());
                }
                if (request.getSnapshot() != null) {
                    if (base.getSnapshot() == null || base.getSnapshot().selectedIndex == -1) {
                        next.setSnapshot(request.getSnapshot());
                    } else {
                        PageSnapshot snapshot = request.getSnapshot();
                        snapshot.selectedIndex = base.getSnapshot().selectedIndex;
                        next.setSnapshot(snapshot);
                    }
                } else {
                    next.setSnapshot(base.getSnapshot());
                }
                next.setTitle(request.getTitle());
                next.setDescription(request.getDescription());
                next.setContent(request.getContent());
                next.setUrl(request.getUrl());
                next.setExtra(request.getExtra());
                next.setCallback(base.getCallback());
                AdRequestBatch batch = new AdRequestBatch();
                batch.add(next);
                startActivityWith(batch);
                return 2;
            }
        } catch (Throwable ignored) {
            return 3;
        }
    }

    @Override
    public final String buildUrl(String address, String query) {
        try {
            return AdUtils.buildUrl(appContext, address, query, getWidth());
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Override
    public final String resolveKey(ClickEvent event) {
        try {
            return AdUtils.resolveKey(appContext, event);
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Override
    public final Activity getActivity() {
        return activity;
    }

    @Override
    public final void setState(WebRequestFilter state) {
        this.state = state;
    }

    @Override
    public final int getKind() {
        return request.getKind();
    }

    @Override
    public final Context getAppContext() {
        return appContext;
    }

    @Override
    public final int isReady() {
        try {
            if (state.isEnabled())
                return 2;
        } catch (Throwable ignored) {
        }
        return 3;
    }

    @Override
    public final int canShow(int getParam, int getOptMustRender, float j) {
        try {
            if (state.setScale(getParam, 1.0F))
                return 2;
        } catch (Throwable ignored) {
        }
        return 3;
    }

    @Override
    public final int showInApp(ExtendedAdRequest adRequest) {
        try {
            if (activity != null) {
                try {
                    if (request != null && request.getCallback() != null && adRequest.getCallback() == null)
                        adRequest.setCallback(request.getCallback());
                } catch (Throwable ignored) {
                }
                if (AdEngine.getInstance().post(new ActivityAdTask(activity, adRequest)))
                    return 2;
            }
        } catch (Throwable ignored) {
        }
        return 3;
    }

    @Override
    public final int startActivityWith(AdRequestBatch batch) {
        try {
            AdRequest first = batch.get(0);
            if (first != null) {
                try {
                    if (request != null && request.getCallback() != null && first.getCallback() == null)
                        first.setCallback(request.getCallback());
                } catch (Throwable ignored) {
                }
                Intent intent;
                if (activity != null) {
                    intent = new Intent(activity, BrowserActivity.class);
                } else {
                    intent = new Intent(appContext, BrowserActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.putExtra(AdRequest.EXTRA_KEY, first);
                (activity != null ? activity : appContext).startActivity(intent);
            }
        } catch (Throwable ignored) {
        }
        return 2;
    }
}
