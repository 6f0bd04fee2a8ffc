package app.payment;

public final class StateFactory implements fr.d_2 {
    public final ViewModelFactory stateProvider;
    public final ms.a_2 eventChannelProvider;

    /**
     * stateMachineProvider is stored as stateProvider and yields the PaymentRepository.
     */
    public StateFactory(ViewModelFactory stateMachineProvider, ms.a_2 eventChannelProvider) {
        this.stateProvider = stateMachineProvider;
        this.eventChannelProvider = eventChannelProvider;
    }

    @Override
    public final Object get() {
        PaymentRepository paymentRepository = (PaymentRepository) this.stateProvider.get();
        EventChannel eventChannel = (EventChannel) this.eventChannelProvider.get();
        return new PaymentFlowUseCase(paymentRepository, eventChannel);
    }
}
