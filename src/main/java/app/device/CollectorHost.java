/*
 * Declares what a host supplies to collectors: a per-Context support check and collector factory,
 * plus a config source, an enabled flag and a policy object.
 */
package app.device;

import android.content.Context;

import androidx.annotation.NonNull;

public interface CollectorHost {
    boolean isSupported(@NonNull Context context);

    @NonNull
    zone.bi.mobile.fingerprint.impl.cs.Collector createCollector(@NonNull Context context);

    @NonNull
    IntSource getConfig();

    boolean isEnabled();

    @NonNull
    SignalStrength getPolicy();
}
