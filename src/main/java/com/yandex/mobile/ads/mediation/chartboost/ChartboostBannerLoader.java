/*
 * Builds and starts one Chartboost Banner for a fixed context and size. load first checks
 * VersionGate and, when the device is unsupported, fails through the callback's listener.
 * Otherwise it prepares the SDK through RequestSender and creates the Banner with a Mediation
 * object built from SdkSettings. It then either caches the Banner or, when it is already cached,
 * runs LoadAction. The created Banner is kept in adView, which the banner adapter reads and
 * clears.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.ads.Banner;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class ChartboostBannerLoader {

    public final Context context;

    public final SdkSettings sdkSettings;

    public final Banner.BannerSize size;

    public final RequestSender requestSender;

    public final AdViewFactory adViewFactory;

    public final ErrorReporter errorReporter;

    public final VersionGate versionGate;

    public Banner adView;

    public ChartboostBannerLoader(Context context,
                                  Banner.BannerSize size,
                                  RequestSender requestSender,
                                  AdViewFactory adViewFactory,
                                  SdkSettings sdkSettings,
                                  ErrorReporter errorReporter,
                                  VersionGate versionGate) {
        this.context = context;
        this.size = size;
        this.requestSender = requestSender;
        this.adViewFactory = adViewFactory;
        this.sdkSettings = sdkSettings;
        this.errorReporter = errorReporter;
        this.versionGate = versionGate;
    }

    public final void load(String appId,
                           String appSignature,
                           String adId,
                           Boolean isTestMode,
                           Boolean isCacheEnabled,
                           String location,
                           BannerLoadCallback callback) {
        // The check comes before requestSender.prepare, so on unsupported devices the SDK is never
        // prepared and no Banner is created.
        if (!VersionGate.isSupported()) {
            String errorMessage = "Chartboost SDK is not supported on Android < 8.0 due to usage of java.time.Duration";
            MediatedAdRequestError mediatedAdRequestError = AdRequestErrors.fromErrorCode(1, errorMessage);
            callback.listener.onAdFailedToLoad(mediatedAdRequestError);
            return;
        }
        this.requestSender.prepare(this.context, appId, appSignature, isTestMode, isCacheEnabled);
        // The Banner needs a callback at construction, while LoadCallbackListener needs the
        // Banner, so a forwarding listener is passed first and its target is set right after;
        // events arriving before that assignment are dropped.
        ForwardingAdListener forwardingAdListener = new ForwardingAdListener();
        SdkSettings sdkSettings = this.sdkSettings;
        Mediation adRequest = new Mediation(sdkSettings.key, location, sdkSettings.config);
        Context context = this.context;
        Banner.BannerSize size = this.size;
        Banner adView = new Banner(context, adId, size, forwardingAdListener, adRequest);
        forwardingAdListener.listener = new LoadCallbackListener(callback, adView);
        // Stored before caching starts, so the adapter can detach the view even while loading is
        // still in progress.
        this.adView = adView;
        adView.addOnAttachStateChangeListener(new AttachStateListener(adView));
        LoadAction loadAction = new LoadAction(callback, adView);
        // loadAction runs only when isCached() is true; otherwise cache() is called and
        // loadAction is not invoked here.
        if (!adView.isCached()) {
            adView.cache();
        } else {
            loadAction.invoke();
        }
    }
}
