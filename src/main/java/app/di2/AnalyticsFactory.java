package app.di2;

import app.sensor.NoOpSensorListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsFactory implements Factory<NoOpSensorListener> {

  /**
   * Fails with NullPointerException if provideJsonParamParser returns null.
   */
  public static NoOpSensorListener provideAnalytics(ParserModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideJsonParamParser());
  }
}
