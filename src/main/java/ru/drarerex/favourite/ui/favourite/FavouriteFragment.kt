/*
 * Shows a favourites dashboard in a fragment, with the view model as the source of truth. LiveData
 * from the view model carries items, toolbar metadata, the loading state and refresh or navigation
 * events, and the fragment renders them into a RecyclerView, a state view and the toolbar. User
 * input flows the other way: adapter callbacks, the retry button and swipe-to-refresh each call a
 * view model method. The binding exists only between onCreateView and onDestroyView. Observers are
 * tied to viewLifecycleOwner, so they stop along with the view.
 */
package ru.drarerex.favourite.ui.favourite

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
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.favourite.databinding.FragmentFavouriteBinding
import ru.drarerex.favourite.model.FavouriteDashboardItem
import ru.drarerex.favourite.ui.favourite.adapter.FavouriteAdapter
import ru.drarerex.core_ui.ui.main.mainNavigation

class FavouriteFragment : Fragment(), IMainSubscreen {

    private var _binding: FragmentFavouriteBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding: FragmentFavouriteBinding get() = _binding!!

    private val viewModel by viewModel<FavouriteViewModel>()

    private lateinit var adapter: FavouriteAdapter
    private lateinit var layoutManager: LinearLayoutManager

    companion object {
        fun newInstance() = FavouriteFragment().apply {
            // An empty Bundle keeps arguments non-null for code that reads them.
            arguments = Bundle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFavouriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no reference to the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The eleven callbacks are positional, so their order must match the FavouriteAdapter
        // constructor's parameters.
        adapter = FavouriteAdapter(
            viewModel::processPartnerClick,
            viewModel::processPartnerLikeClick,
            viewModel::processPartnerMoreClick,
            viewModel::processPartnerEmptyButtonClick,
            viewModel::processCouponClick,
            viewModel::processCouponLikeClick,
            viewModel::processCouponMoreClick,
            viewModel::processCouponEmptyButtonClick,
            viewModel::processBannerClick,
            viewModel::processCouponHeadingClick,
            viewModel::processAdLabelClick
        )

        layoutManager = LinearLayoutManager(requireContext())

        with(binding.recyclerView) {
            // The qualifier is needed because a bare adapter inside with() would resolve to the
            // RecyclerView's own property.
            adapter = this@FavouriteFragment.adapter
            layoutManager = this@FavouriteFragment.layoutManager
            setHasFixedSize(true)
        }
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)

        viewModel.metadataLoadingState.observe(viewLifecycleOwner, ::showMetadataLoadingState)
        viewModel.metadataErrorMessage.observe(viewLifecycleOwner, ::showMetadataErrorMessage)
        viewModel.metadata.observe(viewLifecycleOwner, ::showMetadata)
        viewModel.favouriteItems.observe(viewLifecycleOwner, ::showItems)
        viewModel.updateItemsEvent.observe(viewLifecycleOwner) { updateItems() }
        viewModel.updateItemEvent.observe(viewLifecycleOwner, ::updateItem)
        viewModel.makeNavigationAction.observe(viewLifecycleOwner, ::makeNavigationAction)

        with(binding) {
            metadataStateView.onRetryClick = viewModel::processRetryClick
            swipeRefreshLayout.setOnRefreshListener { viewModel.processRefresh() }
        }
    }

    private fun showMetadataLoadingState(loadingState: LoadingState) {
        // Any state other than LOADING ends a pull-to-refresh spinner, whether the load succeeded
        // or failed.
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

    /**
     * The pair holds the title and an optional count. ("Favourites", 3) sets the title and shows
     * "3". A null count shows empty text, but the view is still made visible.
     */
    private fun showMetadata(data: Pair<String, Int?>?) {
        data ?: return
        requireActivity().title = data.first
        with(binding.toolbarLayout) {
            countTextView.text = data.second?.toString().orEmpty()
            countTextView.visible()
        }
    }

    private fun showItems(items: List<FavouriteDashboardItem>) {
        adapter.items = items
    }

    /**
     * Single-item events rebind only that row, which avoids redrawing the whole list.
     */
    private fun updateItem(position: Int) {
        adapter.notifyItemChanged(position)
    }

    private fun updateItems() {
        adapter.notifyDataSetChanged()
    }

    private fun makeNavigationAction(action: MainNavigationAction?) {
        // A null action is ignored. If mainNavigation is null, nothing happens.
        action ?: return
        mainNavigation?.onNavigationAction(action)
    }
}
