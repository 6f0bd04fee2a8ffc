package app.device;

import android.os.SystemClock;

/**
 * Use elapsedRealtime for intervals: it keeps counting through deep sleep and ignores wall-clock
 * changes, unlike currentTimeMillis.
 */
public final class Clock {

    /**
     * Returns milliseconds since boot, including time spent in deep sleep.
     *
     * @return milliseconds since boot.
     */
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Returns the current time in milliseconds since Jan 1, 1970.
     */
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
