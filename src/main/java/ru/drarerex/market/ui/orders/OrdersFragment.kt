/*
 * Shows a paged, pull-to-refresh list of orders driven by a Moxy presenter taken from Koin. An
 * optional order id travels in the arguments and is handed to the presenter in onCreate. In
 * onViewCreated, taps, load-more, refresh and retry are wired to presenter methods before the
 * first load starts. The presenter then pushes the list through showOrders and progress through
 * showOrdersLoadingState, which chooses between the full-screen state view, a toast and a scroll
 * back to the top.
 */
package ru.drarerex.market.ui.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.Paging2
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.market.R
import ru.drarerex.market.databinding.FragmentMarketOrdersBinding
import ru.drarerex.market.model.OrdersItem
import ru.drarerex.market.ui.orders.adapter.OrdersAdapter
import ru.drarerex.core_ui.ui.main.mainNavigation

class OrdersFragment : MvpAppCompatFragment(), IOrdersFragment, IMainSubscreen {

    private val presenter by moxyPresenter { get<OrdersPresenter>() }

    private var _binding: FragmentMarketOrdersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: OrdersAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private var paging: Paging2? = null

    companion object {
        fun newInstance(orderId: Long? = null): OrdersFragment {
            val fragment = OrdersFragment()
            val argumentsBundle = Bundle()
            // When there is no id, the key is left out entirely, and onCreate relies on that to
            // tell a missing id from a real value.
            orderId?.let { argumentsBundle.putLong("order_id", orderId) }
            fragment.arguments = argumentsBundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLong returns 0 for a missing key, so the containsKey check keeps a missing id as null
        // instead of 0.
        presenter.orderId = if (arguments?.containsKey("order_id") == true) {
            arguments?.getLong("order_id")
        } else {
            null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMarketOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar, R.string.market_my_orders)

        adapter = OrdersAdapter(presenter::processOrderClick)
        layoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager

        paging = Paging2.Builder(binding.recyclerView, presenter::processLoadMore)
            .setLoadingTriggerThreshold(3)
            .build()

        binding.swipeRefreshLayout.setOnRefreshListener { presenter.processRefresh() }

        binding.stateView.onRetryClick = (presenter::processRetryClick)

        presenter.log()
        presenter.loadIntro()
    }

    override fun onDestroyView() {
        // Paging is unbound and the binding dropped so that nothing keeps the destroyed view
        // hierarchy alive.
        paging?.unbind()
        paging = null
        _binding = null
        super<MvpAppCompatFragment>.onDestroyView()
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        mainNavigation?.onNavigationAction(action = action)
    }

    override fun showOrdersLoadingState(
        loadingState: LoadingState,
        isReload: Boolean,
        isEmpty: Boolean,
        errorMessage: String?
    ) {
        // Any finished state, whether success or error, stops the swipe spinner; it keeps spinning
        // only while LOADING.
        if (loadingState != LoadingState.LOADING) binding.swipeRefreshLayout.isRefreshing = false

        binding.stateView.errorText = (errorMessage)
        // The full-screen state view covers only an empty list. For example, ERROR with items
        // already shown gives NOT_LOADING, so the list stays and the error appears as a toast
        // below.
        binding.stateView.state = (
            when {
                loadingState == LoadingState.LOADING && isEmpty -> StateView.Companion.State.LOADING
                loadingState == LoadingState.ERROR && isEmpty -> StateView.Companion.State.ERROR
                else -> StateView.Companion.State.NOT_LOADING
            }
        )

        // isInRestoreState is true while Moxy replays commands to a recreated view, so the toast
        // and the scroll are not repeated after a rotation.
        if (loadingState == LoadingState.ERROR && !isEmpty && !presenter.isInRestoreState(this)) {
            toast(errorMessage ?: getString(R.string.toast_connection_error))
        }

        // A finished reload moves the list back to its first item.
        if (loadingState == LoadingState.NONE && isReload) {
            if (!presenter.isInRestoreState(this)) {
                layoutManager.scrollToPositionWithOffset(0, 0)
            }
        }
    }

    override fun showDialogFragment(fragment: DialogFragment) {
        showParentDialogFragment(fragment)
    }

    override fun showOrders(items: List<OrdersItem>) {
        adapter.items = items
        binding.emptyLayout.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }
}
