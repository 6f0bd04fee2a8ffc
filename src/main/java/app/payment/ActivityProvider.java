/*
 * Supplies the navigation host by reading the component implementation's own provider on every get
 * call and failing if that provider yields null. The stored component must be an AppComponentImpl,
 * or the cast throws.
 */
package app.payment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/** Provides the NavigationHost held by the app component. */
public final class ActivityProvider implements Provider<NavigationHost> {
    public final AppComponent appComponent;

    public ActivityProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public NavigationHost get() {
        return Preconditions.checkNotNullFromComponent(((AppComponentImpl) appComponent).componentProvider.get());
    }
}
