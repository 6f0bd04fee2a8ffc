package com.yandex.mobile.ads.mediation.chartboost;

import com.chartboost.sdk.Chartboost;

import com.monetization.ads.mediation.base.MediatedAdapterInfo;

public final class AdapterInfoProvider {

    public final ChartboostSdk sdk;

    public AdapterInfoProvider(ChartboostSdk sdk) {
        this.sdk = sdk;
    }

    public final MediatedAdapterInfo buildAdapterInfo() {
        MediatedAdapterInfo.Builder builder = new MediatedAdapterInfo.Builder();
        builder.setAdapterVersion("9.3.1.27");
        builder.setNetworkName("chartboost");

        String sdkVersion = null;
        // Any Throwable or null result from the version lookup, and any value isBlank accepts, is
        // reported as the literal string "null".
        try {
            sdkVersion = Chartboost.getSDKVersion();
        } catch (Throwable ignored) {

        }

        if (sdkVersion == null || kotlin.text.StringsKt.isBlank(sdkVersion)) {
            sdkVersion = "null";
        }
        builder.setNetworkSdkVersion(sdkVersion);

        return builder.build();
    }
}
