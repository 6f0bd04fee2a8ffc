/*
 * Creates ChartboostLoader instances from lazily built shared parts. The request sender, display,
 * SDK settings and error reporter are each computed on first use and reused by every later loader
 * from the same factory. Each loader gets its own new VersionGate.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

public final class ChartboostComponentFactory {

    public final kotlin.Lazy bootstrap = kotlin.LazyKt.lazy(BootstrapInitializer.INSTANCE);

    public final kotlin.Lazy requestSender = kotlin.LazyKt.lazy(new RequestSenderInitializer(this));

    public final kotlin.Lazy display = kotlin.LazyKt.lazy(DisplayInitializer.INSTANCE);

    public final kotlin.Lazy sdkSettings = kotlin.LazyKt.lazy(SdkSettingsInitializer.INSTANCE);

    public final kotlin.Lazy errorReporter = kotlin.LazyKt.lazy(ErrorReporterInitializer.INSTANCE);

    public final ChartboostLoader createLoader(Context context) {
        return new ChartboostLoader(
                context,
                (RequestSender) this.requestSender.getValue(),
                (Display) this.display.getValue(),
                (SdkSettings) this.sdkSettings.getValue(),
                (ErrorReporter) this.errorReporter.getValue(),
                new VersionGate());
    }
}
