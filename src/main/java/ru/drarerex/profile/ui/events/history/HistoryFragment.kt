/*
 * Shows the user's operation history as a paged list grouped under date headers, with all data and
 * decisions coming from HistoryPresenter through the IHistoryFragment callbacks. The list's item
 * callbacks and the pagination scroll listener call back into the presenter with adapter positions
 * or page requests. A pull to refresh does not reload directly: the presenter first compares
 * update times and then either reloads or shows a "last update" label that fades in and later
 * fades out on a presenter timer. The filter dialog returns its result under the "history_filter"
 * key, which makes the presenter refresh the toolbar icon and reload from the first page.
 */
package ru.drarerex.profile.ui.events.history

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.listeners.OldPaginationScrollListener
import ru.drarerex.profile.R
import ru.drarerex.profile.databinding.FragmentProfileHistoryBinding
import ru.drarerex.profile.model.OperationItem
import ru.drarerex.profile.ui.events.history.adapter.HistoryAdapter
import ru.drarerex.profile.ui.events.operation_filter.HistoryOperationFilterFragment
import ru.drarerex.core_ui.ui.main.mainNavigation

class HistoryFragment : MvpAppCompatFragment(), IHistoryFragment, IMainSubscreen {

    companion object {

        fun newInstance(): HistoryFragment {
            val args = Bundle()

            val fragment = HistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView, so the non-null getter
     * below throws if it is used outside that window.
     */
    private var _binding: FragmentProfileHistoryBinding? = null
    private val binding: FragmentProfileHistoryBinding
        get() = _binding!!

    private val presenter by moxyPresenter { get<HistoryPresenter>() }

    /**
     * Chooses the toolbar filter icon. It is written by setFilterDefault and read in
     * onPrepareOptionsMenu.
     */
    private var isFilterDefault = true
    private lateinit var adapter: HistoryAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var scrollListener: OldPaginationScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Registered in onCreate, so a result sent while the dialog is open reaches the presenter.
        // The presenter checks the key again before it updates the icon and reloads.
        setFragmentResultListener("history_filter") { requestKey: String, bundle: Bundle ->
            presenter.processDialogResult(requestKey, bundle)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.options_profile_history, menu)
        // After inflation the presenter calls setFilterDefault, which invalidates the menu so that
        // onPrepareOptionsMenu sets the matching icon.
        presenter.updateFilterView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // For example, when fewer than five filter entries are selected the presenter passes
        // false, and the trigger icon is shown.
        val filterImage = if (isFilterDefault) {
            R.drawable.pict_control_black_24
        } else {
            R.drawable.pict_control_black_trigger_24
        }

        menu.findItem(R.id.filter).icon = ContextCompat.getDrawable(requireContext(), filterImage)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.filter -> {
                // The result of the dialog comes back through the fragment result listener
                // registered in onCreate.
                showParentDialogFragment(HistoryOperationFilterFragment.newInstance())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initRecyclerView()

        // These two calls run every time a view is created. The first page is loaded in the
        // presenter's onFirstViewAttach instead, so it is not fetched again when the view is
        // recreated.
        presenter.log()
        presenter.loadIntro()
    }

    private fun initRecyclerView() {
        // The adapter starts empty. Both callbacks pass adapter positions that the presenter uses
        // as indexes into its own operations and expands lists, so the two must stay aligned with
        // what is shown.
        adapter = HistoryAdapter(mutableListOf(), mutableListOf(), { position -> presenter.processExpand(position) }, { position -> presenter.processItemClick(position) })
        layoutManager = LinearLayoutManager(requireContext())
        // Asks for the next page with isReload set to false; the presenter ignores the request
        // when it has no paging cursor.
        scrollListener = OldPaginationScrollListener({ presenter.loadOperations(false) }, layoutManager)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(scrollListener)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerView.setHasFixedSize(true)

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.blue_2196F3)
        // The spinner is stopped by stopRefresh on every path: reload finished, no change found,
        // or error.
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.checkLastUpdateTime() }
    }

    private fun initToolbar() = with(binding) {
        setSupportActionBarToActivity(toolbar, R.string.profile_history_operation_title)
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        mainNavigation?.onNavigationAction(action)
    }

    override fun showOperations(operations: List<OperationItem>, expands: List<Boolean>) {
        // Switches between the empty placeholder and the list; the adapter still receives the
        // (possibly empty) data.
        if (operations.isEmpty()) {
            binding.emptyHistoryLayout.visible()
            binding.recyclerView.gone()
        } else {
            binding.emptyHistoryLayout.gone()
            binding.recyclerView.visible()
        }
        adapter.setData(operations.toMutableList(), expands as MutableList<Boolean>)
        // Called after every delivery, appended pages included, so the scroll listener works from
        // the current data.
        scrollListener.reset()

        stopRefresh()
    }

    override fun updateItem(position: Int) {
        adapter.updateItem(position)
    }

    override fun showLastUpdate(lastUpdateTime: String) {
        // The stored timestamp is parsed with PATTERN_DEFAULT and shown again in PATTERN_6.
        binding.lastUpdateText.text = String.format(
            getString(R.string.profile_history_operations_last_update_time),
            lastUpdateTime.parseDate(DatePattern.PATTERN_DEFAULT)?.format(DatePattern.PATTERN_6)
        )
        binding.lastUpdateText.visible()

        binding.lastUpdateText.apply {
            animate()
                .alpha(1f)
                .setDuration(500)
                .setListener(null)
        }

        // The presenter calls hideUpdateText after five seconds.
        presenter.closeUpdateTextAfterTimer()
    }

    override fun hideUpdateText() {
        binding.lastUpdateText.apply {
            animate()
                .alpha(0f)
                .setDuration(500)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // the view may already be destroyed when the animation ends
                        if (_binding?.lastUpdateText != null) {
                            binding.lastUpdateText.gone()
                            // Removes the listener so that the next fade-in on this label does not
                            // run this hide callback.
                            binding.lastUpdateText.animate().setListener(null)
                        }
                    }
                })
        }
    }

    override fun stopRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun setFilterDefault(isDefault: Boolean) {
        // Invalidating the menu triggers onPrepareOptionsMenu, which swaps the filter icon.
        this.isFilterDefault = isDefault
        requireActivity().invalidateOptionsMenu()
    }
}
