/*
 * Shows the user's shop orders in a paged list and opens an order's detail dialog on tap. The
 * presenter loads pages and returns them through onOrdersLoaded. Scrolling near the end asks for
 * the next page, and a booking dialog result triggers a full reload. An order id passed in the
 * arguments is opened once it appears in a loaded page.
 */
package ru.drarerex.market.ui.purchase_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.ShopOrder
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.listeners.PaginationScrollListener
import ru.drarerex.market.R
import ru.drarerex.market.databinding.FragmentMarketPurchaseHistoryBinding
import ru.drarerex.market.ui.purchase_history.adapter.PurchaseHistoryAdapter
import ru.drarerex.market.ui.purchase_history.modal.booking_order.BookingOrderDialogFragment

class PurchaseHistoryFragment : BaseFragment<IPurchaseHistoryFragment>(), IPurchaseHistoryFragment {

    private val presenter: PurchaseHistoryPresenter by inject()

    private var _binding: FragmentMarketPurchaseHistoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the non-null assertion throws outside
     * that window.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: PurchaseHistoryAdapter

    private var scrollListener: PaginationScrollListener? = null

    override fun getMvpPresenter() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so booking dialog results are received; the key must match the
        // one processDialogResult handles, which reloads the list.
        setFragmentResultListener(
            "le_click_booking_update",
            presenter::processDialogResult
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMarketPurchaseHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val manager = LinearLayoutManager(requireContext())
        // The callback gets a row position; getOrNull ignores a position no longer in the data,
        // and the lateinit adapter is only read on a click, after assignment.
        adapter = PurchaseHistoryAdapter(arrayListOf()) {
            adapter.data.getOrNull(it)?.let { order ->
                presenter.openOrder(order)
            }
        }
        // Asks for the next page with isReload false; the presenter ignores it when no further
        // page is expected.
        scrollListener = PaginationScrollListener(
            { presenter.loadOrders(false) },
            manager
        )
        binding.recyclerView.let {
            it.layoutManager = manager
            it.adapter = adapter
            it.addOnScrollListener(scrollListener!!)
            it.setHasFixedSize(true)
        }

        super.onViewCreated(view, savedInstanceState)

        binding.progressLayout.root.visible()

        binding.toolbarLayout.let {
            setSupportActionBarToActivity(it.toolbar)
            it.titleTextView.text = getString(R.string.market_purchase_history_title)
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onOrdersLoaded(
        orders: List<ShopOrder>,
        isReload: Boolean,
        orderId: Long?
    ) {
        binding.progressLayout.root.gone()
        // An empty page leaves existing rows untouched; the empty placeholder shows only when no
        // rows have been shown yet.
        if (orders.isEmpty()) {
            if (adapter.data.isEmpty()) {
                binding.emptyLayout.visible()
                binding.recyclerView.gone()
            }
        } else {
            binding.emptyLayout.gone()
            binding.recyclerView.visible()
            // A reload replaces the rows; a later page appends to them.
            if (isReload) {
                adapter.setData(orders)
            } else {
                adapter.addData(orders)
            }
            scrollListener?.reset()
        }

        orderId ?: return
        // Открываем заказ из аргументов, если он есть в загруженном списке
        val order = adapter.data.firstOrNull { it.id == orderId } ?: return
        // The presenter clears its stored id here, so later pages don't reopen this order; if the
        // order is not yet loaded, the check repeats with each next page.
        presenter.openPushOrder(order)
    }

    override fun showDialogFragment(fragment: DialogFragment) {
        showParentDialogFragment(fragment)
    }

    override fun showBookingOrder(id: Long) {
        showParentDialogFragment(BookingOrderDialogFragment.newInstance(id))
    }

    override fun showError(message: String?) {
        // A null message, from any non-client error, falls back to the generic connection error
        // text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun getMvpView() = this

    companion object {
        fun newInstance(orderId: Long? = null) = PurchaseHistoryFragment().apply {
            arguments = Bundle().apply {
                // The key is left out when no id is given; it matches the key read in the
                // presenter's onExtras.
                orderId?.let { putLong("order_id", it) }
            }
        }
    }
}
