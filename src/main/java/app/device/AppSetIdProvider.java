/*
 * Binds the shared app set ID collection logic to the app-scoped data key, passing the context and
 * cache through.
 */
package app.device;

import android.content.Context;

import androidx.annotation.NonNull;

class AppSetIdProvider extends BaseAppSetIdProvider {
    AppSetIdProvider(@NonNull Context context, @NonNull Cache cache) {
        super(signal.DataKey.AppSetIdScopeApp, context, cache);
    }
}
