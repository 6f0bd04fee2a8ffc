package app.payment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import scope.CoroutineScope;
import scope.MainDispatcher;
import scope.ScopeFactory;

public final class ApiServiceProvider implements Provider {
    public final AppModule appModule;

    public ApiServiceProvider(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public final Object get() {
        appModule.getClass();
        return (CoroutineScope) Preconditions.checkNotNullFromProvides(ScopeFactory.create(MainDispatcher.get()));
    }
}
