/*
 * Starts its own Koin graph from the repo, storage, managers and profile modules plus a test
 * module, signs in, and opens the settings fragment through IProfileRouter in a ScreenHost. setUp
 * then waits until SettingsViewModel has finished loading. Most tests send actions to that model
 * and read what the host recorded or showed. The deletion test instead builds
 * AccountDeletingViewModel straight from the graph, and it stops the server only after the model's
 * first load.
 */
package ru.drarerex.profile.ui.settings

import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.ScreenHost
import backend.ScreenHost.Companion.unused
import backend.ScreenHost.Companion.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.core.model.entity.AppInfo
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.routers.IProfileRouter
import ru.drarerex.core_ui.ui.date_picker.HoloDatePickerDialog
import ru.drarerex.managers.di.managersModule
import ru.drarerex.profile.di.profileModule
import ru.drarerex.profile.ui.account_deleting.AccountDeletingFragment
import ru.drarerex.profile.ui.account_deleting.AccountDeletingViewAction
import ru.drarerex.profile.ui.account_deleting.AccountDeletingViewModel
import ru.drarerex.repo.di.repoModule
import ru.drarerex.storage.di.storageModule

// The profile settings as the profile router opens them: the buttons lead where they name (the phone's change:
// ChangePhoneTest), and the birthday picked in the date picker fills the field; an account deletion that fails shows its error.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsJobTest {

    private val api = GorodApiStandIn()
    /**
     * Both are set in setUp, once the fragment is open and its view model has been found.
     */
    private lateinit var host: ScreenHost
    private lateinit var model: SettingsViewModel

    @Before
    fun setUp() {
        api.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val koin = startKoin {
            androidContext(app)
            modules(repoModule, storageModule, managersModule, profileModule, module {
                single { AppInfo(1, "test") }
                single { unused<ru.drarerex.core.routers.IMarketRouter>() }
                single { unused<ru.drarerex.core.routers.IHelpRouter>() }
                single { unused<ru.drarerex.core.routers.IOnboardingRouter>() }
                single { unused<ru.drarerex.core.routers.IPromoCodesRouter>() }
                single { unused<ru.drarerex.core.routers.ITroikaReplenishRouter>() }
                single { unused<ru.drarerex.core.managers.IWidgetManager>() }
            })
        }.koin
        // Signs in after the graph starts and before the settings fragment is created.
        backend.signIn(api)
        val fragment = koin.get<IProfileRouter>().getSettingsFragment()
        host = ScreenHost.open(fragment)
        @Suppress("RestrictedApi")
        model = waitFor { fragment.viewModelStore.let { s -> s.keys().firstNotNullOfOrNull { s[it] as? SettingsViewModel } } }!!
        // The result is dropped; this only waits until the first load has ended.
        waitFor { model.container.stateFlow.value.screenState.takeIf { it !is ScreenState.Loading } }
    }

    @After
    fun tearDown() {
        stopKoin()
        api.stop()
    }

    @Test
    fun techSupportAndDeleteAccountOpenTheirScreens() {
        model.process(SettingsViewAction.OnTechSupportClick)
        // host.actions collects the navigation actions the screen sends; the latest should be the
        // call centre.
        assertEquals(MainNavigationAction.OpenCallCenter, waitFor { host.actions.lastOrNull() })
        model.process(SettingsViewAction.OnDeleteAccountClick)
        // Deleting the account pushes a fragment rather than opening a link.
        val pushed = waitFor { host.actions.filterIsInstance<MainNavigationAction.PushFragment>().firstOrNull() }!!
        assertEquals(AccountDeletingFragment::class.java, pushed.fragment.javaClass)
    }

    @Test
    fun theDatePickedForTheBirthdayFillsTheField() {
        model.process(SettingsViewAction.OnBirthdayClick)
        // The `as` fails the test if no dialog appears before waitFor gives up.
        val picker = waitFor { host.supportFragmentManager.fragments.filterIsInstance<HoloDatePickerDialog>().firstOrNull()?.dialog }
            as DatePickerDialog
        // DatePicker months are zero-based, so 4 is May and the field reads 17.05.1990.
        picker.updateDate(1990, 4, 17)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("17.05.1990", waitFor { model.container.stateFlow.value.birthdayInput.value.text.takeIf { it == "17.05.1990" } })
    }

    @Test
    fun anAccountDeletionWhoseConnectionFailsShowsTheError() {
        // the screen's view model alone: its loading view's endless animation never lets the looper idle
        val deleting = AccountDeletingViewModel(GlobalContext.get().get(), GlobalContext.get().get())
        runBlocking { deleting.container.stateFlow.first() }
        // Waits for the first load to end while the server is still up, so the failure below comes
        // from the delete call alone.
        waitFor { deleting.container.stateFlow.value.screenState.takeIf { it == ScreenState.None } }!!
        api.stop() // the connection is lost
        deleting.process(AccountDeletingViewAction.OnDeleteClick)
        // Compares classes, because an Error carries data of its own.
        assertEquals(ScreenState.Error::class.java, waitFor { deleting.container.stateFlow.value.screenState.takeIf { it is ScreenState.Error } }?.javaClass)
    }
}
