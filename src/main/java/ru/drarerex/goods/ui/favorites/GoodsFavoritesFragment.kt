/*
 * Moxy fragment that shows the user's favourite products in a paged two-column grid. A
 * Koin-provided presenter loads the pages and calls back showFavourites and showFavouriteRemoved.
 * Those callbacks drive the adapter, the empty state and the scroll position. Navigation goes
 * through the main navigation host.
 */
package ru.drarerex.goods.ui.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GoodsListProduct
import ru.drarerex.core.model.network.GoodsScannerEmpty
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.listeners.OldPaginationScrollListener
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.FragmentGoodsFavoritesBinding
import ru.drarerex.goods.ui.card.GoodsCardFragment

class GoodsFavoritesFragment : MvpAppCompatFragment(), IGoodsFavoritesFragment, IMainSubscreen {

    private var _binding: FragmentGoodsFavoritesBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Reading it outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: ProductsAdapter
    /**
     * The field is typed LinearLayoutManager, but it holds the GridLayoutManager built in
     * onViewCreated. That subclass still provides scrollToPositionWithOffset.
     */
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var scrollListener: OldPaginationScrollListener

    private val presenter by moxyPresenter { get<GoodsFavoritesPresenter>() }
    
    companion object {
        fun newInstance() = GoodsFavoritesFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentGoodsFavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding releases the view tree, since the fragment instance can outlive its
        // view.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar, R.string.goods_favourites_title)
        adapter = ProductsAdapter(
            presenter::processProductClick,
            presenter::processLikeClick
        )
        layoutManager = GridLayoutManager(requireContext(), 2)
        // Its load callback requests a further page with loadFavourites(false). The first load in
        // this method uses the default argument instead.
        scrollListener = OldPaginationScrollListener(
            { presenter.loadFavourites(false) },
            layoutManager
        )
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.recyclerView.setHasFixedSize(true)
        presenter.loadFavourites()
        presenter.log()

        binding.actionTextView.setOnClickListener {
            presenter.processEmptyActionClick()
        }
    }

    override fun openGoodsDashboard() {
        // If getMainNavigation returns null, the action is silently skipped.
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.OpenGoods)
    }

    override fun openProductCard(productId: Long) {
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.PushFragment(GoodsCardFragment.newInstance(productId)))
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection-error text.
        this.toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showFavouriteRemoved(position: Int) {
        adapter.removeItem(position)
        // The empty layout is shown once the last item is removed. Its title and subtitle keep
        // whatever texts were set earlier.
        binding.emptyLayout.visibility = if (adapter.itemCount == 0)
            View.VISIBLE else View.GONE
    }

    override fun showFavourites(
        products: List<GoodsListProduct>,
        isReload: Boolean,
        empty: GoodsScannerEmpty?,
    ) {
        // The empty state appears only on a reload that returns no products and comes with
        // empty-state content. Any other call hides it, including an empty later page.
        if (isReload && products.isEmpty() && empty != null) {
            binding.emptyLayout.visible()
            binding.emptyTitleTextView.text = empty.name
            binding.emptySubtitleTextView.text = empty.body
        } else {
            binding.emptyLayout.gone()
        }

        adapter.setItems(products)
        // During Moxy's replay of view commands after recreation, this skips the jump to the top.
        // That way the restored scroll position is kept.
        if (isReload && !presenter.isInRestoreState(this)) {
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
        // Resetting the listener lets it request the next page again after this result.
        scrollListener.reset()
    }

}
