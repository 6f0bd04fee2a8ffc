/*
 * Supplies the JweProvider type that FlowFactory consumes, built by
 * CardModule.provideCardRepository from a CardDataManager, a Tracker and SDK options. The
 * CardDataManager input is the type CartStoreFactory produces, so the types line up from
 * CardDataModule through this factory to the encrypted payment use case. Each get() resolves its
 * three providers in field order before one module call. A null result throws
 * NullPointerException.
 */
package app.di2;

import app.payment.api.SdkOptionsRepository;
import app.tracking.Tracker;
import carddata.CardDataManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import secure.api.JweProvider;

public final class OrderRepositoryFactory implements Factory<JweProvider> {
  private final CardModule module;

  private final Provider<CardDataManager> cardDataManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<SdkOptionsRepository> configProvider;

  public OrderRepositoryFactory(CardModule module,
      Provider<CardDataManager> cardDataManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<SdkOptionsRepository> configProvider) {
    this.module = module;
    this.cardDataManagerProvider = cardDataManagerProvider;
    this.trackerProvider = trackerProvider;
    this.configProvider = configProvider;
  }

  public static OrderRepositoryFactory create(CardModule module,
      Provider<CardDataManager> cardDataManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<SdkOptionsRepository> configProvider) {
    return new OrderRepositoryFactory(module, cardDataManagerProvider, trackerProvider, configProvider);
  }

  public static JweProvider provideOrderRepository(CardModule instance,
      CardDataManager cardDataManager, Tracker tracker, SdkOptionsRepository config) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardRepository(cardDataManager, tracker, config));
  }

  @Override
  public JweProvider get() {
    // Nothing is cached, so every call resolves the CardDataManager again and calls the module
    // again.
    return provideOrderRepository(module, cardDataManagerProvider.get(), trackerProvider.get(), configProvider.get());
  }
}
