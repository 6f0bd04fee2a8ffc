/*
 * Shows the le_click screen as a two-column grid of mixed blocks and forwards user actions to
 * LeClickPresenter, which drives the view back through ILeClickFragment. The binding, adapter,
 * layout manager and paging helper are built in onViewCreated, and the binding and paging are
 * released in onDestroyView, so view commands only work in between. Search text reaches the
 * presenter through a watcher attached only while the fragment is resumed.
 */
package ru.drarerex.le_click.ui.le_click

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickEmptyData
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
import ru.drarerex.le_click.databinding.FragmentLeClickBinding
import ru.drarerex.le_click.model.LeClickItem
import ru.drarerex.le_click.ui.le_click.adapter.BlocksAdapter

class LeClickFragment : MvpAppCompatFragment(), ILeClickFragment, IMainSubscreen {

    /**
     * Moxy keeps the presenter across configuration changes, so this factory asks Koin for a
     * LeClickPresenter only when Moxy needs a new one.
     */
    private val presenter: LeClickPresenter by moxyPresenter {
        get<LeClickPresenter>()
    }

    private var _binding: FragmentLeClickBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so any callback that touches
     * views must run inside that window.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: BlocksAdapter
    private lateinit var layoutManager: GridLayoutManager

    private var paging: Paging2? = null

    // Category items take one of the two grid columns, everything else spans the full width
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (adapter.getItemViewType(position) == BlocksAdapter.Companion.ItemType.CATEGORY.ordinal) {
                1
            } else {
                2
            }
        }

    }

    companion object {

        /**
         * The id goes into the arguments under restaurant_id only when given, so a null id leaves
         * the bundle empty.
         */
        fun newInstance(
            id: Long? = null
        ): LeClickFragment {
            return LeClickFragment().apply {
                arguments = Bundle().apply {
                    id?.let { putLong("restaurant_id", it) }
                }
            }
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

    override fun onDestroyView() {
        // Paging is unbound while the RecyclerView still exists, then both references are dropped
        // so the destroyed view is not held.
        paging?.unbind()
        paging = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar, R.string.le_click_title)

        adapter = BlocksAdapter(
            onBannerClick = presenter::processBannerClick,
            onAdLabelClick = presenter::processAdLabelClick,
            onCategoryClick = presenter::processCategoryClick,
            onRestaurantClick = presenter::processRestaurantClick
        )
        // Two spans per row: with the lookup above, category cells sit two to a row and every
        // other block fills a whole row.
        layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = this@LeClickFragment.spanSizeLookup
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)

        binding.recyclerView.itemAnimator = null

        // Paging2 calls processLoadMore as the list nears its end, with 2 as its trigger
        // threshold.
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
            // Clearing the field goes through the text watcher, so the presenter receives an empty
            // query while the fragment is resumed.
            binding.queryEditText.setText(null)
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

    override fun showItems(
        items: List<LeClickItem>,
        isReload: Boolean,
        emptyData: LeClickEmptyData?
    ) {
        adapter.items = items
        // On a reload the list jumps back to the top, except when the presenter reports that it is
        // restoring this view, in which case the position is left alone.
        if (isReload) {
            if (presenter.isInRestoreState(this).not()) layoutManager.scrollToPositionWithOffset(
                0,
                0
            )
        }

        // The empty layout shows only when the list is empty and the presenter sent texts for it;
        // an empty list with null emptyData shows no empty layout.
        if (items.isEmpty() && emptyData != null) {
            binding.emptyTitleTextView.text = emptyData.name
            binding.emptySubTitleTextView.text = emptyData.body
            binding.emptyLayout.visible()
        } else {
            binding.emptyLayout.gone()
        }
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        getMainNavigation(this)?.onNavigationAction(action)
    }

    override fun showFiltersCount(count: Int) {
        // Counts above 9 show an ellipsis, 1 to 9 show the digit, and 0 or a negative count hides
        // the badge; for example, 12 gives ... and 3 gives 3.
        if (count > 9) {
            binding.filterCounterTextView.text = "..."
            binding.filterCounterTextView.visible()
        } else if (count in 1..9) {
            binding.filterCounterTextView.text = count.toString()
            binding.filterCounterTextView.visible()
        } else binding.filterCounterTextView.gone()
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showItemChanged(position: Int) {
        adapter.notifyItemChanged(position)
    }

    override fun cancelSearch() {
        // While resumed, this reaches processQueryChange through the watcher; clearing focus also
        // reports false to processQueryFocusChanded if the field had focus.
        binding.queryEditText.setText(null)
        binding.queryEditText.clearFocus()
        binding.root.hideKeyboard()
    }

    override fun showQueryClearAvailability(isAvailable: Boolean) {
        binding.clearButton.isVisible = isAvailable
    }

    override fun showSearchCancelAvailablity(isAvailable: Boolean) {
        binding.closeTextView.isVisible = isAvailable
    }

    override fun showDialog(dialog: DialogFragment) {
        showParentDialogFragment(dialog)
    }

    /**
     * Forwards each text change to the presenter. It is added in onResume and removed in onPause,
     * so text restored into the field before resume is never reported.
     */
    private val queryTextWatcher = SimpleTextWatcher {
        presenter.processQueryChange(it)
    }

    override fun onPause() {
        binding.queryEditText.removeTextChangedListener(queryTextWatcher)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.queryEditText.addTextChangedListener(queryTextWatcher)
    }
}
