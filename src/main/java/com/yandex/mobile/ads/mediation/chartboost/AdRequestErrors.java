package com.yandex.mobile.ads.mediation.chartboost;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class AdRequestErrors {

    public static MediatedAdRequestError fromErrorCode(int errorCode, String message) {
        // A null message is replaced. ofInvalidParams below does not do this and passes null
        // through.
        String finalMsg = message != null ? message : "Unknown reason";

        if (errorCode == ce.a_2.a_3.INTERNAL.g()) {
            return new MediatedAdRequestError(1, finalMsg);
        } else if (errorCode == ce.a_2.a_3.INTERNET_UNAVAILABLE.g()) {
            return new MediatedAdRequestError(3, finalMsg);
        } else if (errorCode == ce.a_2.a_3.NETWORK_FAILURE.g()) {
            return new MediatedAdRequestError(3, finalMsg);
        } else if (errorCode == ce.a_2.a_3.NO_AD_FOUND.g()) {
            return new MediatedAdRequestError(4, finalMsg);
        } else if (errorCode == ce.a_2.a_3.ASSET_DOWNLOAD_FAILURE.g()) {
            return new MediatedAdRequestError(3, finalMsg);
        } else {
            return new MediatedAdRequestError(1, finalMsg);
        }
    }

    public static MediatedAdRequestError ofInvalidParams(String message) {
        return new MediatedAdRequestError(2, message);
    }

    public static MediatedAdRequestError ofInternal(String message) {
        String finalMsg = message != null ? message : "Unknown reason";
        return new MediatedAdRequestError(1, finalMsg);
    }
}
