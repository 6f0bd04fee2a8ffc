/*
 * Declares one track call with defaults for exception, priority and tag.
 */
package app.tracking

public interface Tracker {
    public abstract fun track(event: String, exception: Throwable? = null, priority: app.tracking.Tracker.LogPriority = LogPriority.DEBUG, tag: String = "Ecom Tracker")

    /**
     * Values match Android's log priority levels.
     */
    enum class LogPriority(val value: Int) {
        VERBOSE(2),
        DEBUG(3),
        INFO(4),
        WARNING(5),
        ERROR(6),
        ASSERT(7)
    }
}
