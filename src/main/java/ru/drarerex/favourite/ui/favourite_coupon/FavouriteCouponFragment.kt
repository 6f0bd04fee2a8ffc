/*
 * Hosts a list of favourite coupons and banners backed by a Koin-injected view model, which owns
 * all state and decisions. The fragment forwards item clicks, scroll-driven load-more,
 * pull-to-refresh, retry and empty-button taps to the view model. It renders the view model's
 * LiveData streams: metadata loading state and error text, title and count, items with an optional
 * empty state, full redraw events and navigation actions. The view binding exists from
 * onCreateView until onDestroyView. All wiring happens in onViewCreated, and onDestroyView drops
 * every view-bound reference.
 */
package ru.drarerex.favourite.ui.favourite_coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.FavouriteEmpty
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.Paging2
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.favourite.databinding.FragmentFavouriteCouponBinding
import ru.drarerex.favourite.model.FavouriteCouponsItem
import ru.drarerex.favourite.ui.favourite_coupon.adapter.FavouriteAdapter
import ru.drarerex.core_ui.ui.main.mainNavigation

class FavouriteCouponFragment : Fragment(), IMainSubscreen {

    private var _binding: FragmentFavouriteCouponBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifecycle callbacks
     * may use it.
     */
    private val binding
        get() = _binding!!
    private val viewModel by viewModel<FavouriteCouponViewModel>()
    private var adapter: FavouriteAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var paging: Paging2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentFavouriteCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)

        // The callbacks are passed by position as view model method references, so their order
        // must match the adapter's constructor.
        adapter = FavouriteAdapter(
            viewModel::processCouponClick,
            viewModel::processCouponLikeClick,
            viewModel::processCouponPairClick,
            viewModel::processCouponPairLikeClick,
            viewModel::processBannerClick,
            viewModel::processBannerAdClick,
        )
        layoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).apply {
            supportsChangeAnimations = false
        }

        // Kept in a field only so onDestroyView can release it along with the view.
        paging = Paging2.Builder(binding.recyclerView, viewModel::processLoadMore)
            .setLoadingTriggerThreshold(2)
            .build()

        // Every observer is tied to viewLifecycleOwner, so none fires after the binding is nulled.
        viewModel.metadataLoadingState.observe(viewLifecycleOwner) {
            showMetadataLoadingState(it)
        }
        viewModel.metadataErrorMessage.observe(viewLifecycleOwner) {
            showMetadataErrorMessage(it)
        }
        viewModel.metadata.observe(viewLifecycleOwner) {
            showMetadata(it)
        }
        viewModel.favouriteItems.observe(viewLifecycleOwner) {
            showItems(it)
        }
        viewModel.updateItemsEvent.observe(viewLifecycleOwner) {
            updateItems()
        }
        viewModel.makeNavigationAction.observe(viewLifecycleOwner) {
            makeNavigationAction(it)
        }

        binding.metadataStateView.onRetryClick = {
            viewModel.processRetryClick()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.processRefresh()
        }

        binding.emptyButton.setOnClickListener {
            viewModel.processEmptyButtonClick()
        }
    }

    private fun showMetadataLoadingState(loadingState: LoadingState) {
        // The refresh spinner stays up only while loading. Both NONE and ERROR stop it, so a
        // failed pull-to-refresh doesn't spin forever.
        if (loadingState != LoadingState.LOADING) {
            binding.swipeRefreshLayout.isRefreshing = false
        }

        binding.metadataStateView.state = when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
    }

    private fun showMetadataErrorMessage(errorMessage: String?) {
        binding.metadataStateView.errorText = errorMessage
    }

    private fun showMetadata(data: Pair<String, Int?>?) {
        // Null metadata is ignored. The count view is only ever made visible here, never hidden,
        // so a later null count leaves the old number showing.
        data ?: return
        requireActivity().title = data.first
        data.second?.let { count ->
            binding.toolbarLayout.countTextView.text = count.toString()
            binding.toolbarLayout.countTextView.visible()
        }
    }

    private fun showItems(data: Pair<List<FavouriteCouponsItem>, FavouriteEmpty?>) {
        val items = data.first
        val empty = data.second

        // The list is always replaced. The empty layout is drawn over it whenever an empty
        // descriptor arrives, even if items is non-empty.
        adapter?.items = items

        if (empty != null) {
            binding.emptyTitleTextView.text = empty.title
            binding.emptySubtitleTextView.text = empty.subtitle
            // A descriptor without a button leaves the button with null text, but the button stays
            // visible.
            binding.emptyButton.text = empty.button?.label
            binding.emptyLayout.visible()
        } else {
            binding.emptyLayout.gone()
        }
    }

    private fun updateItems() {
        // Redraws every row, because the update event carries no positions.
        adapter?.notifyDataSetChanged()
    }

    private fun makeNavigationAction(action: MainNavigationAction?) {
        // A null action or a missing mainNavigation host makes this a no-op.
        action ?: return
        mainNavigation?.onNavigationAction(action)
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so these references are cleared to avoid holding the
        // destroyed hierarchy.
        _binding = null
        paging = null
        layoutManager = null
        adapter = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Attaches an empty arguments Bundle. No parameters are passed.
         */
        fun newInstance() = FavouriteCouponFragment().apply {
            arguments = Bundle()
        }
    }
}
