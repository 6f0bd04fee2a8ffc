/*
 * Holds one tracker and one dependency component in companion fields that every instance shares.
 * init builds the component once from a context and a single coroutine scope. getTracker creates
 * the tracker on the first call with a log sink, then returns that same tracker on every later
 * call.
 */
package app.tracking

import android.content.Context
import app.di.TrackerComponent
import app.di.TrackerComponents
import app.logging.LogSink
import app.logging.LogcatTree
import app.tracker.DefaultTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import kotlin.jvm.Synchronized
import kotlin.jvm.Volatile

public class TrackerProvider {

    companion object {
        @Volatile
        private var instance: TrackerProvider? = null

        @Volatile
        private var tracker: Tracker? = null

        @Volatile
        private var component: TrackerComponent? = null

        private var scope: CoroutineScope = CoroutineScope(Job())

        @Synchronized
        public final fun getInstance(): TrackerProvider? {
            if (instance == null) {
                instance = TrackerProvider()
            }
            return instance
        }

        public final fun getComponent(): TrackerComponent? {
            return component
        }

    }

    // Builds other than debug and proxy log straight to logcat
    private final fun createSource(): LogSink? {
        val locale = Locale.ROOT
        // Lowercasing with the root locale keeps the match independent of the device locale. Only
        // a string containing debug or proxy falls through to the component's sink, which is null
        // before init has run.
        if (!"release".lowercase(locale).contains("debug")
                && !"release".lowercase(locale).contains("proxy")) {
            return LogcatTree()
        }
        return component?.logSink()
    }

    @Synchronized
    private fun initComponent(context: Context) {
        // Only the first context is used; later calls keep the existing component.
        if (component != null) {
            return
        }
        component = TrackerComponents.builder().context(context).scope(scope).build()
    }

    @Synchronized
    fun getTracker(): Tracker? {
        val source = createSource()
        var tracker = TrackerProvider.tracker
        // A sink is computed on every call, but only the first call's sink reaches the tracker, so
        // running init afterwards does not change it.
        if (tracker == null) {
            TrackerProvider.tracker = DefaultTracker(source)
            tracker = TrackerProvider.tracker
        }
        return tracker
    }

    @Synchronized
    fun init(context: Context) {
        initComponent(context)
    }

}
