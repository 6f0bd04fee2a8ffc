package app.payment;

public final class ProfileViewModelFactory implements fr.d_2 {
    public final ViewModelFactory orchestrator;
    public final StateMachineFactory stateMachine;
    public final ms.a_2 analyticsConfigProvider;
    public final ms.a_2 notificationManagerProvider;
    public final ms.a_2 permissionCheckerProvider;

    /**
     * Providers are read by position: analyticsConfigProvider supplies the EventChannel,
     * notificationManagerProvider the FeatureFlags and permissionCheckerProvider the ConfigHolder.
     */
    public ProfileViewModelFactory(ModuleMarker module, ViewModelFactory orchestrator, StateMachineFactory stateMachine, ms.a_2 analyticsConfigProvider, ms.a_2 notificationManagerProvider, ms.a_2 permissionCheckerProvider) {
        this.orchestrator = orchestrator;
        this.stateMachine = stateMachine;
        this.analyticsConfigProvider = analyticsConfigProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
    }

    /**
     * Every call builds a new ProfileViewModel; each cast throws ClassCastException if a provider
     * yields another type.
     */
    @Override
    public final Object get() {
        PaymentRepository paymentRepository = (PaymentRepository) this.orchestrator.get();
        StateMachine stateMachineInstance = (StateMachine) this.stateMachine.get();
        EventChannel eventChannel = (EventChannel) this.analyticsConfigProvider.get();
        FeatureFlags featureFlags = (FeatureFlags) this.notificationManagerProvider.get();
        ConfigHolder configHolder = (ConfigHolder) this.permissionCheckerProvider.get();
        return (ProfileViewModel) fr.h_2.e(new ProfileViewModel(paymentRepository, stateMachineInstance, eventChannel, featureFlags, configHolder));
    }
}
