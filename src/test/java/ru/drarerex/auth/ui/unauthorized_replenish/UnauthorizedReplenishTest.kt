/*
 * Starts Koin by hand with the repository, storage, managers, auth and top-up modules plus a
 * module of fixed values, builds UnauthorizedReplenishActivity from its own makeIntent, and checks
 * that the top-up fragment is in containerLayout and shown. The API starts with the test instance,
 * and tearDown stops Koin before the API.
 */
package ru.drarerex.auth.ui.unauthorized_replenish

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.ScreenHost.Companion.unused
import backend.ScreenHost.Companion.waitFor
import com.miletra.gorod.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.auth.di.authModule
import ru.drarerex.core.model.entity.AppInfo
import ru.drarerex.managers.di.managersModule
import ru.drarerex.repo.di.repoModule
import ru.drarerex.storage.di.storageModule
import ru.drarerex.troika_replenish.di.troikaReplenishModule
import ru.drarerex.troika_replenish.ui.troika_replenish.TroikaReplenishFragment

// The Troika top-up without signing in, opened by its intent as the intro's "top up" opens it: the top-up
// screen stands in the activity's container.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnauthorizedReplenishTest {

    /**
     * The result of start is what tearDown stops.
     */
    private val api = GorodApiStandIn().start()

    @After
    fun tearDown() {
        stopKoin()
        api.stop()
    }

    @Test
    fun theTopUpOpensInTheActivitysContainer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // WorkManager is readied before Koin loads the modules.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        startKoin {
            androidContext(app)
            modules(repoModule, storageModule, managersModule, authModule, troikaReplenishModule, module {
                single { AppInfo(1, "test") }
                // The routers and widget manager are bound to unused so definitions that depend on
                // them resolve.
                single { unused<ru.drarerex.core.routers.IServicesRouter>() }
                single { unused<ru.drarerex.core.managers.IWidgetManager>() }
            })
        }
        // The theme is set before setup so inflation resolves AppTheme attributes.
        val activity = Robolectric.buildActivity(UnauthorizedReplenishActivity::class.java, UnauthorizedReplenishActivity.makeIntent(app))
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val screen = waitFor { activity.supportFragmentManager.findFragmentById(R.id.containerLayout) }
        // isShown also requires every ancestor to be visible and the view attached to a window.
        assertTrue(screen is TroikaReplenishFragment && screen.view?.isShown == true)
    }
}
