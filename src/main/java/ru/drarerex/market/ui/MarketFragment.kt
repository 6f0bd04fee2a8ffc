/*
 * Hosts the market screen. It inflates a layout with a toolbar, a category strip, a progress
 * overlay and a content container, and forwards user actions to an injected MarketPresenter. The
 * presenter calls back through IMarketFragment to show loading, metadata or errors, and to place a
 * child fragment in the container for the chosen category. Category changes flow from the strip to
 * processMenuItemChanged, while switchTab lets a tab be picked by id through the presenter. View
 * calls rely on the binding, which exists only between onCreateView and onDestroyView.
 */
package ru.drarerex.market.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ShopMetadata
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.ui.main.IMainNavigation
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.market.R
import ru.drarerex.market.databinding.FragmentMarketBinding
import ru.drarerex.core_ui.ui.main.mainNavigation

class MarketFragment : BaseFragment<IMarketFragment>(), IMarketFragment, IMarketNavigation, IMainSubscreen {

    companion object {
        /**
         * Stores the tab id under "tab_id", the same key MarketPresenter.onExtras reads. When the
         * id is null the key is left out, so the presenter gets no initial tab.
         */
        fun newInstance(
            tabId: Long? = null,
        ) = MarketFragment().apply {
            arguments = Bundle().apply {
                if (tabId != null) {
                    putLong("tab_id", tabId)
                }
            }
        }
    }

    private var _binding: FragmentMarketBinding? = null
    /**
     * Throws if read outside the view lifecycle, that is, before onCreateView or after
     * onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    private val presenter by inject<MarketPresenter>()

    override val mvpPresenter: MarketPresenter
        get() = presenter

    override val mvpView: MarketFragment
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMarketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each category change in the strip goes to the presenter, which chooses the child
        // fragment to show.
        binding.categoriesView.setOnItemChanged(presenter::processMenuItemChanged)
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.titleTextView.text = getString(R.string.market_title)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears any items already in the menu so only the market options menu is shown.
        menu.clear()
        inflater.inflate(R.menu.options_market_orders, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.item_purchase_history) {
            presenter.openPurchaseHistory()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun showProgress() {
        binding.progressLayout.root.visible()
    }

    override fun showMetadata(metadata: ShopMetadata) {
        binding.toolbarLayout.titleTextView.text = metadata.shop?.title
        binding.categoriesView.setCategories(metadata.menu ?: listOf())
        // A null or empty menu hides the category strip completely, and setCategories gets an
        // empty list instead of null.
        binding.categoriesView.visibility = if (metadata.menu.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.progressLayout.root.gone()
    }

    override fun showError(message: String?) {
        toast(message ?: getString(R.string.toast_connection_error))
        binding.progressLayout.root.gone()
    }

    override fun showFragment(fragment: Fragment) {
        // replace drops whatever fragment the container held, so only one category's content is
        // shown at a time.
        childFragmentManager.beginTransaction().replace(R.id.containerLayout, fragment).commit()
    }

    override fun changeSelectedMenuItem(position: Int) = binding.categoriesView.setSelectedCategory(position)

    override fun switchTab(id: Long) {
        presenter.changeMenuItem(id)
    }

    override fun showExternalFragment(fragment: Fragment) {
        // Because of the safe call, nothing happens when no main navigation is available.
        mainNavigation?.onNavigationAction(MainNavigationAction.PushFragment(fragment))
    }

}
