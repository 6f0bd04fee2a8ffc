/*
 * Turns failure information into MediatedAdRequestError values for the mediation listener:
 * Chartboost cache error codes map to codes 1, 3 or 4, invalid parameters get code 2, and internal
 * failures get code 1.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import com.chartboost.sdk.events.CacheError;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class AdRequestErrors {

    public static MediatedAdRequestError fromErrorCode(int errorCode, String message) {
        // A null message becomes "Unknown reason", as in ofInternal; ofInvalidParams passes its
        // message through unchanged.
        String finalMsg = message != null ? message : "Unknown reason";

        if (errorCode == CacheError.Code.INTERNAL.getErrorCode()) {
            return new MediatedAdRequestError(1, finalMsg);
        } else if (errorCode == CacheError.Code.INTERNET_UNAVAILABLE.getErrorCode()) {
            return new MediatedAdRequestError(3, finalMsg);
        } else if (errorCode == CacheError.Code.NETWORK_FAILURE.getErrorCode()) {
            return new MediatedAdRequestError(3, finalMsg);
        } else if (errorCode == CacheError.Code.NO_AD_FOUND.getErrorCode()) {
            return new MediatedAdRequestError(4, finalMsg);
        } else if (errorCode == CacheError.Code.ASSET_DOWNLOAD_FAILURE.getErrorCode()) {
            return new MediatedAdRequestError(3, finalMsg);
        } else {
            // Any code not matched above falls back to code 1, the same as INTERNAL.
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
