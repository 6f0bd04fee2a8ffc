/*
 * Resolves the Context provider on every get() and rejects a null LogFileManager from the module
 * with NullPointerException. Nothing is cached between calls.
 */
package app.di2;

import android.content.Context;
import app.logging.LogFileManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds LogFileManager from an Android Context through CardDataModule.provideContextInfo.
 */
public final class StorageFactory implements Factory<LogFileManager> {
  private final CardDataModule module;

  /**
   * Queried only inside get(), never at construction.
   */
  private final Provider<Context> contextProvider;

  public StorageFactory(CardDataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static StorageFactory create(CardDataModule module,
      Provider<Context> contextProvider) {
    return new StorageFactory(module, contextProvider);
  }

  /**
   * Static, so a caller that already has a Context can obtain the LogFileManager without building
   * a factory.
   */
  public static LogFileManager provideStorage(CardDataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideContextInfo(context));
  }

  @Override
  public LogFileManager get() {
    return provideStorage(module, contextProvider.get());
  }
}
