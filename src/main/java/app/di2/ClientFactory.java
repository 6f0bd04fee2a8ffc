package app.di2;

import android.content.Context;
import app.core.ImageLoadLauncher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ClientFactory implements Factory<ImageLoadLauncher> {

  /**
   * Returns the result of the module's provideApiService, and throws NullPointerException rather
   * than returning null.
   */
  public static ImageLoadLauncher provideClient(ApiModule instance, Context context, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(context, okHttpClient));
  }
}
