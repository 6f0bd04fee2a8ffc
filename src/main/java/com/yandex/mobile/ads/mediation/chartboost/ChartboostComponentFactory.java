package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

public final class ChartboostComponentFactory {

    public final os.m_2 bootstrap = os.n_2.a(BootstrapInitializer.INSTANCE);

    /**
     * Receives this factory while it is still being constructed, so display, sdkSettings and
     * errorReporter are still null at this point.
     */
    public final os.m_2 requestSender = os.n_2.a(new RequestSenderInitializer(this));

    public final os.m_2 display = os.n_2.a(DisplayInitializer.INSTANCE);

    public final os.m_2 sdkSettings = os.n_2.a(SdkSettingsInitializer.INSTANCE);

    public final os.m_2 errorReporter = os.n_2.a(ErrorReporterInitializer.INSTANCE);

    /**
     * Each call makes a new loader and a new VersionGate. The other four dependencies come from
     * this factory's fields.
     */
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
