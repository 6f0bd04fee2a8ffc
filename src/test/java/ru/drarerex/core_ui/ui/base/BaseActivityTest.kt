/*
 * Runs a minimal BaseActivity subclass under Robolectric to pin the order in which BaseActivity
 * drives its presenter. ScreenActivity supplies a ScreenPresenter and sets its content in
 * onViewCreated. The presenter logs each lifecycle call into calls and records the content view it
 * could find when it was attached. The tests check the theme, the extras-then-create order on a
 * first start, restore-then-create after recreate, and that destroy drops the presenter's view.
 */
package ru.drarerex.core_ui.ui.base

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.miletra.gorod.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// App joins the build with the start; until then the plain Application hosts the resources.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseActivityTest {

    interface ScreenView : BaseView

    /**
     * Each override records the call before delegating to super, so calls lists the hooks in the
     * order BaseActivity invokes them.
     */
    class ScreenPresenter : BasePresenter<ScreenView>() {
        val calls = mutableListOf<String>()
        var contentWhenAttached: Any? = null
        val view get() = mView

        override fun onExtras(extras: Bundle?) { calls += "extras:" + extras?.getString("title") }
        override fun restoreState(state: Bundle?) { calls += "restore" }
        /**
         * A lookup here that matches the content view proves that onViewCreated set the content
         * before the presenter was attached. The cast fails if the view passed in is not the
         * activity.
         */
        override fun onCreate(mView: ScreenView?) {
            contentWhenAttached = (mView as ScreenActivity).findViewById<TextView>(android.R.id.text1)
            calls += "create"
            super.onCreate(mView)
        }
        override fun onDestroy() { calls += "destroy"; super.onDestroy() }
    }

    class ScreenActivity : BaseActivity<ScreenView>(), ScreenView {
        val presenter = ScreenPresenter()
        override fun getMvpPresenter() = presenter
        override fun getMvpView() = this
        override fun onViewCreated(savedInstanceState: Bundle?) {
            setContentView(TextView(this).apply { id = android.R.id.text1 })
        }
    }

    @Test
    fun opensWithTheAppThemeAndHandsThePresenterExtrasThenTheView() {
        val intent = Intent().putExtra("title", "Rules")
        val controller = Robolectric.buildActivity(ScreenActivity::class.java, intent).setup()
        val activity = controller.get()

        // The colour is resolved from the activity's own theme. The test expects its primary
        // colour to equal blue_0033A0.
        val primary = TypedValue().also { activity.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, it, true) }
        assertEquals(ContextCompat.getColor(activity, R.color.blue_0033A0), primary.data)
        // A first start logs no restore entry. Extras come before create and carry the intent's
        // title.
        assertEquals(listOf("extras:Rules", "create"), activity.presenter.calls)
        assertSame(activity.findViewById(android.R.id.text1), activity.presenter.contentWhenAttached)
        assertSame(activity, activity.presenter.view)

        // destroy() drives onDestroy, after which the presenter must hold no view.
        controller.destroy()
        assertEquals("destroy", activity.presenter.calls.last())
        assertNull(activity.presenter.view)
    }

    @Test
    fun recreatedScreenRestoresThePresenterState() {
        val controller = Robolectric.buildActivity(ScreenActivity::class.java).setup()
        // recreate() returns a new activity with a new presenter. That presenter's log holds
        // restore, then create, and no extras entry.
        val recreated = controller.recreate().get()

        assertEquals(listOf("restore", "create"), recreated.presenter.calls)
    }
}
