package app.payment;

public final class ViewStateFactory implements fr.d_2 {
    public final ViewModelFactory state;
    public final ms.a_2 repositoryProvider;

    public ViewStateFactory(ModuleMarker module, ViewModelFactory state, ms.a_2 repositoryProvider) {
        this.state = state;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        PaymentRepository paymentRepository = (PaymentRepository) this.state.get();
        EventChannel eventChannel = (EventChannel) this.repositoryProvider.get();
        return (StateHandler) fr.h_2.e(new StateHandler(paymentRepository, eventChannel));
    }
}
