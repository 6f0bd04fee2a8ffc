/*
 * Supplies a NoOpSensorListener by asking the held ParserModule for one on each get(), and turns a
 * null result into a NullPointerException.
 */
package app.di2;

import app.sensor.NoOpSensorListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsFactory implements Factory<NoOpSensorListener> {
  private final ParserModule module;

  public AnalyticsFactory(ParserModule module) {
    this.module = module;
  }

  @Override
  public NoOpSensorListener get() {
    return provideAnalytics(module);
  }

  /**
   * Static, so a caller holding only the module can get the value without a factory; nothing is
   * cached between calls.
   */
  public static NoOpSensorListener provideAnalytics(ParserModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideJsonParamParser());
  }
}
