/*
 * Hosts a dashboard screen whose presenter drives it through the view interface. Setup in
 * onViewCreated builds a list of blocks whose banner, category and ad-label clicks go back to the
 * presenter. After that the presenter pushes the title, menu row and block items through
 * showMetadata, the loading or error state through showMetadataLoadingState, and single-block
 * refreshes through showBlockChanged. While the screen is resumed, a main-thread handler advances
 * the banners every three seconds.
 */
package ru.drarerex.goods.ui.dashboard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.CashbackDashboard
import ru.drarerex.core.model.network.CashbackDashboardMenuItem
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.FragmentGoodsDashboardBinding
import ru.drarerex.goods.databinding.ItemGoodsProductsMenuBinding
import ru.drarerex.goods.model.DashboardItem
import ru.drarerex.goods.ui.dashboard.adapter.BlocksAdapter

class DashboardFragment : MvpAppCompatFragment(), IDashboardFragment, IMainSubscreen {

    private var _binding: FragmentGoodsDashboardBinding? = null
    /**
     * Throws if read outside the span between onCreateView and onDestroyView, so every caller must
     * run only while the view exists.
     */
    private val binding: FragmentGoodsDashboardBinding get() = _binding!!

    /**
     * Both lateinit fields are set in onViewCreated, which runs before onResume starts the banner
     * ticks that read them.
     */
    private lateinit var adapter: BlocksAdapter

    private lateinit var layoutManager: LinearLayoutManager

    private val presenter by moxyPresenter { get<DashboardPresenter>() }

    /**
     * Bound to the main looper so the ticks run on the UI thread and may touch views and the
     * adapter.
     */
    private val bannersScrollHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment gets no onCreateOptionsMenu or onOptionsItemSelected calls,
        // and the search item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(optionsMenu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.options_goods_dashboard, optionsMenu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentGoodsDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar)

        layoutManager = LinearLayoutManager(requireContext())
        adapter = BlocksAdapter(
            presenter::processBannerClick,
            presenter::processCategoryClick,
            presenter::processAdLabelClick
        )

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        binding.stateView.onRetryClick = (presenter::processRetryClick)

        // Runs on every view creation, including after the view is recreated, so the presenter is
        // asked for the intro each time.
        presenter.log()
        presenter.loadIntro()
    }

    override fun onPause() {
        // A null token removes every pending tick. This stops the chain while paused, and each
        // onResume then starts exactly one new chain rather than stacking another.
        bannersScrollHandler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        launchBannersTick()
    }

    // Scrolls the visible banners to the next one every 3 seconds, rescheduling itself.
    private fun launchBannersTick() {
        // Each run schedules the next one 3000 ms later. The chain ends only when onPause clears
        // the handler.
        bannersScrollHandler.postDelayed(
            {
                // Only fully visible rows count. If none is fully visible, both positions are
                // RecyclerView.NO_POSITION (-1), which are passed on unchanged.
                val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                adapter.scrollBannersToNext(
                    firstVisibleItemPosition,
                    lastVisibleItemPosition,
                    binding.recyclerView
                )
                launchBannersTick()
            },
            3000L
        )
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        // If no main navigation is found, the action is silently dropped.
        getMainNavigation(this)?.onNavigationAction(action)
    }

    override fun showMetadata(dashboard: CashbackDashboard, items: List<DashboardItem>) {
        requireActivity().title = dashboard.title
        // Clearing first keeps repeated calls from duplicating menu entries. A null menu leaves
        // the row empty.
        binding.menuLayout.removeAllViews()
        dashboard.menu?.let { menu ->
            menu.forEachIndexed { index, item ->
                addBoundMenuItemView(binding.menuLayout, index, item)
            }
        }
        adapter.items = items

        // Block content is reloaded here only when the presenter reports a restored state.
        if (presenter.isInRestoreState(this)) {
            presenter.loadBlocksContent()
        }
    }

    private fun addBoundMenuItemView(container: ViewGroup, position: Int, item: CashbackDashboardMenuItem) {
        val itemBinding = ItemGoodsProductsMenuBinding.inflate(layoutInflater, container, false)
        // Width MATCH_PARENT (-1), height WRAP_CONTENT (-2) and weight 1, so the items share the
        // row equally. With four items, each gets a quarter of the width.
        itemBinding.root.layoutParams = LinearLayout.LayoutParams(-1, -2, 1f)

        Glide.with(requireActivity()).load(item.icon).into(itemBinding.iconImageView)
        itemBinding.nameTextView.text = item.name

        // A null enabled counts as disabled, so the item gets the lighter grey and no click
        // listener.
        if (item.enabled == true) {
            itemBinding.nameTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_252525))
            itemBinding.root.setOnClickListener {
                // The position is the item's index in dashboard.menu, which lets the presenter map
                // the click back to its menu entry.
                presenter.processMenuItemClick(position)
            }
        } else {
            itemBinding.nameTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_707c9b))
            itemBinding.root.setOnClickListener(null)
        }

        container.addView(itemBinding.root)
    }

    override fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?) {
        binding.stateView.errorText = (errorMessage)
        binding.stateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun showBlockChanged(position: Int) {
        // Rebinds only that one block instead of the whole list.
        adapter.notifyItemChanged(position)
    }

    override fun onStackCleared(onRoot: Boolean) {
        // Only when the stack is cleared back to this root screen: the app bar expands and the
        // list scrolls to the top.
        if (onRoot) {
            binding.appBarLayout.setExpanded(true)
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Search is handled here. Any other item falls through to the default handling.
        if (item.itemId == R.id.item_search) {
            presenter.processSearchClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        fun newInstance(): DashboardFragment {
            return DashboardFragment().apply {
                // The fragment is given an empty arguments bundle.
                arguments = Bundle()
            }
        }
    }
}
