/*
 * Dagger factory that builds a new ProfileViewModel on every get. It uses a PaymentRepository from
 * the orchestrator factory, a StateMachine from the state-machine factory, and an EventChannel,
 * FeatureFlags and ConfigHolder from three providers.
 */
package app.payment;

public final class ProfileViewModelFactory implements dagger.internal.Factory {
    public final ViewModelFactory orchestrator;
    public final StateMachineFactory stateMachine;
    public final javax.inject.Provider analyticsConfigProvider;
    public final javax.inject.Provider notificationManagerProvider;
    public final javax.inject.Provider permissionCheckerProvider;

    public ProfileViewModelFactory(ModuleMarker module, ViewModelFactory orchestrator, StateMachineFactory stateMachine, javax.inject.Provider analyticsConfigProvider, javax.inject.Provider notificationManagerProvider, javax.inject.Provider permissionCheckerProvider) {
        this.orchestrator = orchestrator;
        this.stateMachine = stateMachine;
        this.analyticsConfigProvider = analyticsConfigProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
    }

    @Override
    public final Object get() {
        PaymentRepository paymentRepository = (PaymentRepository) this.orchestrator.get();
        StateMachine stateMachineInstance = (StateMachine) this.stateMachine.get();
        // The provider field names do not match what they supply. analyticsConfigProvider gives
        // the EventChannel, notificationManagerProvider gives the FeatureFlags, and
        // permissionCheckerProvider gives the ConfigHolder. The casts decide the types, so wiring
        // must pass the providers in this order or get fails with ClassCastException.
        EventChannel eventChannel = (EventChannel) this.analyticsConfigProvider.get();
        FeatureFlags featureFlags = (FeatureFlags) this.notificationManagerProvider.get();
        ConfigHolder configHolder = (ConfigHolder) this.permissionCheckerProvider.get();
        // Each call resolves all five dependencies again, so provider scoping decides what view
        // models share.
        return (ProfileViewModel) dagger.internal.Preconditions.checkNotNullFromProvides(new ProfileViewModel(paymentRepository, stateMachineInstance, eventChannel, featureFlags, configHolder));
    }
}
