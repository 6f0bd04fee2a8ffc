/*
 * Static setters that write an options repository into the challenge fragment's preferences field
 * and a tracker into its logger field.
 */
package app.binding;

import app.payment.api.SdkOptionsRepository;
import app.tracking.Tracker;

/** Injects needed dependencies into EcomChallengeFragment. */
public final class SessionBinder {
    public static void setCallback(EcomChallengeFragment fragment, SdkOptionsRepository callback) {
        fragment.preferences = callback;
    }

    public static void setListener(EcomChallengeFragment fragment, Tracker listener) {
        fragment.logger = listener;
    }

}
