/*
 * Dagger factory that builds a new StateHandler on every get. The PaymentRepository comes from the
 * ViewModelFactory field named state, and the EventChannel comes from the provider named
 * repositoryProvider. The module argument is not kept.
 */
package app.payment;

public final class ViewStateFactory implements dagger.internal.Factory {
    public final ViewModelFactory state;
    public final javax.inject.Provider repositoryProvider;

    public ViewStateFactory(ModuleMarker module, ViewModelFactory state, javax.inject.Provider repositoryProvider) {
        this.state = state;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        PaymentRepository paymentRepository = (PaymentRepository) this.state.get();
        EventChannel eventChannel = (EventChannel) this.repositoryProvider.get();
        return (StateHandler) dagger.internal.Preconditions.checkNotNullFromProvides(new StateHandler(paymentRepository, eventChannel));
    }
}
