/*
 * Holds a UseCaseModule and two providers. Each get() resolves the ConfigApi before the
 * ServerIpStore and hands both to UseCaseModule.provideIpAddressUseCase. A null from the module
 * becomes a NullPointerException, and no result is kept between calls.
 */
package app.di2;

import app.payment.api.ConfigApi;
import app.store.ServerIpStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import useCase.GetIpAddressUseCase;

/**
 * Produces a GetIpAddressUseCase from a ConfigApi and a ServerIpStore.
 */
public final class UseCaseFactory implements Factory<GetIpAddressUseCase> {
  private final UseCaseModule module;

  /**
   * Carries the same ConfigApi type that ScreenFactory takes first; this provider is read only
   * inside get().
   */
  private final Provider<ConfigApi> stateProvider;

  private final Provider<ServerIpStore> serviceProvider;

  public UseCaseFactory(UseCaseModule module, Provider<ConfigApi> stateProvider,
      Provider<ServerIpStore> serviceProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.serviceProvider = serviceProvider;
  }

  public static UseCaseFactory create(UseCaseModule module, Provider<ConfigApi> stateProvider,
      Provider<ServerIpStore> serviceProvider) {
    return new UseCaseFactory(module, stateProvider, serviceProvider);
  }

  /**
   * The two parameter types differ, so swapping them fails to compile.
   */
  public static GetIpAddressUseCase provideUseCase(UseCaseModule instance, ConfigApi state,
      ServerIpStore service) {
    return Preconditions.checkNotNullFromProvides(instance.provideIpAddressUseCase(state, service));
  }

  @Override
  public GetIpAddressUseCase get() {
    return provideUseCase(module, stateProvider.get(), serviceProvider.get());
  }
}
