/*
 * Lists partners in a three-column grid and loads them page by page. Scrolling near the end asks
 * the presenter for the next page. onPartnersLoaded either replaces the data on a reload or
 * appends a page, then resets the scroll listener. Tapping a cell passes that partner to the
 * presenter. Screens to open arrive through showFragment or openDealDetails, and both push onto
 * the main navigation stack.
 */
package com.miletra.gorod.ui.favourite_partners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentFavouritePartnersBinding
import com.miletra.gorod.ui.profile.adapter.PartnersAdapter
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.PartnerResponse
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.listeners.PaginationScrollListener

class FavouritePartnersFragment : BaseFragment<IFavouritePartnersFragment>(),
    IFavouritePartnersFragment, IMainSubscreen {

    private val presenter by inject<FavouritePartnersPresenter>()

    private var _binding: FragmentFavouritePartnersBinding? = null
    private val binding get() = _binding!!

    private var adapter: PartnersAdapter? = null
    private var scrollListener: PaginationScrollListener? = null

    companion object {
        fun newInstance(): FavouritePartnersFragment {
            val fragment = FavouritePartnersFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun getMvpPresenter(): FavouritePartnersPresenter = presenter

    override fun getMvpView(): FavouritePartnersFragment = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentFavouritePartnersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Three columns. This instance is also handed to the pagination listener, so both work on
        // the same grid layout.
        val layoutManager = GridLayoutManager(requireContext(), 3)
        adapter = PartnersAdapter(divideOnRows = true) { index ->
            adapter?.data?.getOrNull(index)?.also(presenter::openPartner)
        }
        scrollListener = PaginationScrollListener(
            onLoadMoreCallback = {
                presenter.loadPartners(isReload = false)
            },
            layoutManager = layoutManager
        )
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(scrollListener!!)
        binding.recyclerView.setHasFixedSize(true)

        // super.onViewCreated runs only after the list, adapter and scroll listener are wired up.
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbarLayout.toolbar
        setSupportActionBarToActivity(toolbar)
        binding.toolbarLayout.titleTextView.text =
            getString(R.string.favourite_partners_title)

    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onPartnersLoaded(items: List<PartnerResponse>, isReload: Boolean) {
        // A reload replaces the whole list; a later page is appended to what is already shown.
        if (isReload) {
            adapter?.setData(items)
        } else {
            adapter?.addData(items)
        }
        // Reset after every delivered page, whether it was a reload or not.
        scrollListener?.reset()
    }

    override fun showFragment(fragment: Fragment) {
        // If no main navigation is found, the safe call does nothing and the fragment is not
        // shown.
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.PushFragment(fragment))
    }

    override fun openDealDetails(fragment: Fragment) {
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.PushFragment(fragment))
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }
}
