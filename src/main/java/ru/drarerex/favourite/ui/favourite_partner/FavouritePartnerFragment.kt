/*
 * Shows the user's favourite partners as a scrolling list driven entirely by
 * FavouritePartnerViewModel. The fragment observes the view model's LiveData for loading state,
 * error text, title and count metadata, list items with an optional empty state, refresh events
 * and navigation actions, and redraws the matching views. Taps on list items, retry,
 * swipe-to-refresh, the empty-state button and load-more are all forwarded back to the view model.
 * The binding exists only between onCreateView and onDestroyView, so all observers are tied to the
 * view lifecycle.
 */
package ru.drarerex.favourite.ui.favourite_partner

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
import ru.drarerex.favourite.databinding.FragmentFavouritePartnerBinding
import ru.drarerex.favourite.model.FavouritePartnersItem
import ru.drarerex.favourite.ui.favourite_partner.adapter.FavouriteAdapter
import ru.drarerex.core_ui.ui.main.mainNavigation

class FavouritePartnerFragment : Fragment(), IMainSubscreen {
    companion object {

        /**
         * The arguments Bundle is attached empty, so the fragment takes no parameters.
         */
        fun newInstance(): FavouritePartnerFragment {
            val fragment = FavouritePartnerFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }

    }

    private val viewModel by viewModel<FavouritePartnerViewModel>()
    private var _binding: FragmentFavouritePartnerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    private var adapter: FavouriteAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var paging: Paging2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentFavouritePartnerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)

        // The handlers are passed by position, so their order must match the FavouriteAdapter
        // constructor.
        adapter = FavouriteAdapter(
            viewModel::processHorizontalPartnerClick,
            viewModel::processBannerClick,
            viewModel::processBannerAdClick,
            viewModel::processPartnerPairClick,
            viewModel::processPartnerPairLikeClick,
        )

        layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setHasFixedSize(true)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Load-more requests go straight to the view model, with a trigger threshold of 2.
        paging = Paging2.Builder(binding.recyclerView, viewModel::processLoadMore)
            .setLoadingTriggerThreshold(2)
            .build()

        // Using viewLifecycleOwner stops these callbacks at onDestroyView, so they never touch the
        // nulled binding.
        viewModel.metadataLoadingState.observe(viewLifecycleOwner, ::showMetadataLoadingState)
        viewModel.metadataErrorMessage.observe(viewLifecycleOwner, ::showMetadataErrorMessage)
        viewModel.metadata.observe(viewLifecycleOwner, ::showMetadata)
        viewModel.favouriteItems.observe(viewLifecycleOwner, ::showItems)
        // This event carries no data; it only forces the adapter to redraw its current items.
        viewModel.updateItemsEvent.observe(viewLifecycleOwner) { updateItems() }
        viewModel.makeNavigationAction.observe(viewLifecycleOwner, ::makeNavigationAction)
        binding.metadataStateView.onRetryClick = viewModel::processRetryClick
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.processRefresh() }
        binding.emptyButton.setOnClickListener { viewModel.processEmptyButtonClick() }
    }

    override fun onDestroyView() {
        // The fragment outlives its view, so the binding and view-bound helpers are dropped here
        // to stop them holding the destroyed view hierarchy.
        _binding = null
        adapter = null
        layoutManager = null
        paging = null
        super.onDestroyView()
    }

    private fun showMetadataLoadingState(loadingState: LoadingState) {
        // Any state other than LOADING ends the swipe-to-refresh spinner, whether the load
        // succeeded or failed.
        if (loadingState != LoadingState.LOADING) {
            binding.swipeRefreshLayout.setRefreshing(false)
        }

        // This is an exhaustive when, so adding a LoadingState value will not compile until it is
        // mapped here.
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
        // A null value is ignored, leaving the previous title and count on screen.
        data ?: return
        requireActivity().setTitle(data.first)
        // A null count shows an empty label, but the label is still made visible.
        binding.toolbarLayout.countTextView.setText(data.second?.toString() ?: "")
        binding.toolbarLayout.countTextView.visible()
    }

    private fun showItems(data: Pair<List<FavouritePartnersItem>, FavouriteEmpty?>) {
        val (items, emptyState) = data
        // The list is replaced on every emission, even when the empty state is shown too.
        adapter?.items = items

        if (emptyState != null) {
            with(binding) {
                emptyTitleTextView.setText(emptyState.title)
                emptySubtitleTextView.setText(emptyState.subtitle)
                // A missing button yields a null label.
                emptyButton.setText(emptyState.button?.label)
                emptyLayout.visible()
            }
        } else {
            binding.emptyLayout.gone()
        }
    }

    private fun updateItems() {
        // This rebinds every row; it is needed when item contents change without a new list being
        // set.
        adapter?.notifyDataSetChanged()
    }

    private fun makeNavigationAction(action: MainNavigationAction?) {
        // A null action, or a missing mainNavigation host, means nothing happens.
        action ?: return
        mainNavigation?.onNavigationAction(action)
    }
}
