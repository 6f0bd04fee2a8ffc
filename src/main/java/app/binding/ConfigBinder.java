/*
 * Static setters that assign an options repository and a tracker directly into a fragment's
 * fields, one field per call, so an injector can fill them.
 */
package app.binding;

import app.payment.api.SdkOptionsRepository;
import app.tracking.Tracker;

/** Injects needed dependencies into Ecom3DsMethodFragment. */
public final class ConfigBinder {
    public static void setCallback(Ecom3DsMethodFragment fragment, SdkOptionsRepository callback) {
        fragment.sdkOptionsRepository = callback;
    }

    public static void setListener(Ecom3DsMethodFragment fragment, Tracker listener) {
        fragment.tracker = listener;
    }

}
