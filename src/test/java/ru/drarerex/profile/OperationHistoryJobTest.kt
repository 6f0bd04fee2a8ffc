package ru.drarerex.profile

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.GorodApiStandIn
import backend.ScreenHost.Companion.waitFor
import backend.SignedInMain
import backend.SignedInMain.Companion.texts
import backend.tap
import backend.textView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.core.model.network.Currency
import ru.drarerex.core.model.network.HistoryItemPurchaseStatus
import ru.drarerex.core.model.network.HistoryItemType
import ru.drarerex.core.model.network.OperationResponse
import ru.drarerex.core.routers.IProfileRouter
import ru.drarerex.profile.model.OperationItem
import ru.drarerex.profile.ui.events.history.adapter.HistoryTypePurchaseViewHolder
import ru.drarerex.profile.ui.events.history.adapter.HistoryTypeQuestDrareRexViewHolder

// The profile's operation history as the profile tab opens it (IProfileRouter's fragment pushed into
// MainActivity), App's Koin, against the API stand-in: the signed-in user's newest operations are listed on its first screen,
// and a tap on a purchase opens its details; a purchase without bonuses or jettons shows noughts for them.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // a phone's height: the first screen holds the rows after the Troika one
class OperationHistoryJobTest {

    private val main = SignedInMain(GorodApiStandIn())

    @Before
    fun setUp() { main.open() }

    @After
    fun tearDown() = main.close()

    @Test
    fun operationHistoryListsTheUsersOperations() {
        val fragment = GlobalContext.get().get<IProfileRouter>().getHistoryOperationFragment()
        main.push(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // the Troika and purchase rows take their own height, so the rows after them show too
        val operations = listOf("Welcome bonus", "Troika top-up", "Quest: Fill in the profile", "Coupon at Partner 2")
        val shown = waitFor { texts(list).takeIf { it.containsAll(operations) } }
        assertTrue(texts(list).toString(), shown != null)
    }

    @Test
    fun aTapOnAPurchaseOpensItsDetails() {
        val fragment = GlobalContext.get().get<IProfileRouter>().getHistoryOperationFragment()
        main.push(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        tap(waitFor { textView(list, "Coupon at Partner 2") }!!)
        val details = waitFor { texts(list).takeIf { it.containsAll(listOf("Order", "Paid by", "Status: confirmed by the partner")) } }
        assertTrue(texts(list).toString(), details != null)
    }

    @Test
    fun aPurchaseWithoutBonusesOrJettonsShowsNoughts() {
        val fragment = GlobalContext.get().get<IProfileRouter>().getHistoryOperationFragment()
        main.push(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val holder = waitFor { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<HistoryTypePurchaseViewHolder>().firstOrNull() }!!
        holder.bind(OperationItem.Operation(OperationResponse(7, "Tea at Partner 1", null, "2026-12-10T10:00:00", -90.0, Currency.RUB, null, null,
            HistoryItemPurchaseStatus.STATUS_APPROVED, HistoryItemType.TYPE_PURCHASE, null)), false)
        assertEquals(listOf("0", "0"), listOf(R.id.bonusValue, R.id.jettonValue).map { holder.itemView.findViewById<TextView>(it).text.toString() })
    }

    // A city operation without bonuses or jettons bound to the welcome bonus's row shows a nought, not the bonus's +100.
    @Test
    fun aCityOperationWithoutBonusesOrJettonsShowsANought() {
        val fragment = GlobalContext.get().get<IProfileRouter>().getHistoryOperationFragment()
        main.push(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val row = waitFor { textView(list, "Welcome bonus") }!!
        val holder = list.findContainingViewHolder(row) as HistoryTypeQuestDrareRexViewHolder
        holder.bind(OperationItem.Operation(OperationResponse(8, "Card reissue", null, "2026-12-10T10:00:00", 0.0, Currency.RUB, null, 0.0,
            HistoryItemPurchaseStatus.STATUS_APPROVED, HistoryItemType.TYPE_GOROD, null)))
        assertEquals("0", holder.itemView.findViewById<TextView>(R.id.mainCounterValue).text.toString())
    }
}
