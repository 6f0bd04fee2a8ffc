/*
 * Shows a product's similar items in a two-column grid and forwards every user action to a Moxy
 * presenter. The product id travels from newInstance through the fragment arguments and is handed
 * to the presenter in onCreate. onViewCreated builds the adapter, wiring its callbacks to
 * presenter methods, and attaches it to the RecyclerView. The presenter then calls the show
 * methods, which pass data on to the adapter or show a toast or notification. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package ru.drarerex.goods.ui.similar_products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsSimilarProducts
import ru.drarerex.core_ui.ui.main.IMainNavigation
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showMicroNotification
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.FragmentGoodsSimilarProductsBinding
import ru.drarerex.goods.ui.similar_products.adapter.ProductsAdapter

class GoodsSimilarProductsFragment : MvpAppCompatFragment(), IGoodsSimilarProductsFragment, IMainSubscreen {

    private var _binding: FragmentGoodsSimilarProductsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated. The show methods and spanSizeLookup read it, so they must not run
     * before the view is created.
     */
    private lateinit var adapter: ProductsAdapter
    private val presenter by moxyPresenter { get<GoodsSimilarProductsPresenter>() }
    /**
     * With two columns, large products and large banners take a full row by returning 2. Any other
     * item returns 1, so two of them sit side by side.
     */
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val itemType = adapter.getItemViewType(position)
            return when (itemType) {
                ProductsAdapter.Companion.ItemType.PRODUCT_LARGE.ordinal,
                ProductsAdapter.Companion.ItemType.BANNER_LARGE.ordinal -> 2
                else -> 1
            }
        }
    }

    companion object {

        private const val ARG_PRODUCT_ID = "product_id"

        /**
         * The id is kept in the arguments Bundle, so it is still there when the system recreates
         * the fragment.
         */
        fun newInstance(productId: Long): GoodsSimilarProductsFragment {
            val fragment = GoodsSimilarProductsFragment()
            val args = Bundle()
            args.putLong(ARG_PRODUCT_ID, productId)
            fragment.arguments = args
            return fragment
        }

    }

    override fun getMainNavigation(fragment: Fragment): IMainNavigation? {
        return super.getMainNavigation(fragment)
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        getMainNavigation(this)?.onNavigationAction(action)
    }

    override fun onStackCleared(isBackPress: Boolean) {
        super.onStackCleared(isBackPress)
    }

    override fun isBottomNavigationHidden(): Boolean {
        return super<IMainSubscreen>.isBottomNavigationHidden()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments or the key is missing, the id is -1.
        presenter.productId = arguments?.getLong(ARG_PRODUCT_ID, -1L) ?: -1L
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentGoodsSimilarProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps the fragment from holding views after they are
        // destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar)
        // Each callback is a presenter method reference, so item, banner, like and ad-label clicks
        // go straight to the presenter.
        adapter = ProductsAdapter(
            presenter::processProductClick,
            presenter::processTopBannerClick,
            presenter::processBottomBannerClick,
            presenter::processLikeClick,
            presenter::processTopBannerAdLabelClick,
            presenter::processBottomBannerAdLabelClick
        )
        // The span count of 2 must match the largest span that spanSizeLookup returns.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager.spanSizeLookup = spanSizeLookup
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        presenter.log()
    }

    override fun showFavouriteChanged(position: Int) {
        adapter.updateItem(position)
    }

    override fun showMicroAlert(microAlert: GoodsFavouriteAlert?) {
        // A null alert still shows the notification, with a null title and label. Its button click
        // goes to the presenter.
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

    override fun showError(message: String?) {
        // A null message falls back to the generic connection-error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showSimilarProducts(response: GoodsSimilarProducts) {
        requireActivity().title = response.title
        // Null elements are treated as an empty list.
        adapter.setItems(response.elements ?: listOf())
    }

    override fun showBottomBanner(banner: BannerResponse) {
        adapter.setBottomBanner(banner)
    }

    override fun showTopBanner(banner: BannerResponse) {
        adapter.setTopBanner(banner)
    }

}
