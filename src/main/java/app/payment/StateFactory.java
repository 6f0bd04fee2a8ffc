/*
 * Dagger factory that builds a new PaymentFlowUseCase on every get from a PaymentRepository and an
 * EventChannel. The instance is returned directly, without checkNotNullFromProvides.
 */
package app.payment;

public final class StateFactory implements dagger.internal.Factory {
    public final ViewModelFactory stateProvider;
    public final javax.inject.Provider eventChannelProvider;

    public StateFactory(ViewModelFactory stateMachineProvider, javax.inject.Provider eventChannelProvider) {
        this.stateProvider = stateMachineProvider;
        this.eventChannelProvider = eventChannelProvider;
    }

    @Override
    public final Object get() {
        // Despite its name, stateProvider is the ViewModelFactory that supplies the
        // PaymentRepository.
        PaymentRepository paymentRepository = (PaymentRepository) this.stateProvider.get();
        EventChannel eventChannel = (EventChannel) this.eventChannelProvider.get();
        return new PaymentFlowUseCase(paymentRepository, eventChannel);
    }
}
