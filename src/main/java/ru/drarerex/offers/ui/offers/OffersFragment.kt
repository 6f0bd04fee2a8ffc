/*
 * Shows a searchable, filterable list of offer blocks (banners, partners, deals) and passes every
 * user action to the Moxy presenter, which sends display updates back through the IOffersFragment
 * methods. Arguments from newInstance are read once in onCreate and handed to the presenter before
 * any view exists. onViewCreated builds the two adapters and the paging helper that the show
 * methods depend on. onResume starts a banner auto-scroll loop and attaches the query watcher, and
 * onPause removes both, so they only run while the fragment is resumed.
 */
package ru.drarerex.offers.ui.offers

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.CategoryResponse
import ru.drarerex.core.model.network.OffersFilter
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showKeyboard
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.Paging2
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.FragmentOffersBinding
import ru.drarerex.offers.model.OffersItem
import ru.drarerex.offers.ui.offers.adapter.BlocksAdapter
import ru.drarerex.offers.ui.offers.adapter.filters.FiltersAdapter
import ru.drarerex.core_ui.ui.main.mainNavigation

class OffersFragment : MvpAppCompatFragment(), IOffersFragment, IMainSubscreen {

    companion object {
        /**
         * Optional ids are stored only when non-null, so a missing key reads back as -1 in
         * onCreate and becomes null; symname and focusOnQuery are always stored.
         */
        fun newInstance(
            categoryId: Long? = null,
            partnerHeadingId: Long? = null,
            dealHeadingId: Long? = null,
            symname: String? = null,
            focusOnQuery: Boolean = false
        ): OffersFragment {
            return OffersFragment().apply {
                arguments = Bundle().apply {
                    categoryId?.let { putLong("category_id", categoryId) }
                    partnerHeadingId?.let { putLong("partner_heading_id", partnerHeadingId) }
                    dealHeadingId?.let { putLong("deal_heading_id", dealHeadingId) }
                    putString("symname", symname)
                    putBoolean("focus_on_query", focusOnQuery)
                }
            }
        }
    }

    private var _binding: FragmentOffersBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; onPause reads it, which relies on
     * onPause running before onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var blocksAdapter: BlocksAdapter
    private lateinit var blocksLayoutManager: LinearLayoutManager
    private lateinit var filtersAdapter: FiltersAdapter
    private lateinit var filtersLayoutManager: LinearLayoutManager
    private var paging: Paging2? = null

    /**
     * The presenter instance comes from Koin, and Moxy keeps it across view recreation.
     */
    private val presenter by moxyPresenter { get<OffersPresenter>() }

    private val bannersScrollHandler = Handler(Looper.getMainLooper())
    private val queryTextWatcher = SimpleTextWatcher { presenter.processQueryChange(it) }

    /**
     * Each run schedules the next, so one call starts a loop every 3000 ms that lasts until
     * onPause clears the handler; calling it again without clearing would start a second loop. The
     * adapter gets only the completely visible range, which LinearLayoutManager reports as -1 when
     * no item is fully visible.
     */
    private fun launchBannersTick() {
        bannersScrollHandler.postDelayed({
            val firstVisibleItemPosition = blocksLayoutManager.findFirstCompletelyVisibleItemPosition()
            val lastVisibleItemPosition = blocksLayoutManager.findLastCompletelyVisibleItemPosition()
            blocksAdapter.scrollBannersToNext(firstVisibleItemPosition, lastVisibleItemPosition, binding.blocksRecyclerView)
            launchBannersTick()
        }, 3000)
    }

    override fun focusOnQuery() {
        binding.queryEditText.requestFocus()
        binding.queryEditText.showKeyboard()
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        mainNavigation?.onNavigationAction(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The -1 default plus takeIf turns a missing id into null; a stored id of -1 would also
        // become null.
        presenter.setCategoryId(arguments?.getLong("category_id", -1)?.takeIf { it != -1L })
        presenter.setPartnerHeadingId(arguments?.getLong("partner_heading_id", -1)?.takeIf { it != -1L })
        presenter.setDealHeadingId(arguments?.getLong("deal_heading_id", -1)?.takeIf { it != -1L })
        presenter.setSymname(arguments?.getString("symname"))
        // Unlike the ids, this line throws if the fragment was created without an arguments
        // bundle.
        presenter.setFocusOnQuery(requireNotNull(arguments) { "Focus on query argument required" }.getBoolean("focus_on_query", false))

        // Results posted under "offers_categories" go straight to the presenter.
        setFragmentResultListener("offers_categories", presenter::processDialogResult)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOffersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Paging is unbound before the binding is cleared because it was built on the
        // RecyclerView.
        paging?.unbind()
        paging = null

        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        view?.hideKeyboard()
        // A null token removes every pending banner tick, which ends the loop started in onResume.
        bannersScrollHandler.removeCallbacksAndMessages(null)
        // With the watcher detached, text changes made while the fragment is not resumed do not
        // reach processQueryChange.
        binding.queryEditText.removeTextChangedListener(queryTextWatcher)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // This pairs with the removal in onPause, so the watcher is never attached twice.
        binding.queryEditText.addTextChangedListener(queryTextWatcher)
        launchBannersTick()
    }

    override fun onStackCleared(scrollToTop: Boolean) {
        // When scrollToTop is false, the call does nothing.
        if (!scrollToTop) return
        binding.appBarLayout.setExpanded(true)
        binding.blocksRecyclerView.smoothScrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar, R.string.offers_partners_and_deals)

        filtersAdapter = FiltersAdapter(presenter::processCategoryDeselectClick, presenter::processFilterClick)
        filtersLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.filtersRecyclerView.adapter = filtersAdapter
        binding.filtersRecyclerView.layoutManager = filtersLayoutManager

        blocksAdapter = BlocksAdapter(
            presenter::processTitleMoreClick,
            presenter::processBannerClick,
            presenter::processBannersMoreClick,
            presenter::processBlockPartnerClick,
            presenter::processPartnersMoreClick,
            presenter::processPartnerClick,
            presenter::processDealClick,
            presenter::processAdLabelClick,
            presenter::processLikeClick,
            presenter::processBlockLikeClick
        )
        blocksLayoutManager = LinearLayoutManager(requireContext())
        binding.blocksRecyclerView.adapter = blocksAdapter
        binding.blocksRecyclerView.layoutManager = blocksLayoutManager
        // Fixed size lets the RecyclerView skip a relayout of itself when only its items change.
        binding.blocksRecyclerView.setHasFixedSize(true)
        (binding.blocksRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // processLoadMore is called when scrolling comes within the threshold of 2 items of the
        // list end.
        paging = Paging2.Builder(binding.blocksRecyclerView, presenter::processLoadMore)
            .setLoadingTriggerThreshold(2)
            .build()

        binding.clearQueryButton.setOnClickListener {
            // Clearing the text fires the query watcher, so the presenter gets the empty query
            // while the fragment is resumed.
            binding.queryEditText.setText(null)
        }
        binding.categoriesButton.setOnClickListener {
            presenter.processCategoriesClick()
        }

        presenter.log()
    }

    override fun showBlockChanged(position: Int) {
        blocksAdapter.notifyItemChanged(position)
    }

    /**
     * An empty list shows the empty layout and turns off overscroll. When the presenter reports a
     * restore pass (Moxy replaying state into a recreated view), the blocks' content is loaded
     * again.
     */
    override fun showBlocks(list: List<OffersItem>) {
        blocksAdapter.setItems(list)

        if (list.isEmpty()) {
            binding.blocksRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            binding.emptyLayout.visible()
        } else {
            binding.blocksRecyclerView.overScrollMode = View.OVER_SCROLL_ALWAYS
            binding.emptyLayout.gone()
        }

        if (presenter.isInRestoreState(this)) {
            presenter.loadBlocksContent()
        }
    }

    override fun showBlocksChanges() {
        blocksAdapter.notifyDataSetChanged()
    }

    override fun showBlocksLoadingState(
        state: LoadingState,
        isFirstPage: Boolean,
        message: String?
    ) {
        // Any state other than NONE hides the empty layout; only showBlocks shows it again.
        if (state != LoadingState.NONE) {
            binding.emptyLayout.gone()
        }

        // The full-screen loader appears only while the first page loads; later pages load with no
        // loader shown here.
        binding.stateView.state = (
            if (isFirstPage && state == LoadingState.LOADING) StateView.Companion.State.LOADING else StateView.Companion.State.NOT_LOADING
        )
        // Errors replayed during a restore pass do not toast a second time.
        if (state == LoadingState.ERROR && !presenter.isInRestoreState(this)) {
            toast(message ?: getString(R.string.toast_connection_error))
        }
        // Jumps to the top once a fresh first page has finished, but not during a restore pass, so
        // the scroll position is kept.
        if (state == LoadingState.NONE && isFirstPage && !presenter.isInRestoreState(this)) {
            blocksLayoutManager.scrollToPositionWithOffset(0, 0)
        }
    }

    override fun showClearQueryAvailability(isAvailable: Boolean) {
        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        binding.clearQueryButton.visibility = if (isAvailable) View.VISIBLE else View.GONE
    }

    override fun showDialog(dialog: DialogFragment) {
        // The dialog is shown through the parent; its result comes back through the listener set
        // in onCreate.
        showParentDialogFragment(dialog)
    }

    override fun showError(message: String?) {
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showFilters(list: List<OffersFilter>) {
        filtersAdapter.setSourceFilters(list)
    }

    override fun showSelectedCategory(category: CategoryResponse) {
        filtersAdapter.setSelectedCategory(category)
        // Scrolls the filter strip back to its start after the selection changes.
        filtersLayoutManager.scrollToPositionWithOffset(0, 0)
    }

    override fun showSelectedFilter(filter: OffersFilter) {
        filtersAdapter.setSelectedFilter(filter)
        // Same reset as for a selected category.
        filtersLayoutManager.scrollToPositionWithOffset(0, 0)
    }
}
