package ru.drarerex.le_click

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import backend.GorodApiStandIn
import backend.allFragments
import backend.ScreenHost.Companion.waitFor
import backend.SignedInMain
import backend.tap
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.drarerex.core.routers.ILeClickRouter
import ru.drarerex.le_click.ui.booking_success.LeClickBookingSuccessFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// A restaurant's booking form as the restaurant's card pushes it into MainActivity (App's Koin, the API stand-in):
// it offers the first bookable day and its first hour; with a name, the guests and the rules accepted (the box ticked by
// a finger) the table is booked for the time shown, with a whole phone (the form is filled with the signed-in user's).
@RunWith(RobolectricTestRunner::class)
class LeClickBookingFormJobTest {

    private val api = GorodApiStandIn()
    private val main = SignedInMain(api)

    @Before
    fun setUp() { main.open() }

    @After
    fun tearDown() = main.close()

    @Test
    fun aTableIsBookedForTheDayAndHourShown() {
        val form = GlobalContext.get().get<ILeClickRouter>().getLeClickBookingFragment(1)
        main.push(form)
        val tomorrow = Date(System.currentTimeMillis() + 86_400_000)
        val date = waitFor { form.view?.findViewById<EditText>(R.id.dateEditText)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        assertEquals(SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(tomorrow), date)
        assertEquals("12:00", form.requireView().findViewById<EditText>(R.id.timeEditText).text.toString())

        form.requireView().findViewById<EditText>(R.id.nameEditText).setText("Anna")
        form.requireView().findViewById<EditText>(R.id.guestsCountEditText).performClick()
        val guests = waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }!!
        guests.findViewById<NumberPicker>(R.id.numberPicker)!!.value = 2
        guests.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // "I accept the rules" ticked by a finger: scrolled into view, then touched where its box is drawn
        val box = waitFor { form.requireView().findViewById<ViewGroup>(R.id.agreementContainer).getChildAt(0)?.findViewById<View>(R.id.clickableView)?.takeIf { it.height > 0 } }!!
        box.requestRectangleOnScreen(Rect(0, 0, box.width, box.height), true)
        touch(waitFor { box.takeIf { Rect().let { seen -> it.getGlobalVisibleRect(seen) && seen.height() == it.height } } }!!)
        // a phone cut short ("+7 (916") is refused under its field; typed whole, the table is booked
        val phone = form.requireView().findViewById<EditText>(R.id.phoneEditText)
        phone.setText("916")
        tap(waitFor { form.requireView().findViewById<TextView>(R.id.actionButton).takeIf { it.isEnabled } }!!)
        assertEquals("The phone has 10 digits", waitFor { form.requireView().findViewById<TextInputLayout>(R.id.phoneInputLayout).error?.toString() })
        phone.setText("9161234567")
        tap(waitFor { form.requireView().findViewById<TextView>(R.id.actionButton).takeIf { it.isEnabled } }!!)

        val booked = waitFor { allFragments(main.activity.supportFragmentManager).filterIsInstance<LeClickBookingSuccessFragment>().firstOrNull()?.view }!!
        assertEquals("2 guests at ${SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow)}T12:00:00",
            booked.findViewById<TextView>(R.id.subtitleTextView).text.toString())
        assertEquals(listOf("9161234567"), api.bookingPhones) // only the whole phone was booked
    }

    // The rules ticked, then a screen opened over the form and closed: the form comes back with the box ticked, and one
    // finger on it unticks it, so the table can't be booked until it is ticked again.
    @Test
    fun theRulesTickedBeforeAScreenOverTheFormAreUntickedByOneTouchAfterIt() {
        val form = GlobalContext.get().get<ILeClickRouter>().getLeClickBookingFragment(1)
        main.push(form)
        waitFor { form.view?.findViewById<EditText>(R.id.dateEditText)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        form.requireView().findViewById<EditText>(R.id.nameEditText).setText("Anna")
        form.requireView().findViewById<EditText>(R.id.guestsCountEditText).performClick()
        val guests = waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }!!
        guests.findViewById<NumberPicker>(R.id.numberPicker)!!.value = 2
        guests.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        form.requireView().findViewById<EditText>(R.id.phoneEditText).setText("9161234567")
        fun box() = waitFor { form.view?.findViewById<ViewGroup>(R.id.agreementContainer)?.getChildAt(0)?.findViewById<View>(R.id.clickableView)?.takeIf { it.height > 0 } }!!
        fun tick() = box().let { box ->
            box.requestRectangleOnScreen(Rect(0, 0, box.width, box.height), true)
            touch(waitFor { box.takeIf { Rect().let { seen -> it.getGlobalVisibleRect(seen) && seen.height() == it.height } } }!!)
        }
        tick()
        waitFor { form.requireView().findViewById<TextView>(R.id.actionButton).takeIf { it.isEnabled } }!!

        main.push(Fragment())
        waitFor { form.takeIf { it.view == null } }!!
        main.activity.performBack()
        waitFor { form.view?.findViewById<TextView>(R.id.actionButton)?.takeIf { it.isEnabled } }!!
        tick()
        assertEquals(false, waitFor { form.requireView().findViewById<TextView>(R.id.actionButton).takeIf { !it.isEnabled }?.isEnabled })
    }

    /** A finger's touch at the middle of [view], delivered through its window as the screen shows it. */
    private fun touch(view: View) {
        val at = IntArray(2).also(view::getLocationInWindow)
        val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), it, x, y, 0)) }
    }
}
