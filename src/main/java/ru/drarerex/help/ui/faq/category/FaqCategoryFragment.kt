/*
 * Shows the FAQ entries of one category as a searchable list, sending user input to a view model
 * and drawing what its LiveData streams emit. The category id and the optional FAQ id come from
 * the fragment arguments and are passed to the view model built by Koin. Clicks, retries, paging
 * and query edits call view model methods. Observers then push back the title, two loading states,
 * the item list, single-item updates, scroll positions and navigation events. All view access runs
 * through a binding that exists only from onCreateView to onDestroyView, and observers are tied to
 * viewLifecycleOwner so they stop with the view.
 */
package ru.drarerex.help.ui.faq.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.Paging2
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.help.databinding.FragmentHelpFaqCategoryBinding
import ru.drarerex.help.model.FaqItem
import ru.drarerex.help.ui.faq.adapter.FaqAdapter
import ru.drarerex.help.ui.faq.feedback.FeedBackActivity

class FaqCategoryFragment : Fragment(), IMainSubscreen {

    companion object {

        private const val ARG_CATEGORY_ID = "category_id"
        private const val ARG_FAQ_ID = "faq_id"

        fun newInstance(
            categoryId: Long,
            faqId: Long?
        ): FaqCategoryFragment {
            val fragment = FaqCategoryFragment()
            fragment.arguments = Bundle().apply {
                putLong(ARG_CATEGORY_ID, categoryId)
                // When faqId is null the key is left out entirely, so the getLong default of -1
                // read back in the view model factory applies.
                faqId?.let { putLong(ARG_FAQ_ID, it) }
            }
            return fragment
        }
    }

    private var _binding: FragmentHelpFaqCategoryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every caller, the text watcher
     * included, must run while the view exists.
     */
    private val binding get() = _binding!!

    private var adapter: FaqAdapter? = null

    private var paging: Paging2? = null

    private val viewModel by viewModel<FaqCategoryViewModel> {
        // Parameters go in positional order: category id, then FAQ id or null. If arguments exist
        // but lack the category key, Bundle.getLong yields 0.
        parametersOf(
            arguments?.getLong(ARG_CATEGORY_ID),
            // -1 marks a missing FAQ id
            arguments?.getLong(ARG_FAQ_ID, -1L).takeIf { faqId -> faqId != -1L },
        )
    }

    override fun isBottomNavigationHidden(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHelpFaqCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The watcher is a fragment-level property that reads binding, so it must be detached from
        // the old EditText before binding is nulled. Otherwise a later text change would throw,
        // and a recreated view would attach the same watcher again.
        binding.searchEditText.removeTextChangedListener(searchTextWatcher)
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar)
        binding.metadataStateView.onRetryClick = {
            viewModel.processRetryClick()
        }

        // Heading and category clicks do nothing here, and expansion is always requested with
        // true.
        adapter = FaqAdapter(
            onHeadingClick = {},
            onCategoryClick = {},
            onButtonClick = {
                viewModel.processButtonClick()
            },
            onExpandClick = { position ->
                viewModel.processCategoryExpand(position, true)
            },
            onLinkClick = { link ->
                viewModel.processLinkClick(link)
            },
        )
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.let {
            // Turning off change animations makes updateItem redraw a row in place instead of
            // cross-fading it.
            it.supportsChangeAnimations = false
        }

        // The paging helper watches the list and forwards load-more requests to the view model,
        // with a threshold of 2.
        paging = Paging2.Builder(
            recyclerView = binding.recyclerView,
            onLoadMore = { loadMore ->
                viewModel.processLoadMore(loadMore)
            }
        )
            .setLoadingTriggerThreshold(2)
            .build()

        binding.clearImageButton.setOnClickListener {
            // Clearing the text fires searchTextWatcher with an empty string, which hides this
            // button and sends an empty query.
            binding.searchEditText.text.clear()
        }

        binding.actionButton.setOnClickListener {
            viewModel.processButtonClick()
        }

        binding.searchEditText.addTextChangedListener(searchTextWatcher)

        viewModel.title.observe(viewLifecycleOwner) { showTitle(it) }
        viewModel.metadataLoadingState.observe(viewLifecycleOwner) { showMetadataLoadingState(it) }
        viewModel.metadataErrorMessage.observe(viewLifecycleOwner) { showMetadataLoadingError(it) }
        viewModel.actionLoadingState.observe(viewLifecycleOwner) { showActionLoadingState(it) }
        viewModel.items.observe(viewLifecycleOwner) { showItems(it) }
        viewModel.updateItemEvent.observe(viewLifecycleOwner) { updateItem(it) }
        viewModel.scrollEvent.observe(viewLifecycleOwner) { scrollToItem(it) }
        viewModel.openFeedBackEvent.observe(viewLifecycleOwner) { openFeedBack() }
        viewModel.openInBrowserEvent.observe(viewLifecycleOwner) { openInBrowser(it) }
    }

    private fun openFeedBack() {
        FeedBackActivity.makeIntent(requireContext()).let {
            startActivity(it)
        }
    }

    private fun openInBrowser(url: String) {
        startBrowserActivity(url)
    }

    private fun scrollToItem(position: Int) {
        binding.recyclerView.scrollToPosition(position)
    }

    private fun showActionLoadingState(loadingState: LoadingState) {
        // Every state except LOADING becomes NOT_LOADING, so an action failure never shows an
        // error here.
        binding.actionStateView.state = (
            when (loadingState) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING

            }
        )
    }

    private fun showItems(items: List<FaqItem>) {
        // A list of zero or one item counts as empty. For example, a single item shows the empty
        // layout and action button, and the adapter keeps whatever items it had before.
        if (items.isEmpty() || items.size == 1) {
            binding.emptyLayout.visible()
            binding.actionButton.visible()
            binding.recyclerView.gone()
        } else {
            binding.emptyLayout.gone()
            binding.actionButton.gone()
            binding.recyclerView.visible()
            // The adapter gets its own mutable copy of the list.
            adapter?.items = items.toMutableList()
        }
    }

    /**
     * The pair holds the changed category and its adapter position.
     */
    private fun updateItem(faqItem: Pair<FaqItem.ExpandableCategory, Int>) {
        adapter?.updateItem(faqItem)
    }

    private fun showMetadataLoadingError(errorMessage: String) {
        binding.metadataStateView.errorText = (errorMessage)
    }

    private fun showMetadataLoadingState(loadingState: LoadingState) {
        // This when covers NONE, LOADING and ERROR explicitly, and the error text comes from a
        // separate stream, showMetadataLoadingError.
        binding.metadataStateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    private fun showTitle(title: String) {
        requireActivity().title = title
    }

    /**
     * Runs on every edit, including programmatic clears. It shows the clear button only while text
     * is present, then forwards the query.
     */
    private val searchTextWatcher = SimpleTextWatcher { s ->
        if (s.isNotEmpty()) {
            binding.clearImageButton.visible()
        } else {
            binding.clearImageButton.gone()
        }
        viewModel.processQueryChange(s)
    }

}
