/*
 * Supplies a SignalClient built from the context by SignalClients.create, passing it through
 * checkNotNull with a message for the case where the result is null.
 */
package app.device;

import android.content.Context;

public final class TelephonyModule implements inject.ProvidesFactory<signal.SignalClient> {

    public static signal.SignalClient provide(Context context) {
        return inject.ProvideChecks.checkNotNull(SignalClients.create(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
