/*
 * Shows a searchable two-column grid of items in a Moxy fragment. It forwards every click, query
 * change and scroll to the end of the list to the presenter, and draws whatever the presenter
 * pushes back through the view interface. A banner adapter and an item adapter are joined in one
 * RecyclerView, and a span lookup sets each row's width from what is currently listed. The query
 * watcher is attached only between onResume and onPause. The adapters and binding are created in
 * onViewCreated and released in onDestroyView.
 */
package ru.drarerex.le_click.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getDefaultScope
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.LeClickEmptyData
import ru.drarerex.core.model.network.LeClickItem
import ru.drarerex.core.model.network.LeClickType
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.listeners.PaginationScrollListener
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.le_click.R
import ru.drarerex.le_click.databinding.FragmentLeClickBinding
import ru.drarerex.le_click.ui.adapter.LeClickAdapter
import ru.drarerex.le_click.ui.adapter.LeClickTopBannerAdapter

class LeClickFragment : MvpAppCompatFragment(), ILeClickFragment, IMainSubscreen {

    companion object {

        /**
         * Without an id the arguments bundle is empty, so whatever reads "restaurant_id" has to
         * handle its absence.
         */
        fun newInstance(id: Long? = null) = LeClickFragment().apply {
            arguments = Bundle().apply {
                if (id != null) {
                    putLong("restaurant_id", id)
                }
            }
        }
    }

    /**
     * The presenter comes from the Koin default scope, and moxyPresenter manages its instance.
     */
    private val presenter by moxyPresenter { getDefaultScope().get<LeClickPresenter>() }

    private var _binding: FragmentLeClickBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding: FragmentLeClickBinding
        get() = _binding!!

    private var adapter: LeClickAdapter? = null
    private var bannerAdapter: LeClickTopBannerAdapter? = null
    private var layoutManager: GridLayoutManager? = null

    private val queryTextWatcher = SimpleTextWatcher {
        presenter.processQueryChange(it)
    }

    private var scrollListener: PaginationScrollListener? = null

    // The banner takes the full row; categories are laid out in two columns
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

        // The banner is only counted at position 0 when it is both visible and loaded. Only the
        // first item's type is checked, so the whole list gets one width. For example, with a
        // loaded banner over categories, position 0 spans 2 and each category spans 1, two per
        // row. With restaurants first, every row spans 2.
        override fun getSpanSize(position: Int): Int {
            if (position == 0 && bannerAdapter?.isVisible() == true && bannerAdapter?.getBanner() != null)
                return 2
            return if (adapter?.currentList?.firstOrNull()?.type == LeClickType.CATEGORY)
                1
            else
                2
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLeClickBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.titleTextView.text = getString(R.string.le_click_title)
        binding.toolbarLayout.filterView.setOnClickListener { presenter.processFilterClick() }
        layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager!!.spanSizeLookup = spanSizeLookup
        adapter = LeClickAdapter(
            presenter::onCategoryClick,
            presenter::onRestaurantClick
        )
        bannerAdapter = LeClickTopBannerAdapter(onClick = presenter::processBannerClick)
        // Needs the layout manager to exist, because the listener reads scroll positions from it.
        scrollListener = PaginationScrollListener({ presenter.processOverScroll() }, layoutManager!!)
        // The banner adapter goes first so that it holds position 0, which the span lookup relies
        // on.
        binding.recyclerView.adapter = ConcatAdapter(bannerAdapter!!, adapter!!)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(scrollListener!!)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = null
        binding.locationImageView.setOnClickListener { presenter.processMapClick() }
        // Clearing the text while resumed goes through the watcher, so the presenter receives an
        // empty query.
        binding.clearButton.setOnClickListener { binding.queryEditText.setText(null) }
        binding.queryEditText.setOnFocusChangeListener(::onQueryFocusChange)
        binding.closeTextView.setOnClickListener { binding.queryEditText.clearFocus() }
        binding.actionButton.setOnClickListener { presenter.processEmptyActionClick() }
    }

    override fun onResume() {
        super.onResume()
        // Text changes made before resume, such as restored text, do not reach the presenter.
        binding.queryEditText.addTextChangedListener(queryTextWatcher)
    }

    override fun onPause() {
        binding.queryEditText.removeTextChangedListener(queryTextWatcher)
        super.onPause()
    }

    override fun onDestroyView() {
        adapter = null
        bannerAdapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun showData(data: List<LeClickItem>, isReload: Boolean, emptyData: LeClickEmptyData?) {
        // The banner shows only above category lists, which matches the span lookup.
        if (data.firstOrNull()?.type == LeClickType.CATEGORY) {
            bannerAdapter?.showBanner()
        } else {
            bannerAdapter?.hideBanner()
        }
        // toList hands the adapter a new list instance for diffing. The callback runs only after
        // the new list is applied, so scrolling and the pagination reset see the final items.
        adapter?.submitList(data.toList()) {
            // Jumps to the top only on a reload that is not a state restore.
            if (isReload && !presenter.isInRestoreState(this))
                layoutManager?.scrollToPositionWithOffset(0, 0)
            scrollListener?.reset()
        }
        // An empty list with no emptyData keeps the empty layout hidden.
        if (data.isEmpty() && emptyData != null) {
            binding.emptyTitleTextView.text = emptyData.name
            binding.emptySubTitleTextView.text = emptyData.body
            binding.emptyLayout.visible()
        } else {
            binding.emptyLayout.gone()
        }
    }

    override fun showBanner(banner: BannerResponse) {
        bannerAdapter?.banner = banner
    }

    override fun showClearAvailability(isAvailable: Boolean) {
        binding.clearButton.isVisible = isAvailable
    }

    private fun onQueryFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.closeTextView.visible()
            presenter.logSearchClick()
        } else {
            // Losing focus also clears the query; while resumed, the watcher reports this to the
            // presenter.
            binding.queryEditText.setText(null)
            binding.closeTextView.gone()
            binding.root.hideKeyboard()
        }
    }

    override fun resetSearch() {
        // Detaching first keeps this programmatic clear from reaching the presenter.
        binding.queryEditText.removeTextChangedListener(queryTextWatcher)
        binding.queryEditText.setText(null)
        binding.closeTextView.gone()
        binding.root.hideKeyboard()
        // Reattaches only when resumed, so onResume will not add the watcher a second time.
        if (isResumed) binding.queryEditText.addTextChangedListener(queryTextWatcher)
    }

    @SuppressLint("SetTextI18n")
    override fun showFilterCounter(size: Int) {
        // For example, 12 shows "...", 3 shows "3", and 0 or less hides the counter.
        if (size > 9) {
            binding.toolbarLayout.filterCounterTextView.text = "..."
            binding.toolbarLayout.filterCounterTextView.visible()
        } else if (size in 1..9) {
            binding.toolbarLayout.filterCounterTextView.text = size.toString()
            binding.toolbarLayout.filterCounterTextView.visible()
        } else if (size <= 0) {
            binding.toolbarLayout.filterCounterTextView.gone()
        }
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        // If no main navigation host is found, the action is dropped.
        getMainNavigation(this)?.onNavigationAction(action)
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }
}
