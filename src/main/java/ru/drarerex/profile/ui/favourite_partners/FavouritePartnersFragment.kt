/*
 * Lists the user's favourite partners in a two-column grid with pull-to-refresh and paging. The
 * presenter is driven by the swipe refresh (processRefresh), Paging2 (processLoadMore), card taps
 * and likes, and the empty-state button. It answers through onPartnersLoaded,
 * showMetadataLoadingState, showFavouritesChanges, showError and makeNavigationAction. The binding
 * and paging are created with the view and released in onDestroyView.
 */
package ru.drarerex.profile.ui.favourite_partners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.GridSpacingItemDecoration
import ru.drarerex.core_ui.widgets.Paging2
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.profile.R
import ru.drarerex.profile.databinding.FragmentProfileFavouritePartnersBinding
import ru.drarerex.profile.ui.profile.adapter.PartnersAdapter

class FavouritePartnersFragment : MvpAppCompatFragment(),
    IFavouritePartnersFragment, IMainSubscreen {

    private val presenter by moxyPresenter { get<FavouritePartnersPresenter>() }
    private var _binding: FragmentProfileFavouritePartnersBinding? = null
    private val binding get() = _binding!!

    private var adapter: PartnersAdapter? = null
    /**
     * Set in onViewCreated; adapter?. and paging?. calls do nothing while these are null.
     */
    private var paging: Paging2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding =
            FragmentProfileFavouritePartnersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // unbind() runs while the recycler that paging was built with still exists, before the
        // binding is dropped.
        paging?.unbind()
        paging = null
        _binding = null
        super.onDestroyView()
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        // Dropped silently when mainNavigation is null.
        mainNavigation?.onNavigationAction(action)
    }

    override fun onPartnersLoaded(partners: List<Partner>) {
        with(binding) {
            // Each branch hides one view and shows the other. An empty list hides the grid and
            // shows emptyLayout, and a non-empty one does the reverse, so repeated loads switch
            // cleanly between the two states.
            if (partners.isEmpty()) recyclerView.gone() else emptyLayout.gone()
            if (partners.isEmpty()) emptyLayout.visible() else recyclerView.visible()
        }
        adapter?.setData(partners)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar, R.string.profile_favourite_partners)

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.purple_5725BF)
        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.processRefresh()
        }
        adapter = PartnersAdapter(
            notificationsMode = true,
            openPartner = presenter::openPartner,
            likePartner = presenter::likePartner
        )
        binding.recyclerView.layoutManager =
            GridLayoutManager(requireContext(), 2)
        // The span count 2 matches the GridLayoutManager above; size_8 is converted to pixels and
        // truncated to Int.
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                resources.getDimension(R.dimen.size_8).toInt(),
                false,
                0
            )
        )
        binding.recyclerView.adapter = adapter
        paging = Paging2.Builder(binding.recyclerView, presenter::processLoadMore)
            .setLoadingTriggerThreshold(2).build()

        binding.actionButton.setOnClickListener { presenter.onEmptyActionClick() }
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection-error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showMetadataLoadingState(loadingState: LoadingState) {
        // The refresh spinner is stopped for every state, LOADING included, so only
        // metadataStateView shows progress.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.metadataStateView.state = when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
    }

    override fun showFavouritesChanges() {
        // Rebinds all items from the adapter's current data; no new list is passed.
        adapter?.notifyDataSetChanged()
    }

    companion object {
        fun newInstance(): FavouritePartnersFragment {
            return FavouritePartnersFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
