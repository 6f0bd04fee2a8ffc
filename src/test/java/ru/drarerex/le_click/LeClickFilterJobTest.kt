package ru.drarerex.le_click

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.GorodApiStandIn
import backend.allFragments
import backend.ScreenHost.Companion.waitFor
import backend.SignedInMain
import backend.composeNodes
import backend.text
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ru.drarerex.core.routers.ILeClickRouter
import ru.drarerex.le_click.ui.filters_modal.LeClickFiltersDialogFragment

// The restaurants section as MainPresenter pushes it into MainActivity (App's Koin, the API stand-in): its filter
// opens the filter sheet, a tag is picked there by a finger, and "Show restaurants" lists the restaurants with that
// tag, the filter's counter showing one.
@RunWith(RobolectricTestRunner::class)
class LeClickFilterJobTest {

    private val main = SignedInMain(GorodApiStandIn())

    @Before
    fun setUp() { main.open() }

    @After
    fun tearDown() = main.close()

    @Test
    fun aTagPickedInTheFilterSheetListsItsRestaurants() {
        val section = GlobalContext.get().get<ILeClickRouter>().getLeClickFragment()
        main.push(section)
        touch(waitFor { section.view?.findViewById<View>(R.id.filterView)?.takeIf { it.isShown && it.height > 0 } }!!)

        val sheet = waitFor { allFragments(main.activity.supportFragmentManager).filterIsInstance<LeClickFiltersDialogFragment>().firstOrNull()?.takeIf { it.view != null } }!!
        val window = sheet.requireDialog().window!!.decorView
        // "Kids' menu" as the sheet shows it: laid out inside the sheet's visible scroll view
        val tag = waitFor { composeNodes(window).firstOrNull { it.text() == "Kids' menu" }?.takeIf { it.boundsInWindow.height > 0 } }!!
        val scroll = sheet.requireView().findViewById<View>(R.id.scrollView)
        val at = IntArray(2).also(scroll::getLocationInWindow)
        val center = tag.boundsInWindow.center
        assertTrue("the tag at $center lies in the sheet's scroll view (${at.toList()}, ${scroll.width}x${scroll.height})",
            center.y > at[1] && center.y < at[1] + scroll.height)
        touch(window, center.x, center.y)

        val apply = sheet.requireView().findViewById<TextView>(R.id.actionButton)
        touch(waitFor { apply.takeIf { it.isEnabled } }!!) // "Show restaurants", on once a tag is picked

        assertEquals("1", waitFor { section.view?.findViewById<TextView>(R.id.filterCounterTextView)?.takeIf { it.isShown }?.text?.toString() })
        val list = section.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // restaurants in place of the categories, the first with a kids' menu (Mari Vanna, 2) before the ones without (Pushkin, 1)
        val names = waitFor { SignedInMain.texts(list).takeIf { "Mari Vanna" in it } }!!
        assertTrue("only the restaurants with a kids' menu: $names", "Pushkin" !in names)
    }

    /** A finger's touch at the middle of [view], delivered through its window. */
    private fun touch(view: View) {
        val at = IntArray(2).also(view::getLocationInWindow)
        touch(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f)
    }

    private fun touch(window: View, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), it, x, y, 0)) }
    }
}
