/*
 * Relays Chartboost banner callbacks to a target that can be set after this listener has been
 * handed to the SDK. Each shown callback reads the listener field once and forwards its arguments
 * unchanged, or drops the event when no target is set.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

public final class ForwardingAdListener implements BannerCallback {

    /**
     * Null until the owner assigns it; ChartboostBannerLoader sets it right after constructing the
     * Banner that uses this listener, and replacing it redirects later events.
     */
    public BannerCallback listener;

    @Override
    public final void onAdClicked(ClickEvent adLoadResult, ClickError clickError) {
        // The local copy keeps the null check and the call on the same reference even if the field
        // changes meanwhile.
        AdCallback adListener = this.listener;
        if (adListener != null) {
            adListener.onAdClicked(adLoadResult, clickError);
        }
    }

    @Override
    public final void onAdLoaded(CacheEvent adIdentity, CacheError adError) {
        AdCallback adListener = this.listener;
        if (adListener != null) {
            adListener.onAdLoaded(adIdentity, adError);
        }
    }

    @Override
    public final void onAdRequestedToShow(ShowEvent adCompleteEvent) {
        AdCallback adListener = this.listener;
        if (adListener != null) {
            adListener.onAdRequestedToShow(adCompleteEvent);
        }
    }

    @Override
    public final void onAdShown(ShowEvent adCompleteEvent, ShowError showResult) {
        AdCallback adListener = this.listener;
        if (adListener != null) {
            adListener.onAdShown(adCompleteEvent, showResult);
        }
    }

    @Override
    public final void onImpressionRecorded(ImpressionEvent adClickEvent) {
        AdCallback adListener = this.listener;
        if (adListener != null) {
            adListener.onImpressionRecorded(adClickEvent);
        }
    }
}
