package backend

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.ScreenHost.Companion.waitFor
import com.miletra.gorod.R
import com.miletra.gorod.ui.main.MainActivity
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import ru.drarerex.core.model.entity.MainNavigationAction

/**
 * The main screen as a signed-in user has it: App's Koin (as App starts it), signed in against the API
 * stand-in, MainActivity with its bottom navigation shown. Frames run only as the looper's clock advances
 * (the dashboard animates without end), as StartTest runs it.
 */
class SignedInMain(private val api: GorodApiStandIn) {
    private lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    fun open(): SignedInMain {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        api.startUnderApp()
        signIn(api)
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The tabs come with the nav bar's answer; a screen pushed before it would end under the home tab.
        checkNotNull(waitFor { activity.findViewById<ViewGroup>(R.id.tabsLayout).childCount.takeIf { it > 0 } }) { "no tabs" }
        return this
    }

    /** Opens [fragment] as a screen's navigation action pushes it over the open tab. */
    fun push(fragment: Fragment) = activity.onNavigationAction(MainNavigationAction.PushFragment(fragment))

    fun close() {
        controller.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
        stopKoin()
        api.stop()
    }

    companion object {
        /** The texts of the shown text views under [view]. */
        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}

/**
 * Starts the stand-in under App's Koin. App started Koin before the stand-in had its address, and a request left
 * from the test before can build the API client on the default address in between; so Koin starts again, as App
 * starts it, once the address is set.
 */
fun GorodApiStandIn.startUnderApp(): GorodApiStandIn = start().also {
    stopKoin()
    ApplicationProvider.getApplicationContext<com.miletra.gorod.App>().onCreate()
}
