/*
 * Shows products as a two-column grid, optionally limited to a category, with a strip of
 * subcategory tabs, a basket counter and a search menu item. A Moxy presenter drives it: clicks,
 * tab changes, scrolling and activity or dialog results are forwarded to the presenter, which
 * calls back the show and open methods to update the screen or push other fragments. The category
 * and filters from the arguments are handed to the presenter in onCreate. View references exist
 * only between onCreateView and onDestroyView.
 */
package ru.drarerex.save_time.ui.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.DashboardFilter
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.SaveTimeCategory
import ru.drarerex.core.model.network.SaveTimeProduct
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.listeners.PaginationScrollListener
import ru.drarerex.save_time.R
import ru.drarerex.save_time.databinding.FragmentSaveTimeProductsBinding
import ru.drarerex.save_time.ui.address.ChooseAddressActivity
import ru.drarerex.save_time.ui.basket.SaveTimeBasketFragment
import ru.drarerex.save_time.ui.card.SaveTimeCardFragment
import ru.drarerex.save_time.ui.empty_address.SaveTimeEmptyAddressDialogFragment
import ru.drarerex.save_time.ui.products.adapter.ProductsAdapter
import ru.drarerex.save_time.ui.search.SaveTimeSearchFragment
import ru.drarerex.core_ui.ui.main.mainNavigation

class SaveTimeProductsFragment() : MvpAppCompatFragment(), ISaveTimeProductsFragment, IMainSubscreen {

    /**
     * Set in onCreateView and cleared in onDestroyView, so reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentSaveTimeProductsBinding? = null
    private val binding: FragmentSaveTimeProductsBinding
        get() = _binding!!

    private lateinit var adapter: ProductsAdapter

    private lateinit var layoutManager: GridLayoutManager
    private lateinit var scrollListener: PaginationScrollListener

    private val presenter: SaveTimeProductsPresenter by moxyPresenter { get() }

    /**
     * Kept as a field so the same instance can be detached and reattached while tabs are rebuilt
     * or selected in code. Selecting "All" at position 0 sends -1, and position 3 sends 2.
     */
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.apply {
                // The first tab is "All", so subcategory indices are shifted by one
                presenter.processSubcategorySelected(position - 1)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, which the Activity Result API requires. Every result, including a cancelled one,
     * goes to the presenter unfiltered.
     */
    private val chooseAddressLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            presenter.processChooseAddress(it)
        }

    /**
     * Read by onPrepareOptionsMenu to show or hide the search item, and set only by showCategory.
     */
    private var isSearchAvailable = false

    companion object {

        private const val KEY_CATEGORY = "category"
        private const val KEY_FILTER = "filter"
        private const val REQUEST_KEY_EMPTY_ADDRESS = "save_time_empty_address"

        /**
         * Null arguments are left out of the bundle, so onCreate later reads null for them.
         * Filters are copied into an ArrayList because putParcelableArrayList accepts only that
         * type.
         */
        fun newInstance(
            category: SaveTimeCategory? = null,
            filters: List<DashboardFilter>? = null
        ) = SaveTimeProductsFragment().apply {
            arguments = Bundle().apply {
                if (category != null) {
                    putParcelable(KEY_CATEGORY, category)
                }
                if (filters != null) {
                    putParcelableArrayList(KEY_FILTER, ArrayList(filters))
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Runs on every onCreate, so after recreation the presenter gets the same values again
        // from the retained arguments.
        presenter.category = arguments?.getParcelable(KEY_CATEGORY)
        presenter.filters = arguments?.getParcelableArrayList(KEY_FILTER)
        // Results posted under this key, such as those from the dialog opened by
        // showProductActionError, reach the presenter together with the key.
        setFragmentResultListener(REQUEST_KEY_EMPTY_ADDRESS) { requestKey, result ->
            presenter.processDialogResult(requestKey, result)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSaveTimeProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)

        adapter = ProductsAdapter(
            fillWidth = true,
            onItemClick = {
                presenter.processProductClick(it)
            },
            onActionClick = {
                presenter.processProductActionClick(it)
            }
        )

        // The same manager is shared with the scroll listener and with showProducts, which scrolls
        // it back to the top.
        layoutManager = GridLayoutManager(requireContext(), 2)

        // Each time the listener calls back, the presenter is asked to load products with false.
        scrollListener = PaginationScrollListener({ presenter.loadProducts(false) }, layoutManager)

        binding.recyclerView.also {
            it.adapter = adapter
            it.layoutManager = layoutManager
            it.addOnScrollListener(scrollListener)
        }

        presenter.log()

        binding.basketLayout.basketButton.setOnClickListener {
            presenter.processBasketClick()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.options_save_time_products, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Assumes options_save_time_products contains item_search, because findItem would
        // otherwise return null.
        menu.findItem(R.id.item_search).setVisible(isSearchAvailable)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.item_search -> {
                presenter.processSearchClick()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        // The listener field outlives the view, so it is detached from the old TabLayout before
        // the binding is dropped.
        binding.tabLayout.removeOnTabSelectedListener(onTabSelectedListener)
        _binding = null
        super.onDestroyView()
    }

    override fun showCategory(category: SaveTimeCategory?) {
        // Search is offered only when a category is known, because openSearch needs a non-null
        // category. invalidateOptionsMenu makes onPrepareOptionsMenu run again.
        isSearchAvailable = category != null
        activity?.invalidateOptionsMenu()
        binding.toolbarLayout.titleTextView.text = category?.name
    }

    override fun showSubcategories(subcategories: List<SaveTimeCategory>) {
        // An empty list only hides the strip, and the previous tabs stay inside it.
        if (subcategories.isEmpty()) {
            binding.tabLayout.gone()
        } else {
            binding.tabLayout.visible()

            // TabLayout selects the first tab added to an empty strip. Without detaching first,
            // rebuilding would notify the presenter with -1.
            binding.tabLayout.removeOnTabSelectedListener(onTabSelectedListener)

            binding.tabLayout.removeAllTabs()

            binding.tabLayout.apply {
                addTab(
                    newTab().setText(
                        getString(R.string.button_all)
                    )
                )
            }

            subcategories.forEach {
                binding.tabLayout.addTab(
                    binding.tabLayout.newTab().setText(it.name)
                )
            }

            // The rebuilt strip is left on "All" without the presenter being told.
            binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)
        }
    }

    override fun showProducts(
        products: List<SaveTimeProduct>,
        isReload: Boolean,
        title: String?
    ) {
        binding.toolbarLayout.titleTextView.text = title
        adapter.setItems(products)
        // During Moxy state restore the command is being replayed to a new view, so the view is
        // not scrolled to the top again. The scroll listener is reset after every delivery,
        // whether or not it is a reload.
        if (isReload && !presenter.isInRestoreState(this)) {
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
        scrollListener.reset()
    }

    override fun showBasketCounter(count: Int) {
        binding.basketLayout.basketCounterTextView.text = count.toString()
        // A count of 0 or below hides the whole basket block, and 3 shows "3".
        binding.basketLayout.root.visibility = if (count <= 0) View.GONE else View.VISIBLE
    }

    /**
     * The position is a subcategory index, so the tab index is one higher: -1 selects "All" and 0
     * selects the second tab. The listener is detached so that restoring the selection does not
     * notify the presenter again.
     */
    override fun showSubcategorySelected(position: Int) {
        // Outside of state restoration the tab already reflects the user's choice
        if (!presenter.isInRestoreState(this)) {
            return
        }

        binding.tabLayout.removeOnTabSelectedListener(onTabSelectedListener)

        binding.tabLayout.apply {
            selectTab(getTabAt(position + 1))
        }

        binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    /**
     * The dialog gets the modal and the product id. Its result comes back through the listener
     * registered in onCreate.
     */
    override fun showProductActionError(modal: ErrorModal, productId: Long?) {
        showParentDialogFragment(
            SaveTimeEmptyAddressDialogFragment.newInstance(
                modal,
                productId
            )
        )
    }

    override fun showProductsChanged() {
        // Rebinds every row from the adapter's current items, for items that were changed in place
        // rather than replaced.
        adapter.notifyDataSetChanged()
    }

    override fun openBasket() {
        // If mainNavigation is null, nothing is pushed and nothing is reported.
        mainNavigation?.onNavigationAction(
            MainNavigationAction.PushFragment(
                SaveTimeBasketFragment.newInstance()
            )
        )
    }

    override fun openSearch(category: SaveTimeCategory) {
        mainNavigation?.onNavigationAction(
            MainNavigationAction.PushFragment(
                SaveTimeSearchFragment.newInstance(
                    category
                )
            )
        )
    }

    override fun openProduct(productId: Long) {
        mainNavigation?.onNavigationAction(
            MainNavigationAction.PushFragment(
                SaveTimeCardFragment.newInstance(
                    productId
                )
            )
        )
    }

    override fun openChooseAddress(productId: Long?) {
        // The product id, which may be null, goes into the intent, and the activity's result
        // returns through chooseAddressLauncher.
        chooseAddressLauncher.launch(ChooseAddressActivity.makeIntent(requireContext(), productId))
    }
}
