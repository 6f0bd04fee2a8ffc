package ru.drarerex.save_time

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.GorodApiStandIn
import backend.ScreenHost.Companion.waitFor
import backend.SignedInMain
import backend.tap
import backend.textView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.drarerex.core.routers.ISaveTimeRouter
import ru.drarerex.save_time.ui.address.ChooseAddressActivity
import ru.drarerex.save_time.ui.order.SaveTimeOrderFragment

// Save time as the market dashboard pushes it into MainActivity (App's Koin, the API stand-in): a picked address
// suggestion is offered for delivery and becomes the delivery address; the order form then shows the price.
@RunWith(RobolectricTestRunner::class)
class SaveTimeDeliveryJobTest {

    private val main = SignedInMain(GorodApiStandIn())

    @Before
    fun setUp() { main.open() }

    @After
    fun tearDown() = main.close()

    @Test
    fun aPickedSuggestionIsDeliveredToAndTheOrderShowsItsPrice() {
        val dashboard = GlobalContext.get().get<ISaveTimeRouter>().getSaveTimeFragment()
        main.push(dashboard)
        tap(waitFor { dashboard.view?.findViewById<View>(R.id.addressChangeTextView) }!!)
        val request = shadowOf(main.activity).nextStartedActivityForResult.intent
        val choose = Robolectric.buildActivity(ChooseAddressActivity::class.java, request).setup().get()
        choose.findViewById<EditText>(R.id.addressEditText).setText("tverskaya")
        val list = choose.findViewById<RecyclerView>(R.id.recyclerView)
        tap(waitFor { textView(list, "Moscow, Tverskaya 7") }!!)
        // the picked address is searched for again: found, it stays offered for delivery
        waitFor { list.adapter?.itemCount?.takeIf { it == 1 } }!!
        tap(waitFor { choose.findViewById<TextView>(R.id.actionButton).takeIf { it.isShown } }!!)
        val result = waitFor { shadowOf(choose).takeIf { choose.isFinishing } }!!
        shadowOf(main.activity).receiveResult(request, result.resultCode, result.resultIntent)
        assertEquals("Moscow, Tverskaya 7", waitFor { dashboard.view?.findViewById<TextView>(R.id.addressValueTextView)?.text?.toString()?.takeIf { it.startsWith("Moscow") } })

        val order = SaveTimeOrderFragment.newInstance() // as the basket's order button pushes it
        main.push(order)
        assertEquals("99 ₽", waitFor { order.view?.findViewById<TextView>(R.id.amountValueTextView)?.text?.toString()?.takeIf { it.isNotEmpty() } })
    }
}
