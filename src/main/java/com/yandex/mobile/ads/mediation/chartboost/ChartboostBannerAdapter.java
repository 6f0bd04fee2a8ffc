/*
 * Banner adapter that the mediation layer drives through loadBanner, getAdObject and onInvalidate.
 * loadBanner wraps the two parameter maps in AdRequestParams and resolves identifiers and a banner
 * size. It then asks the registry's factory for a ChartboostBannerLoader and starts it with a
 * BannerLoadCallback. The loader field is the shared state: getAdObject exposes its banner view,
 * and onInvalidate detaches that view and drops both references. Failures after the parameters are
 * wrapped are reported through the listener's onAdFailedToLoad rather than thrown.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

import com.chartboost.sdk.ads.Banner;

import com.monetization.ads.mediation.banner.MediatedBannerAdapter;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.model.MediatedAdObject;
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo;

import java.util.Map;

public abstract class ChartboostBannerAdapter extends MediatedBannerAdapter {

    public final AdIdFormatter requestMapper;

    public final AdapterInfoProvider adapterInfo;

    public final BannerLoaderFactory components;

    public final AdRequestErrors errors = new AdRequestErrors();

    public final BannerSizeResolver sizeResolver = new BannerSizeResolver();

    /**
     * Null until loadBanner creates a loader and again after onInvalidate; it is set before load
     * is called, so it stays set even if load throws.
     */
    public ChartboostBannerLoader loader;

    public ChartboostBannerAdapter() {
        ChartboostSdk sdk = new ChartboostSdk();
        this.adapterInfo = new AdapterInfoProvider(sdk);
        this.requestMapper = new AdIdFormatter();
        this.components = ComponentsRegistry.getBannerLoaderFactory();
    }

    @Override
    public MediatedAdObject getAdObject() {
        // Returns null both before a load and after onInvalidate, since either the loader or its
        // view is null then.
        Banner adView = this.loader != null ? this.loader.adView : null;
        if (adView != null) {
            return new MediatedAdObject(adView, new MediatedAdObjectInfo.Builder().build());
        } else {
            return null;
        }
    }

    @Override
    public MediatedAdapterInfo getAdapterInfo() {
        return this.adapterInfo.buildAdapterInfo();
    }

    @Override
    public void loadBanner(Context context,
                           MediatedBannerAdapterListener mediatedBannerAdapterListener,
                           Map<String, ? extends Object> map,
                           Map<String, String> map2) {
        AdRequestParams adRequestParams = new AdRequestParams(map, map2);
        try {
            AdIdentifiers identifiers = adRequestParams.getIdentifiers();
            Banner.BannerSize adSize = this.sizeResolver.resolveSize(adRequestParams);
            // Either a missing identifier set or no fitting size ends the request with the
            // invalid-parameters error; the message shows whichever part is null as "null".
            if (identifiers == null || adSize == null) {
                AdRequestErrors adRequestErrors = this.errors;
                MediatedAdRequestError mediatedAdRequestError = adRequestErrors.ofInvalidParams(
                        "Invalid ad request parameters: identifiers - " + identifiers + ", size - " + adSize);
                mediatedBannerAdapterListener.onAdFailedToLoad(mediatedAdRequestError);
                return;
            }
            ChartboostBannerLoader createLoader = this.components.create(context, adSize);
            this.loader = createLoader;
            BannerLoadCallback callback = new BannerLoadCallback(mediatedBannerAdapterListener, this.errors);
            String appId = identifiers.getAppId();
            String appSignature = identifiers.getAppSignature();
            createLoader.load(appId, appSignature, AdIdFormatter.format(identifiers),
                    adRequestParams.isTestMode(),
                    adRequestParams.isAutoCacheEnabled(),
                    adRequestParams.getLocation(),
                    callback);
        } catch (Throwable th) {
            AdRequestErrors adRequestErrors = this.errors;
            // th.getMessage() may be null; ofInternal then substitutes "Unknown reason".
            MediatedAdRequestError mediatedAdRequestError2 = adRequestErrors.ofInternal(th.getMessage());
            mediatedBannerAdapterListener.onAdFailedToLoad(mediatedAdRequestError2);
        }
    }

    @Override
    public void onInvalidate() {
        ChartboostBannerLoader chartboostBannerLoader = this.loader;
        if (chartboostBannerLoader != null) {
            Banner adView = chartboostBannerLoader.adView;
            if (adView != null) {
                // The view is detached before its references are cleared, since after clearing
                // nothing here could reach it again.
                adView.detach();
            }
            chartboostBannerLoader.adView = null;
        }
        this.loader = null;
    }
}
