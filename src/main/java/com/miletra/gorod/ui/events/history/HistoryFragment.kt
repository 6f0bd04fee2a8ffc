/*
 * Shows a paginated, expandable list of operations with pull-to-refresh, a filter menu and a
 * fading "last update" label, while HistoryPresenter makes every decision and calls back through
 * IHistoryFragment. The filter dialog's result arrives under the "history_filter" key and goes to
 * the presenter, which answers with setFilterDefault. That call invalidates the menu so that
 * onPrepareOptionsMenu redraws the filter icon. The pagination listener asks for more pages with
 * loadOperations(false), and each showOperations call resets it. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.miletra.gorod.ui.events.history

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
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentHistoryBinding
import com.miletra.gorod.ui.events.history.adapter.HistoryAdapter
import com.miletra.gorod.ui.events.operation_filter.HistoryOperationFilterFragment
import com.miletra.gorod.ui.introduction.IntroductionActivity
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getDefaultScope
import ru.drarerex.core.model.IntroductionType
import ru.drarerex.core.model.network.OperationItem
import ru.drarerex.core_ui.utils.DatePattern
import ru.drarerex.core_ui.utils.format
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.parseDate
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.listeners.PaginationScrollListener

class HistoryFragment : MvpAppCompatFragment(), IHistoryFragment {
    companion object {
        fun newInstance(): HistoryFragment {
            return HistoryFragment().also { it.arguments = Bundle() }
        }
    }

    private val presenter: HistoryPresenter by moxyPresenter { getDefaultScope().get() }

    private var _binding: FragmentHistoryBinding? = null
    /**
     * Throws if it is read outside the view lifecycle, so asynchronous callbacks must use _binding
     * instead.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: HistoryAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var scrollListener: PaginationScrollListener

    /**
     * Chooses the filter icon: true shows cbx_off_4 and false shows cbx_on_4.
     */
    private var isFilterDefault = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The key must match the one the filter dialog uses to deliver its result.
        setFragmentResultListener("history_filter", presenter::processDialogResult)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts empty. Expand taps go to the presenter, which later calls updateItem with the
        // affected position.
        adapter = HistoryAdapter(mutableListOf(), mutableListOf(), presenter::processExpand)
        layoutManager = LinearLayoutManager(requireContext())
        scrollListener = PaginationScrollListener({
            presenter.loadOperations(false)
        }, layoutManager)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(scrollListener)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerView.setHasFixedSize(true)
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Refresh does not reload directly. The presenter decides what to do, and the spinner
            // stops in stopRefresh, which showOperations also calls.
            presenter.checkLastUpdateTime()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_fragment_history, menu)
        // Makes the presenter push the current filter state, so the icon is correct once the menu
        // exists.
        presenter.updateFilterView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.filter) {
            showParentDialogFragment(HistoryOperationFilterFragment.newInstance())
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.filter).icon = ContextCompat.getDrawable(
            requireContext(),
            if (isFilterDefault) R.drawable.cbx_off_4 else R.drawable.cbx_on_4
        )
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun setFilterDefault(isDefault: Boolean) {
        this.isFilterDefault = isDefault
        // Invalidating the menu leads to onPrepareOptionsMenu, which swaps the icon.
        requireActivity().invalidateOptionsMenu()
    }

    override fun showOperations(
        operations: List<OperationItem>,
        expands: List<Boolean>
    ) {
        if (operations.isEmpty()) {
            binding.emptyHistoryLayout.visible()
            binding.recyclerView.gone()
        } else {
            binding.emptyHistoryLayout.gone()
            binding.recyclerView.visible()
        }

        adapter.setData(operations, expands)
        // Runs after every data set so the listener can request the next page again.
        scrollListener.reset()

        stopRefresh()
    }

    override fun updateItem(position: Int) {
        adapter.updateItem(position)
    }

    override fun stopRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun hideUpdateText() {
        binding.lastUpdateText.animate().alpha(0.0f).setDuration(500L).setListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The view may already be destroyed when the animation ends
                _binding?.lastUpdateText?.apply {
                    gone()
                    // Clears the listener so that later animations on this view do not hide it
                    // again when they end.
                    animate().setListener(null)
                }
            }
        })
    }

    override fun showLastUpdate(lastUpdateTime: String) {
        // If parseDate returns null, null is passed as the format argument.
        binding.lastUpdateText.text = String.format(
            getString(R.string.history_operations_last_update_time),
            parseDate(lastUpdateTime, DatePattern.PATTERN_DEFAULT)?.let {
                it.format(DatePattern.PATTERN_6)
            }
        )
        binding.lastUpdateText.visible()
        // Setting the listener to null cancels the hide listener from an earlier hideUpdateText,
        // so the label stays visible after fading in.
        binding.lastUpdateText.animate().alpha(1.0f).setDuration(500L).setListener(null)

        // The presenter is expected to call hideUpdateText later, which starts the fade-out.
        presenter.closeUpdateTextAfterTimer()
    }

    override fun openIntroduction() {
        startActivity(IntroductionActivity.makeIntent(requireContext(), IntroductionType.SIGN_IN, true))
        // Finishing the host activity means Back does not return to this screen after sign-in is
        // requested.
        requireActivity().finish()
    }
}
