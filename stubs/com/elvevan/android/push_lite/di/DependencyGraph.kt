// Stand-in for the Edna push_lite SDK's dependency graph (not served): one graph per process that
// fills the @Inject fields of the SDK's workers.
package com.elvevan.android.push_lite.di

import android.content.Context
import com.elvevan.android.push_lite.MessageReadWorker
import com.elvevan.android.push_lite.NotificationHandlingActivity
import com.elvevan.android.push_lite.reporting.ErrorReporter
import com.elvevan.android.push_lite.repository.PushRepository
import com.elvevan.android.push_lite.settings.AppConfig
import com.elvevan.android.push_lite.settings.PushSettings

class DependencyGraph(
    val repository: PushRepository = PushRepository(),
    val config: AppConfig = AppConfig(),
    val pushSettings: PushSettings = PushSettings(),
    val errorReporter: ErrorReporter = ErrorReporter(),
) {
    fun inject(worker: MessageReadWorker) {
        worker.repository = repository
        worker.config = config
        worker.idProvider = pushSettings
        worker.errorReporter = errorReporter
    }

    fun inject(activity: NotificationHandlingActivity) {
        activity.pushService = config
    }

    /** The SDK's entry point as the Java side reaches it: DependencyGraph.graph.getComponent(context). */
    object Graph {
        fun getComponent(context: Context): DependencyGraph = get(context)
    }

    companion object {
        @JvmField
        val graph = Graph

        @Volatile
        var instance: DependencyGraph? = null

        fun get(context: Context): DependencyGraph =
            instance ?: synchronized(this) { instance ?: DependencyGraph().also { instance = it } }
    }
}
