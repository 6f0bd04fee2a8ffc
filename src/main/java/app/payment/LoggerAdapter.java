/*
 * Bridges OkHttp's logging interceptor to SDK logging. Each message is written through
 * LogWriteBlock only when the SDK init config is present; otherwise log throws
 * MissingInitConfigException.
 */
package app.payment;

import spay.sdk.api.SPaySdkInitConfig;

public final class LoggerAdapter implements okhttp3.logging.HttpLoggingInterceptor.Logger {
    public final SettingsMarker configHolder;
    public final Marker2 owner;

    public LoggerAdapter(Marker2 marker2, SettingsMarker settingsMarker) {
        this.owner = marker2;
        this.configHolder = settingsMarker;
    }

    @Override
    public final void log(String str) {
        // The config is read on every call, so each message logged before init throws.
        SPaySdkInitConfig sPaySdkInitConfig = ((SdkSettings) this.configHolder).initConfig;
        if (sPaySdkInitConfig == null) {
            throw MissingInitConfigException.INSTANCE;
        }
        new LogMessageBlock(this, str);
        new LogWriteBlock(this, sPaySdkInitConfig, str).invoke();
    }
}
