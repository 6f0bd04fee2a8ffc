package ru.drarerex.le_click

import android.app.Application
import android.widget.EditText
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.ScreenHost
import backend.ScreenHost.Companion.waitFor
import backend.signIn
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
import ru.drarerex.core.model.entity.AppInfo
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.core.model.network.LeClickAgreement
import ru.drarerex.core.routers.ILeClickRouter
import ru.drarerex.le_click.di.leClickModule
import ru.drarerex.le_click.ui.booking.ILeClickBookingFragment
import ru.drarerex.le_click.ui.booking.LeClickBookingPresenter
import ru.drarerex.managers.di.managersModule
import ru.drarerex.repo.di.repoModule
import ru.drarerex.storage.di.storageModule
import java.lang.reflect.Proxy

// le_click, signed in: the booking screen opens through ILeClickRouter and loads the restaurant's booking metadata (its picture shown);
// the presenter's rule: booking is offered only with date, name, phone, guests and every agreement, the server's
// field errors disable it again, and an unknown restaurant ends in an error.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeClickBookingJobTest {

    private val api = GorodApiStandIn().start()
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        startKoin { androidContext(app); modules(storageModule, managersModule, repoModule, leClickModule, module { single { AppInfo(1, "test") }
            single { ScreenHost.unused<ru.drarerex.core.managers.IWidgetManager>() } }) }
        signIn(api) // the booking's metadata has the signed-in user's phone
    }

    @After
    fun tearDown() {
        stopKoin()
        api.stop()
    }

    private val views = mutableListOf<Any>() // Moxy holds attached views weakly: kept here so GC can't drop them

    private fun presenter(id: Long) = GlobalContext.get().get<LeClickBookingPresenter>().also { p ->
        p.restaurantId = id
        p.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ILeClickBookingFragment::class.java)) { self, m, a ->
            when (m.name) {
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === a?.get(0)
                "toString" -> "view"
                else -> { calls += m.name to (a?.toList() ?: emptyList()); null }
            }
        }.also { views += it } as ILeClickBookingFragment)
    }

    private fun last(name: String) = calls.lastOrNull { it.first == name }?.second

    @Test
    fun bookingOpensThroughTheRouterWithTheSignedInUsersPhone() {
        val fragment = GlobalContext.get().get<ILeClickRouter>().getLeClickBookingFragment(1)
        ScreenHost.open(fragment)
        val phone = fragment.requireView().findViewById<EditText>(R.id.phoneEditText)
        assertEquals("79990001122", waitFor { phone.text?.toString()?.takeIf { it.isNotEmpty() } }?.filter { it.isDigit() }) // shown through the phone mask
        assertEquals("", fragment.requireView().findViewById<EditText>(R.id.guestsCountEditText).text.toString()) // no guests picked yet
        waitFor { fragment.requireView().findViewById<ImageView>(R.id.imageView).drawable }!! // the restaurant's picture at the top
    }

    @Test
    fun bookingAfterPickingADateIsForTheFirstHourShown() {
        val p = presenter(1)
        waitFor { last("showPhone") }
        p.processNameChange("Anna")
        p.processGuestCount(2)
        p.processCheckBoxClick(LeClickAgreement("rules", null, null), true)
        calls.clear() // the metadata's first day already shows its first hour: wait for the picked day's
        p.processSelectedDate(2027, 0, 16) // the stand-in's hours of that day: 12:00, 13:00
        assertEquals(listOf<Any?>("12:00"), waitFor { last("showTime")?.takeIf { it != listOf<Any?>("") } })
        p.processActionClick()
        val booked = waitFor { last("openSuccessResultModal") }!![0] as ru.drarerex.core.model.network.LeClickBookingSuccessModal
        assertEquals("2 guests at 2027-01-16T12:00", booked.body?.dropLast(3))
    }

    @Test
    fun bookingNeedsEveryFieldAndAgreementAndServerFieldErrorsDisableIt() {
        val p = presenter(1)
        waitFor { last("showPhone") }
        p.processNameChange("Anna")
        p.processSelectedDate(2027, 0, 15)
        p.processGuestCount(12)
        assertEquals(listOf(false), last("showActionAvailability")) // the agreement is not accepted yet
        p.processCheckBoxClick(LeClickAgreement("rules", null, null), true)
        assertEquals(listOf(true), last("showActionAvailability"))
        p.processActionClick() // 12 guests: the server refuses the field
        assertEquals(mapOf("guests_count" to "From 1 to 10 guests"), waitFor { last("showFieldErrors")?.single().takeIf { it != emptyMap<String, String>() } })
        assertEquals(listOf(false), last("showActionAvailability"))
        p.processGuestCount(4)
        p.processActionClick()
        assertEquals("Table booked", (waitFor { last("openSuccessResultModal") }!![0] as ru.drarerex.core.model.network.LeClickBookingSuccessModal).title)
    }

    @Test
    fun unknownRestaurantEndsInAnError() {
        presenter(99)
        assertEquals(listOf<Any?>("No restaurant 99"), waitFor { last("showError") })
    }
}
