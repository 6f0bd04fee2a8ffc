/*
 * Binds the deal products screen to DealProductsPresenter. It reads the deal id from its
 * arguments, sets up a two-column grid whose clicks, likes, paging and retry go to the presenter,
 * and renders what the presenter sends back. The fragment keeps no list state of its own: each
 * showProducts replaces the adapter list. Loading states choose between a full-screen state view,
 * a toast and a scroll to the top. View-bound objects are created in onViewCreated and released in
 * onDestroyView.
 */
package ru.drarerex.goods.ui.deal_products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsListProduct
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.showMicroNotification
import ru.drarerex.core_ui.widgets.Paging2
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.FragmentGoodsDealProductsBinding
import ru.drarerex.goods.ui.deal_products.adapter.ProductsAdapter

/**
 * Shows a paged grid of the products that belong to a deal.
 */
class DealProductsFragment : MvpAppCompatFragment(), IDealProductsFragment, IMainSubscreen {
    private val presenter: DealProductsPresenter by moxyPresenter { get() }
    /**
     * Throws if used before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentGoodsDealProductsBinding? = null
    private var paging: Paging2? = null
    private lateinit var adapter: ProductsAdapter
    private lateinit var layoutManager: GridLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key leave the id at -1; newInstance is what writes the
        // key.
        presenter.dealId = arguments?.getLong("deal_id", -1L) ?: -1L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGoodsDealProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar, R.string.goods_products_of_deal)

        adapter = ProductsAdapter(
            presenter::processProductClick,
            presenter::processLikeClick
        )

        // Two columns; change animations are turned off just below so a single-card refresh from
        // showProductChanged redraws in place.
        layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false

        // Paging2 calls processLoadMore as the list scrolls; it is unbound in onDestroyView before
        // the binding is dropped.
        paging = Paging2.Builder(binding.recyclerView, presenter::processLoadMore)
            .setLoadingTriggerThreshold(2)
            .build()

        binding.stateView.onRetryClick = presenter::processRetry

        presenter.log()
    }

    override fun onDestroyView() {
        // Unbind first, while the RecyclerView it was built on is still reachable through the
        // binding.
        paging?.unbind()
        paging = null
        _binding = null
        super.onDestroyView()
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        getMainNavigation(this)?.onNavigationAction(action)
    }

    override fun showMicroAlert(microAlert: GoodsFavouriteAlert?) {
        // The view?. call skips the alert when the view is gone; a null alert passes a null title
        // and a null button label through.
        view?.showMicroNotification(
            microAlert?.title,
            null,
            R.drawable.rect_purple_b16,
            null,
            -1,
            microAlert?.button?.label,
            presenter::processMicroAlertClick
        )
    }

    override fun showActionError(errorMessage: String?) {
        // A null message falls back to the generic connection error text.
        toast(errorMessage ?: getString(R.string.toast_connection_error))
    }

    override fun showProductChanged(position: Int) {
        adapter.notifyItemChanged(position)
    }

    override fun showProductsLoadingState(
        loadingState: LoadingState,
        isReload: Boolean,
        errorMessage: String?
    ) {
        binding.stateView.errorText = errorMessage
        // Only reloads use the full-screen state view. For example, LOADING with isReload false
        // gives NOT_LOADING, leaving the current list visible.
        binding.stateView.state = (
            if (loadingState == LoadingState.LOADING && isReload) {
                StateView.Companion.State.LOADING
            } else if (loadingState == LoadingState.ERROR && isReload) {
                StateView.Companion.State.ERROR
            } else {
                StateView.Companion.State.NOT_LOADING
            }
        )

        // An error while loading more shows a toast instead. isInRestoreState stops the toast from
        // repeating when Moxy replays this command to a recreated view.
        if (loadingState == LoadingState.ERROR && !isReload && !presenter.isInRestoreState(this)) {
            toast(errorMessage ?: getString(R.string.toast_connection_error))
        }

        // After a finished reload (NONE), the grid jumps back to the first item, again not during
        // restore.
        if (loadingState == LoadingState.NONE && isReload && !presenter.isInRestoreState(this)) {
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
    }

    override fun showProducts(items: List<GoodsListProduct>) {
        // Replaces the whole list; single-card updates go through showProductChanged instead.
        adapter.items = items
    }

    companion object {
        fun newInstance(dealId: Long): DealProductsFragment {
            return DealProductsFragment().apply {
                arguments = bundleOf("deal_id" to dealId)
            }
        }
    }
}
