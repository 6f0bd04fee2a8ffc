package com.yandex.mobile.ads.mediation.chartboost;

/**
 * Relays each callback to listener, which is assigned after construction. Callbacks that arrive
 * while listener is null are dropped, not queued.
 */
public final class ForwardingAdListener implements be.b_2 {

    public be.b_2 listener;

    @Override
    public final void onAdClicked(ce.d_2 adLoadResult, ce.c_2 clickError) {
        // The field is read once into a local, so a concurrent reset to null between the check and
        // the call cannot throw.
        be.a_2 adListener = this.listener;
        if (adListener != null) {
            adListener.onAdClicked(adLoadResult, clickError);
        }
    }

    @Override
    public final void onAdLoaded(ce.b_2 adIdentity, ce.a_2 adError) {
        be.a_2 adListener = this.listener;
        if (adListener != null) {
            adListener.onAdLoaded(adIdentity, adError);
        }
    }

    @Override
    public final void onAdRequestedToShow(ce.i_2 adCompleteEvent) {
        be.a_2 adListener = this.listener;
        if (adListener != null) {
            adListener.onAdRequestedToShow(adCompleteEvent);
        }
    }

    @Override
    public final void onAdShown(ce.i_2 adCompleteEvent, ce.h_2 showResult) {
        be.a_2 adListener = this.listener;
        if (adListener != null) {
            adListener.onAdShown(adCompleteEvent, showResult);
        }
    }

    @Override
    public final void onImpressionRecorded(ce.f_2 adClickEvent) {
        be.a_2 adListener = this.listener;
        if (adListener != null) {
            adListener.onImpressionRecorded(adClickEvent);
        }
    }
}
