/*
 * Shows one category's restaurants as a paged list with a search field, a filter button with a
 * counter, a map button and an empty-state block. The category id and name are read from the
 * arguments in onCreate and handed to the presenter. The presenter then drives the screen through
 * the ILeClickRestaurantsFragment callbacks. Typing, scrolling and clicks are sent back to the
 * presenter, and navigation goes to the host returned by getMainNavigation. The binding, adapter,
 * layout manager and scroll listener exist only between onCreateView and onDestroyView.
 */
package ru.drarerex.le_click.ui.restaurants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getDefaultScope
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickEmptyData
import ru.drarerex.core.model.network.LeClickRestaurant
import ru.drarerex.core_ui.ui.main.IMainNavigation
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.listeners.PaginationScrollListener
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.le_click.R
import ru.drarerex.le_click.databinding.FragmentLeClickRestarauntsBinding
import ru.drarerex.le_click.ui.LeClickFragment
import ru.drarerex.le_click.ui.adapter.LeClickRestaurantsAdapter

class LeClickRestaurantsFragment : MvpAppCompatFragment(),
    ILeClickRestaurantsFragment,
    IMainSubscreen {

    companion object {
        private const val KEY_CATEGORY_ID = "category_id"
        private const val KEY_CATEGORY_NAME = "category_name"

        /**
         * The id and name go into the arguments bundle. A null name is stored as null and later
         * read back as an empty string in onCreate.
         */
        fun newInstance(id: Long, categoryName: String?): LeClickRestaurantsFragment {
            return LeClickRestaurantsFragment().also {
                it.arguments = Bundle().apply {
                    putLong(KEY_CATEGORY_ID, id)
                    putString(KEY_CATEGORY_NAME, categoryName)
                }
            }
        }
    }

    /**
     * The presenter is taken from this fragment's Koin default scope the first time the delegate
     * needs it.
     */
    private val presenter by moxyPresenter {
        getDefaultScope().get<LeClickRestaurantsPresenter>()
    }

    private var _binding: FragmentLeClickRestarauntsBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView, because outside that window the non-null
     * assertion throws.
     */
    private val binding get() = _binding!!

    private var layoutManager: LinearLayoutManager? = null
    private var scrollListener: PaginationScrollListener? = null
    private var adapter: LeClickRestaurantsAdapter? = null
    /**
     * Kept as a field so that onPause can remove the same instance that onResume added.
     */
    private val queryTextWatcher = SimpleTextWatcher { presenter.processQueryChange(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 marks a missing category id
        presenter.categoryId = arguments?.getLong(KEY_CATEGORY_ID, -1L)?.takeIf { it != -1L }
        presenter.categoryName = arguments?.getString(KEY_CATEGORY_NAME) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLeClickRestarauntsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(
            binding.toolbarLayout.toolbar
        )
        binding.toolbarLayout.filterView.setOnClickListener {
            presenter.processFilterClick()
        }

        layoutManager = LinearLayoutManager(requireContext())
        adapter = LeClickRestaurantsAdapter {
            presenter.onRestaurantClick(it)
        }
        // The listener watches this layout manager and calls processOverScroll to ask the
        // presenter for the next page.
        scrollListener = PaginationScrollListener(
            { presenter.processOverScroll() }, layoutManager!!
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(scrollListener!!)
        binding.recyclerView.setHasFixedSize(true)
        binding.locationImageView.setOnClickListener {
            presenter.processMapClick()
        }
        binding.clearButton.setOnClickListener {
            // Setting the text to null empties the field, and the watcher reports that change
            // while the fragment is resumed.
            binding.queryEditText.text = null
        }
        binding.queryEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.closeTextView.visible()
                presenter.logSearchClick()
            } else {
                // Losing focus throws away the typed query and hides the close label and the
                // keyboard.
                binding.queryEditText.text = null
                binding.closeTextView.gone()
                binding.root.hideKeyboard()
            }
        }
        binding.closeTextView.setOnClickListener {
            // Clearing focus runs the focus-lost branch above, which also resets the query.
            binding.queryEditText.clearFocus()
        }
        binding.actionButton.setOnClickListener {
            presenter.processEmptyActionClick()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only edits made while the fragment is resumed reach processQueryChange.
        binding.queryEditText.addTextChangedListener(queryTextWatcher)
    }

    override fun onPause() {
        binding.queryEditText.removeTextChangedListener(queryTextWatcher)
        super.onPause()
    }

    override fun onDestroyView() {
        // These objects hold views or the list, so they are dropped with the view and rebuilt in
        // onViewCreated.
        adapter = null
        layoutManager = null
        scrollListener = null
        _binding = null
        super.onDestroyView()
    }

    override fun showCategoryName(name: String) {
        binding.toolbarLayout.titleTextView.text = name
    }

    override fun showData(data: List<LeClickRestaurant>, isReload: Boolean, emptyData: LeClickEmptyData?) {
        // ListAdapter ignores a list instance it already holds, so a copy is passed. The callback
        // runs after the diff has been applied to the list.
        adapter?.submitList(data.toList()) {
            // The list jumps to the top only on a reload and only when the presenter is not
            // restoring state. The pagination listener is reset after every submission.
            if (isReload && !presenter.isInRestoreState(this)) {
                layoutManager?.scrollToPositionWithOffset(0, 0)
            }
            scrollListener?.reset()
        }
        // The empty layout needs both an empty list and emptyData. An empty list with null
        // emptyData just hides it.
        if (data.isEmpty() && emptyData != null) {
            binding.emptyTitleTextView.text = emptyData.name
            binding.emptySubTitleTextView.text = emptyData.body
            binding.emptyLayout.visible()
        } else {
            binding.emptyLayout.gone()
        }
    }

    override fun showFilterCounter(size: Int) {
        // For example, 12 shows "...", 3 shows "3", and 0 or a negative count hides the counter.
        when {
            size > 9 -> {
                binding.toolbarLayout.filterCounterTextView.text = "..."
                binding.toolbarLayout.filterCounterTextView.visible()
            }
            size in 1..9 -> {
                binding.toolbarLayout.filterCounterTextView.text = size.toString()
                binding.toolbarLayout.filterCounterTextView.visible()
            }
            size <= 0 -> {
                binding.toolbarLayout.filterCounterTextView.gone()
            }
        }
    }

    override fun showClearAvailability(isAvailable: Boolean) {
        binding.clearButton.isVisible = isAvailable
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        // If getMainNavigation returns null, the action is silently dropped.
        getMainNavigation(this)?.onNavigationAction(action)
    }

    override fun clearToLeClick() {
        // Asks the host to clear navigation back to LeClickFragment.
        getMainNavigation(this)?.onNavigationAction(
            MainNavigationAction.ClearTo(LeClickFragment::class.java)
        )
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection-error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }
}
