/*
 * start brings up the server, the test WorkManager and Koin, in that order, and hands back the
 * server. stop undoes it with Koin first, then the server. Each start needs a matching stop (or
 * stopKoin), because startKoin cannot run while a Koin context is still open.
 */
package ru.drarerex.goods

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.drarerex.core.managers.IWidgetManager
import ru.drarerex.core.model.entity.AppInfo
import ru.drarerex.di.platformLocationModule
import ru.drarerex.managers.di.managersModule
import ru.drarerex.repo.di.repoModule
import ru.drarerex.storage.di.storageModule

/** The real data/storage/managers modules plus a feature's module, on the API stand-in (AppInfo and the widget manager come from App's modules). */
object FeatureGraph {
    fun start(part: Module): GorodApiStandIn {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val api = GorodApiStandIn().start()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        startKoin {
            androidContext(app)
            modules(storageModule, managersModule, platformLocationModule, repoModule, part, module {
                single { AppInfo(1, "test") }
                // The widget manager's only method does nothing here.
                single<IWidgetManager> { object : IWidgetManager { override fun updateWidgetData() {} } }
            })
        }
        // Returned so that the caller can pass it to stop.
        return api
    }

    fun stop(api: GorodApiStandIn) {
        stopKoin()
        api.stop()
    }
}
