/*
 * Supplies an ImageLoadLauncher built by ApiModule.provideApiService from an Android Context and
 * an OkHttpClient, both pulled from providers on every get().
 */
package app.di2;

import android.content.Context;
import app.core.ImageLoadLauncher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ClientFactory implements Factory<ImageLoadLauncher> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ClientFactory(ApiModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ImageLoadLauncher get() {
    return provideClient(module, contextProvider.get(), okHttpClientProvider.get());
  }

  /**
   * In get() the Context is resolved before the OkHttpClient. A null returned by the module is
   * rejected with a NullPointerException rather than passed on.
   */
  public static ImageLoadLauncher provideClient(ApiModule instance, Context context, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(context, okHttpClient));
  }
}
