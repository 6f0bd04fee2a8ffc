/*
 * Shows one product's information card and a grid of similar products with top and bottom banners.
 * The product arrives through fragment arguments and is handed to the presenter in onCreate. After
 * that, the presenter drives the screen through the IGoodsCardInfoFragment callbacks (showProduct,
 * showSimilarProducts, showBanner and others). Taps from the adapter and buttons go back to the
 * presenter. Full info fields are split into an always-visible part and a hidden part that the
 * "show all" button reveals.
 */
package ru.drarerex.goods.ui.card.info

import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlin.math.roundToInt
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsProduct
import ru.drarerex.core.model.network.GoodsProductInfoField
import ru.drarerex.core.model.network.GoodsSimilarProducts
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.showMicroNotification
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.spans.RoundedBackgroundSpan
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.FragmentGoodsCardInfoBinding
import ru.drarerex.goods.databinding.ItemGoodsCardInfoLargeBinding
import ru.drarerex.goods.databinding.ItemGoodsCardInfoShortBinding
import ru.drarerex.core.model.GoodsScanHistoryBanners
import ru.drarerex.goods.ui.similar_products.adapter.ProductsAdapter

class GoodsCardInfoFragment : MvpAppCompatFragment(), IGoodsCardInfoFragment, IMainSubscreen {

    private var _binding: FragmentGoodsCardInfoBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter {
        get<GoodsCardInfoPresenter>()
    }

    private var adapter: ProductsAdapter? = null

    /**
     * Makes large products and large banners span both columns of the two-column grid, while every
     * other item takes one column. While the adapter is null, every position gets one column.
     */
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val itemViewType = (adapter?.getItemViewType(position))
            return when (itemViewType) {
                ProductsAdapter.Companion.ItemType.PRODUCT_LARGE.ordinal,
                ProductsAdapter.Companion.ItemType.BANNER_LARGE.ordinal -> 2
                else -> 1
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On API 33 and later the typed getParcelable overload is used; older versions fall back
        // to the deprecated untyped one. Either way the product may be null, because newInstance
        // accepts null.
        val product = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_PRODUCT, GoodsProduct::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<GoodsProduct>(ARG_PRODUCT)
        }
        presenter.product = product
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGoodsCardInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each adapter callback is a presenter method reference, so item, banner, like and
        // ad-label taps are all handled by the presenter.
        adapter = ProductsAdapter(
            presenter::processProductClick,
            presenter::processTopBannerClick,
            presenter::processBottomBannerClick,
            presenter::processLikeClick,
            presenter::processTopBannerAdLabelClick,
            presenter::processBottomBannerAdLabelClick
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = this@GoodsCardInfoFragment.spanSizeLookup
        }
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        super.onViewCreated(view, savedInstanceState)

        // Reveals the hidden info fields and removes the button.
        binding.showAllTextView.setOnClickListener {
            binding.largeInvisibleContainer.visible()
            binding.showAllTextView.gone()
        }
        binding.chatDiscussLayout.setOnClickListener {
            presenter.chatDiscuss()
        }
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        getMainNavigation(this)?.onNavigationAction(action)
    }

    override fun onDestroyView() {
        // Dropped so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
        super.onDestroyView()
    }

    override fun showProduct(product: GoodsProduct) {
        val short = product.information?.short
        // Null and empty lists both hide the short row and its border.
        val isShortVisible = !short.isNullOrEmpty()
        binding.borderView.isVisible = isShortVisible
        binding.shortLayout.isVisible = isShortVisible
        // Each container is cleared before filling, so calling showProduct again replaces rows
        // instead of duplicating them.
        binding.shortLayout.removeAllViews()
        product.information?.short?.forEach {
            addBoundShortInfoItem(binding.shortLayout, it)
        }

        // Blank text counts as absent here, unlike the short list, which is hidden only when null
        // or empty.
        val isDescriptionVisible = !product.description.isNullOrBlank()
        binding.descriptionTextView.text = product.description ?: ""
        binding.descriptionTextView.setOnCustomizeSpannable(this::setCustomReadMoreSpan)
        binding.descriptionTextView.isVisible = isDescriptionVisible

        //6 blocks in total are displayed, the short info and the description included
        val visibleItemCount = 6 - (if (isShortVisible) 1 else 0) - (if (isDescriptionVisible) 1 else 0)

        binding.largeVisibleContainer.removeAllViews()
        product.information?.full?.take(visibleItemCount)?.forEach {
            addBoundLargeInfoItem(binding.largeVisibleContainer, it)
        }

        //Invisible part of long description
        val hiddenItemCount = (product.information?.full?.size ?: 0) - visibleItemCount
        binding.largeInvisibleContainer.removeAllViews()
        if (hiddenItemCount > 0) {
            product.information?.full?.takeLast(hiddenItemCount)?.forEach {
                addBoundLargeInfoItem(binding.largeInvisibleContainer, it)
            }

            binding.showAllTextView.visible()
        } else {
            binding.showAllTextView.gone()
        }

        // A non-null label is enough to show the chat button, even if the label is empty.
        if (product.chatBtnLabel != null) {
            binding.chatDiscussLayout.visible()
            binding.chatDiscussingTextView.text = product.chatBtnLabel
        } else {
            binding.chatDiscussLayout.gone()
        }
    }

    override fun showSimilarProducts(response: GoodsSimilarProducts?) {
        // A null response or an empty element list hides the whole similar block and clears the
        // adapter.
        binding.similarLayout.isVisible = !response?.elements.isNullOrEmpty()
        binding.similarTitleTextView.text = response?.title
        adapter?.setItems(response?.elements ?: emptyList())
    }

    override fun updateFavouriteItem(position: Int, favourited: Boolean?) {
        // Only rebinds the row at this adapter position; the favourite flag itself is not read
        // here.
        adapter?.updateItem(position)
    }

    override fun showBanner(banner: BannerResponse?, type: GoodsScanHistoryBanners) {
        // Routes the banner to the adapter slot matching its placement; a null banner is passed
        // through unchanged.
        when (type) {
            GoodsScanHistoryBanners.TOP -> adapter?.setTopBanner(banner)
            GoodsScanHistoryBanners.BOTTOM -> adapter?.setBottomBanner(banner)
        }
    }

    override fun showMicroAlert(microAlert: GoodsFavouriteAlert?) {
        // Title and button label come from the alert and are null when the alert is null. Tapping
        // the button reports back to the presenter.
        binding.root.showMicroNotification(
            microAlert?.title,
            "",
            R.drawable.rect_purple_b16,
            null,
            -1,
            microAlert?.button?.label,
        ) {
            presenter.onMicroAlertClick()
        }
    }

    override fun showDialog(dialog: DialogFragment) {
        showParentDialogFragment(dialog)
    }

    private fun addBoundLargeInfoItem(container: ViewGroup, infoItem: GoodsProductInfoField) {
        // Inflated with the container as parent for layout params, but not attached until addView.
        val binding = ItemGoodsCardInfoLargeBinding.inflate(layoutInflater, container, false)
        binding.largeNameTextView.text = infoItem.name
        binding.largeValueTextView.text = infoItem.value
        binding.largeValueTextView.setOnCustomizeSpannable(this::setCustomReadMoreSpan)
        container.addView(binding.root)
    }

    private fun addBoundShortInfoItem(container: ViewGroup, infoItem: GoodsProductInfoField) {
        val binding = ItemGoodsCardInfoShortBinding.inflate(layoutInflater, container, false)
        // Equal weight of 1 makes every short item take the same share of the short layout.
        binding.root.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1f
        )
        binding.shortNameTextView.text = infoItem.name
        binding.shortValueTextView.text = infoItem.value
        container.addView(binding.root)
    }

    private fun setCustomReadMoreSpan(spannable: Spannable, spannableText: CharSequence) {
        // Styles only the trailing spannableText part, the read-more label the text view appends.
        // For example, with a total length of 120 and a label length of 10, characters 110 to 120
        // are shrunk to 71.5% and given a rounded background.
        spannable.setSpan(
            RelativeSizeSpan(0.715f),
            spannable.length - spannableText.length,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            RoundedBackgroundSpan(
                ContextCompat.getColor(requireContext(), R.color.blue_f7f9ff),
                ContextCompat.getColor(requireContext(), R.color.grey_707c9b),
                requireContext().resources.getDimension(R.dimen.size_6).roundToInt(),
                requireContext().resources.getDimension(R.dimen.size_4)
            ),
            spannable.length - spannableText.length,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    companion object {
        private const val ARG_PRODUCT = "product"

        /**
         * Stores the product, possibly null, in the arguments so onCreate can read it back.
         */
        fun newInstance(product: GoodsProduct?): GoodsCardInfoFragment {
            val fragment = GoodsCardInfoFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_PRODUCT, product)
            fragment.arguments = bundle
            return fragment
        }
    }
}
