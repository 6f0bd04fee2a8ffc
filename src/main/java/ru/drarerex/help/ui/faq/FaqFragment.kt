/*
 * Shows a searchable FAQ list in a two-column grid and acts as the view layer for FaqViewModel.
 * onViewCreated builds the adapter, the grid layout, Paging2, the listeners and the LiveData
 * observers, in that order. User input goes from these to view-model methods: search text,
 * heading, category, button and expand clicks, retry and load-more. The view model's states, items
 * and one-off events come back through the observers into the private show/update helpers. The
 * binding is only valid between onCreateView and onDestroyView, and adapter and layoutManager stay
 * null until onViewCreated, so the helpers reach them through safe calls.
 */
package ru.drarerex.help.ui.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.Paging2
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.help.R
import ru.drarerex.help.databinding.FragmentHelpFaqBinding
import ru.drarerex.help.model.FaqItem
import ru.drarerex.help.ui.faq.adapter.FaqAdapter
import ru.drarerex.help.ui.faq.adapter.FaqAdapter.Companion.ItemType
import ru.drarerex.help.ui.faq.feedback.FeedBackActivity

class FaqFragment : Fragment(), IMainSubscreen {

    companion object {

        /**
         * The fragment is given an empty argument Bundle, since it reads no arguments.
         */
        fun newInstance(): FaqFragment {
            val args = Bundle()
            val fragment = FaqFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FragmentHelpFaqBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. Observers are bound to
     * viewLifecycleOwner, which keeps their callbacks inside that window.
     */
    private val binding get() = _binding!!

    private val viewModel: FaqViewModel by viewModel()

    private var layoutManager: GridLayoutManager? = null
    private var adapter: FaqAdapter? = null
    private var paging: Paging2? = null

    // Headings take one column, every other item spans the full width
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

        // If the adapter is still null, type is null and the item spans 2. With two columns, two
        // headings in a row share one grid row.
        override fun getSpanSize(position: Int): Int {
            val type = adapter?.getItemViewType(position)

            return if (type == ItemType.HEADING.ordinal) {
                1
            } else {
                2
            }
        }
    }

    /**
     * Runs on every edit, including the clear done by clearImageButton. An empty string hides the
     * clear button and still sends the empty query to the view model.
     */
    private val searchTextWatcher = SimpleTextWatcher {
        if (it.isNotEmpty()) {
            binding.clearImageButton.visible()
        } else {
            binding.clearImageButton.gone()
        }

        viewModel.processQueryChange(it)
    }

    override fun isBottomNavigationHidden(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHelpFaqBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar, R.string.help_faq_title)

        binding.metadataStateView.onRetryClick = (viewModel::processRetryClick)

        // The adapter's first four callbacks go to the view model, and the fifth gets an empty
        // lambda, so that event does nothing here.
        adapter = FaqAdapter(
            viewModel::processHeadingClick,
            viewModel::processCategoryClick,
            viewModel::processButtonClick,
            viewModel::processCategoryExpand,
            {}
        )
        layoutManager = GridLayoutManager(requireContext(), 2)
        // The lookup reads adapter at layout time. The adapter is assigned just above, so span
        // sizes are correct from the first layout pass.
        layoutManager?.let { it.spanSizeLookup = spanSizeLookup }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager

        // Paging2 watches the RecyclerView and calls processLoadMore, with a loading trigger
        // threshold of 2.
        paging = Paging2.Builder(binding.recyclerView, viewModel::processLoadMore)
            .setLoadingTriggerThreshold(2)
            .build()

        binding.clearImageButton.setOnClickListener { binding.searchEditText.text.clear() }
        binding.actionButton.setOnClickListener { viewModel.processButtonClick() }

        binding.searchEditText.addTextChangedListener(searchTextWatcher)

        viewModel.metadataLoadingState.observe(viewLifecycleOwner, ::showMetadataLoadingState)
        viewModel.metadataErrorMessage.observe(viewLifecycleOwner, ::showMetadataLoadingError)
        viewModel.actionLoadingState.observe(viewLifecycleOwner, ::showActionLoadingState)
        viewModel.items.observe(viewLifecycleOwner, ::showItems)
        viewModel.updateItemEvent.observe(viewLifecycleOwner, ::updateItem)
        viewModel.processScrollEvent.observe(viewLifecycleOwner, ::scrollToCategory)
        viewModel.openFeedBackEvent.observe(viewLifecycleOwner, { openFeedBack() })
        viewModel.makeNavigationAction.observe(viewLifecycleOwner, ::makeNavigationAction)
    }

    override fun onDestroyView() {
        // The watcher touches binding, so it is detached before binding is nulled. A text event
        // after that would otherwise throw.
        binding.searchEditText.removeTextChangedListener(searchTextWatcher)

        _binding = null

        super.onDestroyView()
    }

    private fun showMetadataLoadingState(loadingState: LoadingState) {
        binding.metadataStateView.state = (when (loadingState) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
        })
    }

    private fun showMetadataLoadingError(errorMessage: String) {
        binding.metadataStateView.errorText = (errorMessage)
    }

    private fun showActionLoadingState(loadingState: LoadingState) {
        // Only LOADING shows progress here. ERROR and NONE both map to NOT_LOADING, so action
        // errors are not shown by this view.
        binding.actionStateView.state = (when (loadingState) {
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            else -> StateView.Companion.State.NOT_LOADING
        })
    }

    private fun showItems(items: List<FaqItem>) {
        // A list of 0 or 1 items shows the empty layout and the action button. In that case the
        // adapter keeps its previous items. With 2 or more items, the list is shown and a mutable
        // copy goes to the adapter.
        if (items.isEmpty() || items.size == 1) {
            binding.emptyLayout.visible()
            binding.actionButton.visible()
            binding.recyclerView.gone()
        } else {
            binding.emptyLayout.gone()
            binding.actionButton.gone()
            binding.recyclerView.visible()
            adapter?.items = items.toMutableList()
        }
    }

    private fun updateItem(faqItem: Pair<FaqItem.ExpandableCategory, Int>) {
        adapter?.updateItem(faqItem)
    }

    private fun scrollToCategory(position: Int) {
        // An offset of 0 puts the category at the top edge of the list.
        layoutManager?.scrollToPositionWithOffset(position, 0)
    }

    private fun openFeedBack() {
        startActivity(FeedBackActivity.makeIntent(requireContext()))
    }

    private fun makeNavigationAction(navigationAction: MainNavigationAction) {
        // If getMainNavigation returns null, the action is dropped silently.
        getMainNavigation(this)?.onNavigationAction(navigationAction)
    }
}
