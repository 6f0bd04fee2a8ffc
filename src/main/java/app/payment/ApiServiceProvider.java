/*
 * Dagger provider that creates a new coroutine scope bound to the main dispatcher on each call;
 * the module is only null-checked.
 */
package app.payment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ApiServiceProvider implements Provider {
    public final AppModule appModule;

    public ApiServiceProvider(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public final Object get() {
        // getClass() here only forces a NullPointerException when the module is null.
        appModule.getClass();
        return (CoroutineScope) Preconditions.checkNotNullFromProvides(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()));
    }
}
