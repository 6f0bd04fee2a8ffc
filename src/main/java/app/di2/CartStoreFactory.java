/*
 * Supplies the CardDataManager type that OrderRepositoryFactory takes as input, by calling
 * CardDataModule.provideCardDataManager on each get().
 */
package app.di2;

import carddata.CardDataManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartStoreFactory implements Factory<CardDataManager> {
  private final CardDataModule module;

  public CartStoreFactory(CardDataModule module) {
    this.module = module;
  }

  public static CartStoreFactory create(CardDataModule module) {
    return new CartStoreFactory(module);
  }

  /**
   * Static, so a caller holding only the module can get the value without a factory; a null from
   * the module becomes a NullPointerException.
   */
  public static CardDataManager provideCartStore(CardDataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardDataManager());
  }

  @Override
  public CardDataManager get() {
    return provideCartStore(module);
  }
}
