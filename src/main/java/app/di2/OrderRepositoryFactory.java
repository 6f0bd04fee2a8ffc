package app.di2;

import app.payment.api.SdkOptionsRepository;
import app.tracking.Tracker;
import carddata.CardDataManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import secure.api.JweProvider;

/**
 * Produces a JweProvider from CardModule.provideCardRepository, using a CardDataManager, a Tracker
 * and an SdkOptionsRepository.
 */
public final class OrderRepositoryFactory implements Factory<JweProvider> {
  private final CardModule module;

  private final Provider<CardDataManager> cartProvider;

  private final Provider<Tracker> addressProvider;

  private final Provider<SdkOptionsRepository> configProvider;

  public OrderRepositoryFactory(CardModule module,
      Provider<CardDataManager> cartProvider,
      Provider<Tracker> addressProvider,
      Provider<SdkOptionsRepository> configProvider) {
    this.module = module;
    this.cartProvider = cartProvider;
    this.addressProvider = addressProvider;
    this.configProvider = configProvider;
  }

  public static OrderRepositoryFactory create(CardModule module,
      Provider<CardDataManager> cartProvider,
      Provider<Tracker> addressProvider,
      Provider<SdkOptionsRepository> configProvider) {
    return new OrderRepositoryFactory(module, cartProvider, addressProvider, configProvider);
  }

  /**
   * Arguments go to the module in this order: data manager, tracker, options. A null result throws
   * NullPointerException.
   */
  public static JweProvider provideOrderRepository(CardModule instance,
      CardDataManager cart, Tracker addressMapper, SdkOptionsRepository config) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardRepository(cart, addressMapper, config));
  }

  /**
   * All three providers are queried on every call before the module method runs. Nothing is kept
   * between calls.
   */
  @Override
  public JweProvider get() {
    return provideOrderRepository(module, cartProvider.get(), addressProvider.get(), configProvider.get());
  }
}
