/*
 * Runs the insurance application form under Robolectric against a GorodApiStandIn server, with
 * Koin started for each test. The activity is built from the intent that IInsuranceRouter returns
 * for an application id. The tests type into the field rows the form adds to fieldsLayout. They
 * then watch whether actionTextView is enabled and follow the row's error text, the activity
 * finishing, or the latest toast.
 */
package ru.drarerex.insurance

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.ScreenHost.Companion.unused
import backend.ScreenHost.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.drarerex.core.model.entity.AppInfo
import ru.drarerex.core.routers.IInsuranceRouter
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.insurance.di.insuranceModule
import ru.drarerex.insurance.ui.InsuranceActivity
import ru.drarerex.managers.di.managersModule
import ru.drarerex.repo.di.repoModule
import ru.drarerex.storage.di.storageModule

// Insurance: the application form opens through IInsuranceRouter and shows the fields the API
// gives; the action waits for every field; a field the server refuses shows its error and disables
// the action again; an unknown application ends in the error toast.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InsuranceJobTest {

    /**
     * A new server is started for each test method's instance and is stopped in tearDown.
     */
    private val api = GorodApiStandIn().start()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        startKoin {
            androidContext(app)
            modules(storageModule, managersModule, repoModule, insuranceModule, module {
                single { AppInfo(1, "test") }
                // IMarketRouter is bound to what ScreenHost.unused() returns, so definitions that
                // depend on it can resolve.
                single<IMarketRouter> { unused() }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        api.stop()
    }

    private fun open(id: Long): InsuranceActivity {
        val intent = GlobalContext.get().get<IInsuranceRouter>().getInsuranceActivity(app, id)
        // setup() drives the activity through create, start and resume, so its views exist when
        // the test reads them.
        return Robolectric.buildActivity(InsuranceActivity::class.java, intent).setup().get()
    }

    @Test
    fun formOpensThroughTheRouterAndTheServerChecksThePhone() {
        val activity = open(1)
        val title = activity.findViewById<TextView>(R.id.titleTextView)
        waitFor { title.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("Travel insurance", title.text.toString())
        assertEquals("Cancel", activity.findViewById<TextView>(R.id.cancelTextView).text.toString())
        val fields = activity.findViewById<android.view.ViewGroup>(R.id.fieldsLayout)
        val action = activity.findViewById<View>(R.id.actionTextView)
        // Application 1 yields two field rows: the name first, then the phone.
        assertEquals(2, fields.childCount)
        assertFalse(action.isEnabled)

        fields.getChildAt(0).findViewById<EditText>(R.id.editText).setText("Ann")
        // These checks run right after setText with no waiting, so the action's enabled state
        // follows the text at once.
        assertFalse(action.isEnabled)
        fields.getChildAt(1).findViewById<EditText>(R.id.editText).setText("12345")
        // A five-digit phone still enables the action: the form only checks that every field is
        // filled, and the digit count is left to the server.
        assertTrue(action.isEnabled)

        action.performClick()
        val error = fields.getChildAt(1).findViewById<TextView>(R.id.errorTextView)
        // The server's refusal comes back asynchronously and shows under the phone row.
        assertEquals("The phone has 11 digits", waitFor { error.text.toString().takeIf { it.isNotEmpty() } })
        // Once an error shows, the action stays disabled even though both fields are filled.
        assertFalse(action.isEnabled)

        fields.getChildAt(1).findViewById<EditText>(R.id.editText).setText("79990001122")
        // Editing the refused field enables the action again.
        assertTrue(action.isEnabled)
        action.performClick()
        // The accepted form finishes the activity, which is polled because the answer comes back
        // asynchronously.
        assertEquals(true, waitFor { activity.isFinishing.takeIf { it } })
    }

    @Test
    fun unknownApplicationShowsTheConnectionError() {
        open(2)
        // The server does not know application 2, and the form answers with the connection-error
        // toast.
        assertEquals(app.getString(R.string.toast_connection_error), waitFor { ShadowToast.getTextOfLatestToast() })
    }
}
