/*
 * Product search screen: the user types a query, and the fragment shows the matching products in a
 * two-column grid with a page-by-page load. The fragment holds no search state. Query edits,
 * reaching the end of the list, product clicks and like clicks all go to the Moxy presenter, which
 * calls back through the view methods such as showProducts, showError and openProductCard. The
 * view binding exists only between onCreateView and onDestroyView. The query watcher is attached
 * only while the fragment is resumed.
 */
package ru.drarerex.goods.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getDefaultScope
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GoodsDashboardBlockProduct
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsSearchEmpty
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.showKeyboard
import ru.drarerex.core_ui.utils.showMicroNotification
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.listeners.PaginationScrollListener
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.FragmentGoodsSearchBinding
import ru.drarerex.goods.ui.card.GoodsCardFragment
import ru.drarerex.goods.ui.favorites.GoodsFavoritesFragment

class GoodsSearchFragment : MvpAppCompatFragment(), IGoodsSearchFragment, IMainSubscreen {

    private var _binding: FragmentGoodsSearchBinding? = null
    /**
     * Throws if read outside the onCreateView–onDestroyView window, because _binding is null
     * there.
     */
    private val binding get() = _binding!!
    private var adapter: ProductsAdapter? = null
    private var layoutManager: GridLayoutManager? = null
    private var scrollListener: PaginationScrollListener? = null

    /**
     * Resolved from the Koin default scope; moxyPresenter keeps the same instance across view
     * recreation.
     */
    private val presenter by moxyPresenter {
        getDefaultScope().get<GoodsSearchPresenter>()
    }

    /**
     * Fires for every edit, including the empty text set by the clear button.
     */
    private val queryTextWatcher = SimpleTextWatcher {
        presenter.processQueryChange(it)
    }

    companion object {
        fun newInstance() = GoodsSearchFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentGoodsSearchBinding.inflate(inflater, container, false).apply {
        _binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same manager is given to the scroll listener, which calls processOverScroll when the
        // list nears its end.
        layoutManager = GridLayoutManager(requireContext(), 2)
        scrollListener = PaginationScrollListener({
            presenter.processOverScroll()
        }, layoutManager!!)
        adapter = ProductsAdapter(
            itemClickListener = { position ->
                presenter.processProductClick(position)
            },
            likeClickListener = { position ->
                presenter.processLikeClick(position)
            },
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        // Change animations are turned off so that notifyItemChanged after a like redraws the cell
        // without a cross-fade.
        binding.recyclerView.addOnScrollListener(scrollListener!!)
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false

        presenter.log()
        initListeners()
        with(binding.queryEditText) {
            requestFocus()
            showKeyboard()
        }
    }

    override fun onResume() {
        super.onResume()
        // Attaching here and detaching in onPause means text restored into the field during view
        // state restore does not reach the presenter as a new query.
        binding.queryEditText.addTextChangedListener(queryTextWatcher)
    }

    override fun onPause() {
        binding.queryEditText.removeTextChangedListener(queryTextWatcher)
        super.onPause()
    }

    override fun onDestroyView() {
        // Drops the reference so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
        super.onDestroyView()
    }

    override fun showClearAvailability(isAvailable: Boolean) {
        binding.clearButton.isVisible = isAvailable
    }

    override fun showProducts(
        products: List<GoodsDashboardBlockProduct>,
        isReload: Boolean,
        empty: GoodsSearchEmpty?,
    ) {
        // The empty state needs all three: a reload, zero products and server texts. An empty
        // follow-up page (isReload false) only hides the empty layout and keeps the grid.
        if (isReload && products.isEmpty() && empty != null) {
            with(binding) {
                emptyLayout.visible()
                emptyTitleTextView.text = empty.name
                emptySubtitleTextView.text = empty.body
            }
        } else {
            binding.emptyLayout.gone()
        }
        adapter?.setItems(products)
        // On restore, Moxy replays this command, so skipping the jump keeps the user's scroll
        // position. Only a fresh reload returns to the top.
        if (isReload && !presenter.isInRestoreState(this)) {
            layoutManager?.scrollToPositionWithOffset(0, 0)
        }
        // Lets the listener request the next page again after this one arrives.
        scrollListener?.reset()
    }

    override fun showError(message: String?) {
        // A replayed error on restore would show the same toast again, so it is skipped then. The
        // shown items stay, and the next over-scroll can ask for the page again.
        if (!presenter.isInRestoreState(this)) {
            toast(message ?: getString(R.string.toast_connection_error))
        }
        scrollListener?.reset()
    }

    override fun showFavouriteChanged(position: Int) {
        // The position indexes the list last passed to setItems.
        adapter?.notifyItemChanged(position)
    }

    override fun showMicroAlert(microAlert: GoodsFavouriteAlert?) {
        // Both alert fields may be null and are passed through as null.
        view?.showMicroNotification(
            title = microAlert?.title,
            backgroundResId = R.drawable.rect_purple_b16,
            buttonTitle = microAlert?.button?.label,
            onClick = presenter::processMicroAlertClick
        )
    }

    override fun openFavourites() {
        getMainNavigation(this)?.onNavigationAction(
            action = MainNavigationAction.PushFragment(GoodsFavoritesFragment.newInstance())
        )
    }

    override fun openProductCard(productId: Long) {
        getMainNavigation(this)?.onNavigationAction(
            action = MainNavigationAction.PushFragment(
                GoodsCardFragment.newInstance(productId)
            )
        )
    }

    private fun initListeners() {
        with(binding) {
            closeTextView.setOnClickListener { activity?.onBackPressed() }
            clearButton.setOnClickListener {
                // This reaches the presenter through queryTextWatcher, but only while the fragment
                // is resumed.
                queryEditText.setText(null)
            }
        }
    }

}
