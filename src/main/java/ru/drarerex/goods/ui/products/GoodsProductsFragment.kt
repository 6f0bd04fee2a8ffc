/*
 * Shows the goods dashboard screen: a toolbar title, a row of menu items and a two-column grid of
 * banner and product blocks. A Moxy presenter drives it. The fragment passes clicks,
 * scroll-triggered page loads and menu taps to the presenter, and the presenter calls back
 * showData, showError, showFavouriteChanged, showMicroAlert and the open methods. Each open method
 * becomes an action for the main navigation host. The grid manager, adapter and pagination
 * listener are built in onViewCreated and must exist before showData runs, while the view binding
 * is valid only between onCreateView and onDestroyView.
 */
package ru.drarerex.goods.ui.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getDefaultScope
import ru.drarerex.core.model.GoodsProductsItemType
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.GoodsDashboard
import ru.drarerex.core.model.network.GoodsDashboardBlock
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsMenu
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showMicroNotification
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.listeners.PaginationScrollListener
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.FragmentGoodsProductsBinding
import ru.drarerex.goods.databinding.ItemGoodsProductsMenuBinding
import ru.drarerex.goods.ui.card.GoodsCardFragment
import ru.drarerex.goods.ui.cheques.GoodsChequesFragment
import ru.drarerex.goods.ui.favorites.GoodsFavoritesFragment
import ru.drarerex.goods.ui.products.adapter.BlocksAdapter
import ru.drarerex.goods.ui.scan_history.GoodsScanHistoryFragment
import ru.drarerex.goods.ui.search.GoodsSearchFragment

class GoodsProductsFragment : MvpAppCompatFragment(), IGoodsProductsFragment, IMainSubscreen {

    /**
     * These three are assigned only in onViewCreated, so calling showData or spanSizeLookup before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BlocksAdapter
    private lateinit var layoutManager: GridLayoutManager
    private lateinit var scrollListener: PaginationScrollListener

    // Large banners and large products take the whole row
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

        // The grid has 2 spans, so returning 2 fills a row and returning 1 takes half of one. For
        // example, the view types [BANNER_LARGE, PRODUCT_LARGE, any other, any other] get spans 2,
        // 2, 1, 1: two full-width rows, then one row holding two items side by side.
        override fun getSpanSize(position: Int): Int {
            val itemViewType = adapter.getItemViewType(position)
            return if (itemViewType == GoodsProductsItemType.BANNER_LARGE.ordinal
                || itemViewType == GoodsProductsItemType.PRODUCT_LARGE.ordinal
            ) 2 else 1
        }

    }

    /**
     * The presenter is resolved from the Koin default scope inside the moxyPresenter delegate,
     * which lets Moxy own its lifetime rather than this fragment instance.
     */
    private val presenter by moxyPresenter {
        getDefaultScope().get<GoodsProductsPresenter>()
    }

    private var _binding: FragmentGoodsProductsBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    companion object {

        /**
         * Sets an empty arguments Bundle, so arguments is never null for this fragment.
         */
        fun newInstance(): GoodsProductsFragment {
            return GoodsProductsFragment().also {
                it.arguments = Bundle()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are not called and the
        // search item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGoodsProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbarLayout.toolbar
        setSupportActionBarToActivity(toolbar)

        // The span count of 2 must match the value returned for full-width items in
        // spanSizeLookup.
        layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager.spanSizeLookup = spanSizeLookup

        // Each block click is forwarded directly to the matching presenter method.
        adapter = BlocksAdapter(
            presenter::processLargeBannerClick,
            presenter::processSmallBannerClick,
            presenter::processProductClick,
            presenter::processFavouriteClick
        )
        // When scrolling nears the end, the listener asks the presenter for the next page with
        // loadData(false); showData calls reset on it after each batch.
        scrollListener = PaginationScrollListener(
            { presenter.loadData(false) },
            layoutManager
        )

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(scrollListener)
        // Turning off change animations makes the notifyItemChanged call from showFavouriteChanged
        // rebind the row in place instead of cross-fading it.
        binding.recyclerView.itemAnimator?.let {
            if (it is SimpleItemAnimator) {
                it.supportsChangeAnimations = false
            }
        }

        presenter.log()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.options_goods_fragment_products, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the search item, and all other items go to the default handling.
        return when (item.itemId) {
            R.id.item_search -> {
                presenter.processSearchClick()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        // The binding is dropped when the view is destroyed, and the fragment itself may outlive
        // its view.
        _binding = null
        super.onDestroyView()
    }

    override fun showData(
        dashboard: GoodsDashboard,
        blocks: List<GoodsDashboardBlock>,
        isReload: Boolean
    ) {
        binding.toolbarLayout.titleTextView.text = dashboard.title

        // On a plain page append the menu row is left alone. It is rebuilt on a reload, and also
        // when the presenter reports a restore state, because a recreated view starts with an
        // empty menuLayout.
        if (isReload || presenter.isInRestoreState(this)) {
            binding.menuLayout.removeAllViews()
            dashboard.menu?.forEach {
                addBoundMenuItemView(binding.menuLayout, it)
            }
        }

        // The adapter receives the full block list, not only the newly loaded part.
        adapter.setItems(blocks)

        // The grid jumps to the top only on a fresh reload, so a restored screen keeps its scroll
        // position.
        if (isReload && !presenter.isInRestoreState(this)) {
            layoutManager.scrollToPositionWithOffset(0, 0)
        }

        scrollListener.reset()
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection-error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    /**
     * The position is an adapter position supplied by the presenter.
     */
    override fun showFavouriteChanged(position: Int) {
        adapter.notifyItemChanged(position)
    }

    override fun showMicroAlert(microAlert: GoodsFavouriteAlert?) {
        // If the view is already gone, nothing is shown; a null alert yields a null title and
        // button label.
        view?.showMicroNotification(
            microAlert?.title,
            null,
            R.drawable.rect_purple_b16,
            null,
            -1,
            microAlert?.button?.label,
            presenter::processMicroAlertClick
        )
    }

    override fun openIntroduction() {
        // getMainNavigation comes from IMainSubscreen, and the safe call makes every open method a
        // no-op when no navigation host is found.
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.OpenIntroduction)
    }

    override fun openBanner(banner: BannerResponse) {
        // Banners whose link has no type are ignored; the object id, symname and url are passed on
        // even when null.
        banner.link?.type?.let {
            getMainNavigation(this)?.onNavigationAction(
                MainNavigationAction.OpenByLink(
                    it,
                    banner.link?.objectId,
                    banner.link?.symname,
                    banner.link?.url
                )
            )
        }
    }

    override fun openSearch() {
        getMainNavigation(this)?.onNavigationAction(
            MainNavigationAction.PushFragment(GoodsSearchFragment.newInstance())
        )
    }

    override fun openFavourites() {
        getMainNavigation(this)?.onNavigationAction(
            MainNavigationAction.PushFragment(GoodsFavoritesFragment.newInstance())
        )
    }

    override fun openCheques() {
        getMainNavigation(this)?.onNavigationAction(
            MainNavigationAction.PushFragment(GoodsChequesFragment.newInstance())
        )
    }

    override fun openScanHistory() {
        getMainNavigation(this)?.onNavigationAction(
            MainNavigationAction.PushFragment(GoodsScanHistoryFragment.newInstance())
        )
    }

    /**
     * Unlike the other open methods, the fragment to push is built by the presenter.
     */
    override fun openCashback(fragment: Fragment) {
        getMainNavigation(this)?.onNavigationAction(
            MainNavigationAction.PushFragment(fragment)
        )
    }

    override fun openProduct(productId: Long) {
        getMainNavigation(this)?.onNavigationAction(
            MainNavigationAction.PushFragment(GoodsCardFragment.newInstance(productId))
        )
    }

    private fun addBoundMenuItemView(parent: ViewGroup, item: GoodsMenu) {
        // A weight of 1f makes each menu item take an equal share of the parent's length; this
        // local binding shadows the fragment's binding.
        val binding = ItemGoodsProductsMenuBinding.inflate(layoutInflater, parent, false).also {
            it.root.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
        }

        Glide
            .with(requireActivity())
            .load(item.icon)
            .into(binding.iconImageView)
        binding.nameTextView.text = item.name
        // A null enabled flag counts as disabled. Disabled items get the lighter grey text and a
        // cleared click listener, so tapping them does nothing.
        if (item.enabled == true) {
            binding.nameTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.grey_252525
                )
            )
            binding.root.setOnClickListener {
                presenter.onMenuItemClick(item)
            }
        } else {
            binding.nameTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.grey_707c9b
                )
            )
            binding.root.setOnClickListener(null)
        }
        parent.addView(binding.root)
    }

}
