/*
 * Shows a product search screen that forwards what the user types, scrolls and clicks to a Moxy
 * presenter, and draws the results in a two-column grid. The presenter calls back through the view
 * interface to show results, errors, the basket counter and navigation. Screens are pushed through
 * the main navigation, the address picker is launched as an activity, and the empty-address dialog
 * reports back through a fragment result. The optional category arrives in the fragment arguments
 * and is handed to the presenter in onCreate.
 */
package ru.drarerex.save_time.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.GridLayoutManager
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.SaveTimeCategory
import ru.drarerex.core.model.network.SaveTimeProduct
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.showKeyboard
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.listeners.PaginationScrollListener
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.save_time.R
import ru.drarerex.save_time.databinding.FragmentSaveTimeSearchBinding
import ru.drarerex.save_time.ui.address.ChooseAddressActivity
import ru.drarerex.save_time.ui.basket.SaveTimeBasketFragment
import ru.drarerex.save_time.ui.card.SaveTimeCardFragment
import ru.drarerex.save_time.ui.empty_address.SaveTimeEmptyAddressDialogFragment
import ru.drarerex.save_time.ui.products.adapter.ProductsAdapter

class SaveTimeSearchFragment : MvpAppCompatFragment(), ISaveTimeSearchFragment, IMainSubscreen {

    private val presenter by moxyPresenter { get<SaveTimeSearchPresenter>() }

    private var _binding: FragmentSaveTimeSearchBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var layoutManager: GridLayoutManager
    private lateinit var adapter: ProductsAdapter
    private lateinit var scrollListener: PaginationScrollListener

    /**
     * Sends the query text to the presenter on every change, but only while the watcher is
     * attached between onResume and onPause.
     */
    private val queryTextWatcher = SimpleTextWatcher {
        presenter.processQueryChange(it)
    }

    /**
     * Registered while the fragment is being constructed, because result launchers must be
     * registered before the fragment reaches the created state.
     */
    private val chooseAddressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.processChooseAddress(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when the fragment was created without a category, which gives the general search
        // hint.
        presenter.category = arguments?.getParcelable(ARG_CATEGORY)

        // The key must match the one the empty-address dialog uses when it sets its result.
        setFragmentResultListener("save_time_empty_address") { requestKey, result ->
            presenter.processDialogResult(requestKey, result)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSaveTimeSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutManager = GridLayoutManager(requireContext(), 2)
        // Calls processOverScroll when the grid scrolls near its end, so the presenter can load
        // the next page.
        scrollListener = PaginationScrollListener(presenter::processOverScroll, layoutManager)

        adapter = ProductsAdapter(
            true,
            presenter::processProductClick,
            presenter::processProductActionClick
        )

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(scrollListener)

        binding.closeTextView.setOnClickListener { activity?.onBackPressed() }
        // Clearing the text fires the watcher, so the presenter sees an empty query just as it
        // would from typing.
        binding.clearButton.setOnClickListener { binding.queryEditText.setText(null) }
        binding.basketLayout.basketButton.setOnClickListener { presenter.processBasketClick() }

        binding.queryEditText.requestFocus()
        binding.queryEditText.showKeyboard()
    }

    override fun onResume() {
        super.onResume()

        // Attaching here rather than in onViewCreated means text restored into the field during
        // view state restoration does not start a new search.
        binding.queryEditText.addTextChangedListener(queryTextWatcher)
    }

    override fun onPause() {
        binding.queryEditText.removeTextChangedListener(queryTextWatcher)

        super.onPause()
    }

    override fun onDestroyView() {
        // Drops the view binding so the fragment holds no views after they are destroyed.
        _binding = null

        super.onDestroyView()
    }

    override fun showCategory(category: SaveTimeCategory?) {
        if (category == null) {
            binding.queryEditText.hint = getString(R.string.save_time_search_hint)
        } else {
            binding.queryEditText.hint = getString(R.string.save_time_search_hint_category, category.name)
        }
    }

    override fun showClearAvailability(isAvailable: Boolean) {
        binding.clearButton.isVisible = isAvailable
    }

    override fun showSearchSuccess(products: List<SaveTimeProduct>, isReload: Boolean) {
        // The empty state appears only when a fresh search returns nothing; an empty follow-up
        // page keeps the items already shown.
        binding.emptyLayout.isVisible = isReload && products.isEmpty()

        adapter.setItems(products)

        // On a new search the list jumps back to the top, except when Moxy is replaying commands
        // to a recreated view, where the user's scroll position is kept.
        if (isReload && !presenter.isInRestoreState(this)) {
            layoutManager.scrollToPositionWithOffset(0, 0)
        }

        // Resetting lets the listener report the next overscroll after this page has arrived.
        scrollListener.reset()
    }

    override fun showSearchError(message: String?) {
        // The toast is skipped while commands are being replayed, so an old error does not pop up
        // again after recreation.
        if (!presenter.isInRestoreState(this)) {
            toast(message ?: getString(R.string.toast_connection_error))
        }
        adapter.setItems(emptyList())
    }

    override fun showBasketCounter(count: Int) {
        binding.basketLayout.basketCounterTextView.text = count.toString()
        // The basket button is hidden when the basket is empty.
        binding.basketLayout.root.isVisible = count > 0
    }

    override fun showProductsChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun showError(message: String?) {
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showProductActionError(modal: ErrorModal, productId: Long?) {
        showParentDialogFragment(SaveTimeEmptyAddressDialogFragment.newInstance(modal, productId))
    }

    override fun openBasket() {
        // Does nothing if no main navigation is available for this fragment.
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.PushFragment(SaveTimeBasketFragment.newInstance()))
    }

    override fun openProduct(id: Long) {
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.PushFragment(SaveTimeCardFragment.newInstance(id)))
    }

    override fun openChooseAddress(productId: Long?) {
        chooseAddressLauncher.launch(ChooseAddressActivity.makeIntent(requireContext(), productId))
    }

    companion object {
        private const val ARG_CATEGORY = "category"

        /**
         * Stores the category, which may be null, in the arguments so it survives fragment
         * recreation.
         */
        fun newInstance(category: SaveTimeCategory? = null): SaveTimeSearchFragment =
            SaveTimeSearchFragment().apply {
                arguments = Bundle().also { args ->
                    args.putParcelable(ARG_CATEGORY, category)
                }
            }
    }
}
