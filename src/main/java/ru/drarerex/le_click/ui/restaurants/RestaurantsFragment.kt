/*
 * Shows a paged, searchable list of restaurants for an optional category as the view of a Moxy
 * presenter obtained from Koin. Clicks, query text and focus changes, and scroll-triggered
 * load-more requests go to the presenter, which answers through the show* methods and cancelSearch
 * to render the list, empty state, counters, dialogs and errors. The view binding and the paging
 * helper exist only between onCreateView and onDestroyView, and the query watcher is attached only
 * between onResume and onPause.
 */
package ru.drarerex.le_click.ui.restaurants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickCategory
import ru.drarerex.core.model.network.LeClickEmptyData
import ru.drarerex.core.model.network.LeClickRestaurant
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.Paging2
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.le_click.R
import ru.drarerex.le_click.databinding.FragmentLeClickRestarauntsBinding
import ru.drarerex.le_click.ui.restaurants.adapter.RestaurantsAdapter

class RestaurantsFragment : MvpAppCompatFragment(), IRestaurantsFragment, IMainSubscreen {

    companion object {
        /**
         * The id is stored under "id", the key onCreate reads back; onCreate treats -1 as absent,
         * so a real category id of -1 cannot be passed.
         */
        fun newInstance(id: Long): RestaurantsFragment {
            return RestaurantsFragment().apply {
                arguments = Bundle().apply { putLong("id", id) }
            }
        }
    }

    private var _binding: FragmentLeClickRestarauntsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: RestaurantsAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private var paging: Paging2? = null

    private val presenter: RestaurantsPresenter by moxyPresenter {
        get()
    }

    /**
     * Every text change goes to the presenter, including the clears done by the clear button and
     * cancelSearch.
     */
    private val queryTextWatcher = SimpleTextWatcher {
        presenter.processQueryChange(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key yields -1 and missing arguments yield null, and either way the presenter
        // gets a null category.
        val categoryId = arguments?.getLong("id", -1L)
        // -1 marks a missing category id
        presenter.categoryId = if (categoryId == -1L) null else categoryId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLeClickRestarauntsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar)

        adapter = RestaurantsAdapter(presenter::processRestaurantClick)
        layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)

        // Paging2 asks the presenter for more items as the list scrolls. It is unbound and dropped
        // in onDestroyView.
        paging = Paging2.Builder(binding.recyclerView, presenter::processLoadMore)
            .setLoadingTriggerThreshold(2)
            .build()

        binding.filterView.setOnClickListener {
            presenter.processFilterClick()
        }
        binding.queryEditText.setOnFocusChangeListener { _, hasFocus ->
            presenter.processQueryFocusChanded(hasFocus)
        }
        binding.clearButton.setOnClickListener {
            // No direct presenter call is needed here: setting the text to null fires
            // queryTextWatcher while the fragment is resumed.
            binding.queryEditText.text = null
        }
        binding.closeTextView.setOnClickListener {
            presenter.processSearchCancelClick()
        }
        binding.locationImageView.setOnClickListener {
            presenter.processLocationClick()
        }
        binding.actionButton.setOnClickListener {
            presenter.processEmptyActionClick()
        }

        presenter.log()
    }

    override fun onResume() {
        super.onResume()
        // Because the watcher is added only here, text changes made while the fragment is not
        // resumed, such as restored EditText state, do not reach the presenter.
        binding.queryEditText.addTextChangedListener(queryTextWatcher)
    }

    override fun onPause() {
        binding.queryEditText.removeTextChangedListener(queryTextWatcher)
        super.onPause()
    }

    override fun onDestroyView() {
        // Paging is unbound before the binding is released, while the recycler view is still
        // reachable.
        paging?.unbind()
        paging = null

        _binding = null
        super.onDestroyView()
    }

    override fun showCategory(category: LeClickCategory?) {
        requireActivity().title = category?.name ?: ""
    }

    override fun showRestaurants(restaurants: List<LeClickRestaurant>, isReload: Boolean, emptyData: LeClickEmptyData?) {
        // toList() hands the adapter a new list instance, so a list the presenter reuses is still
        // diffed. The callback runs after the new items are applied, so a reload scrolls to the
        // top unless the presenter reports this view is being restored.
        adapter.submitList(restaurants.toList()) {
            if (isReload && !presenter.isInRestoreState(this)) {
                layoutManager.scrollToPositionWithOffset(0, 0)
            }
        }

        // The empty layout appears only for an empty list with emptyData. An empty list with null
        // emptyData just shows an empty list.
        if (restaurants.isEmpty() && emptyData != null) {
            binding.emptyTitleTextView.text = emptyData.name
            binding.emptySubTitleTextView.text = emptyData.body
            binding.emptyLayout.visible()
        } else {
            binding.emptyLayout.gone()
        }
    }

    override fun showQueryClearAvailability(isAvailable: Boolean) {
        binding.clearButton.isVisible = isAvailable
    }

    override fun showSearchCancelAvailablity(isAvailable: Boolean) {
        binding.closeTextView.isVisible = isAvailable
    }

    override fun showFiltersCount(count: Int) {
        // For example, 12 shows "...", 3 shows "3", and 0 or a negative count hides the badge.
        if (count > 9) {
            binding.filterCounterTextView.text = "..."
            binding.filterCounterTextView.visible()
        } else if (count in 1..9) {
            binding.filterCounterTextView.text = count.toString()
            binding.filterCounterTextView.visible()
        } else {
            binding.filterCounterTextView.gone()
        }
    }

    override fun showDialog(dialog: DialogFragment) {
        showParentDialogFragment(dialog)
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    /**
     * Clearing the text notifies the presenter through the watcher, and clearFocus also fires the
     * focus listener with false.
     */
    override fun cancelSearch() {
        binding.queryEditText.text = null
        binding.queryEditText.clearFocus()
        binding.root.hideKeyboard()
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        // If getMainNavigation returns null, the action is dropped.
        getMainNavigation(this)?.onNavigationAction(action)
    }

}
