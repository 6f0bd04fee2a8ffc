/*
 * Adapts an EventReporter for the data collectors. Messages about a data key are formatted as
 * "KEY:message", failures are graded by exception type, and getEntries exposes the reporter's
 * entries as a read-only collection.
 */
package app.device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Collections;
import java.util.Locale;

public final class InfoLogger {
    private final EventReporter logger;

    public InfoLogger(@NonNull EventReporter eventReporter) {
        this.logger = eventReporter;
    }

    private static String formatLogMessage(@NonNull Object object, @Nullable Object object2) {
        // Locale.ROOT keeps the format independent of the device locale. A null message prints as
        // "null", e.g. "SSID:null".
        return String.format(Locale.ROOT, "%s:%s", new Object[]{object, object2});
    }

    public LogSource getEntries() {
        return new LogSource(){

            @Override
            public Collection<LogEntry> getEntries() {
                // Each call wraps whatever the reporter returns at that moment, and the wrapper
                // rejects changes.
                return Collections.unmodifiableCollection(InfoLogger.this.logger.getEntries());
            }
        };
    }

    public void logError(@NonNull DataKey dataKey, @NonNull ProviderException2 providerException2) {
        LogLevel logLevel;
        int type;
        // Permission and provider failures are reported as warnings with type 3, and every other
        // exception is reported as info with type 2.
        if (providerException2 instanceof PermissionNotGrantedException || providerException2 instanceof ProviderException) {
            logLevel = LogLevel.Warning;
            type = 3;
        } else {
            logLevel = LogLevel.Info;
            type = 2;
        }
        this.logger.report(logLevel, InfoLogger.formatLogMessage(dataKey, providerException2.getMessage()), type);
    }

    public void log(@NonNull DataKey dataKey, @NonNull LogLevel logLevel, @NonNull String string, int n) {
        this.logger.report(logLevel, InfoLogger.formatLogMessage(dataKey, string), n);
    }

    public void logInfo(@NonNull String string) {
        // Plain messages carry no data-key prefix and use type 0.
        this.logger.report(LogLevel.Info, string, 0);
    }

}
