/*
 * Shows one deal's card screen. A DealResponse passed through the arguments Bundle is handed to a
 * Moxy presenter in onCreate, and the presenter fills the screen through the IDealCardFragment
 * methods here (showDeal, showProducts, showProductChanged, alerts and errors). Button, product,
 * partner and link clicks are forwarded back to presenter methods. The view binding and the
 * products adapter exist only between view creation and onDestroyView. System bar and cutout
 * insets are added as padding to the top of the motion layout and to the bottom of the action and
 * content areas.
 */
package ru.drarerex.goods.ui.deal_card

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import kotlin.math.roundToInt
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.DealResponse
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsListProduct
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core_ui.ui.main.IMainNavigation
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.showMicroNotification
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.spans.CenteredImageSpan
import ru.drarerex.core_ui.widgets.spans.RoundedBackgroundSpan
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.FragmentGoodsDealCardBinding
import ru.drarerex.goods.databinding.ItemGoodsHowToBinding
import ru.drarerex.goods.ui.deal_products.adapter.ProductsAdapter
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class DealCardFragment : MvpAppCompatFragment(), IDealCardFragment, IMainSubscreen {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentGoodsDealCardBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Built by Moxy with the instance resolved from Koin through get().
     */
    private val presenter: DealCardPresenter by moxyPresenter { get() }

    /**
     * Both lateinit fields are set in onViewCreated, so showProducts or showProductChanged reached
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var productsAdapter: ProductsAdapter
    private lateinit var productsLayoutManager: GridLayoutManager

    companion object {

        /**
         * Stores the deal under the key "deal", the same key onCreate reads back.
         */
        fun newInstance(deal: DealResponse): DealCardFragment {
            val fragment = DealCardFragment()

            fragment.arguments = Bundle().apply {
                putParcelable("deal", deal)
            }

            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 and above use the typed getParcelable overload, and older releases use the
        // untyped one; with no arguments the presenter receives null.
        val deal = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("deal", DealResponse::class.java)
            } else {
                it.getParcelable<DealResponse>("deal")
            }
        }
        presenter.deal = deal
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentGoodsDealCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        productsAdapter = ProductsAdapter(
            onProductClick = presenter::processProductClick,
            onLikeClick = presenter::processProductLikeClick,
        )
        productsLayoutManager = GridLayoutManager(requireContext(), 2)
        binding.productsRecyclerView.adapter = productsAdapter
        binding.productsRecyclerView.layoutManager = productsLayoutManager
        // Turning off change animations lets notifyItemChanged from showProductChanged rebind a
        // card in place instead of cross-fading it.
        binding.productsRecyclerView.itemAnimator?.run {
            if (this is SimpleItemAnimator) {
                supportsChangeAnimations = false
            }
        }
        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.rulesMoreTextView.setOnClickListener {
            // The policy string is resolved here, so the presenter gets text and needs no Context.
            presenter.processRulesMoreClick(getString(R.string.goods_deal_policy))
        }
        binding.productsMoreButton.setOnClickListener {
            presenter.processProductsMoreClick()
        }
        binding.linkedPartnersLayout.setOnClickListener {
            presenter.processLinkedPartnerClick()
        }
        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }
        // Installs the insets listener, which reads the paddings the layout was inflated with.
        applySystemBarsInsets()
        presenter.log()
    }

    override fun onStart() {
        super.onStart()
        // Asks for insets again on every start, so the padding is recomputed when the screen
        // becomes visible again.
        ViewCompat.requestApplyInsets(binding.motionLayout)
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment stops holding views that are being destroyed.
        _binding = null
        super.onDestroyView()
    }

    //region IMainSubscreen
    override fun isBottomNavigationHidden(): Boolean {
        // Always true: this screen never shows the bottom navigation.
        return true
    }

    override fun onStackCleared(isPlaceholder: Boolean) {
        super.onStackCleared(isPlaceholder)
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        // When no main navigation is found the action is dropped through the safe call.
        val mainNavigation = getMainNavigation(this)
        mainNavigation?.onNavigationAction(action)
    }

    override fun getMainNavigation(fragment: Fragment): IMainNavigation? {
        return super.getMainNavigation(fragment)
    }
    //endregion

    //region IDealCardFragment
    @SuppressLint("SetTextI18n")
    override fun showDeal(deal: DealResponse) {
        val images = deal.images
        // A null images or page leads Glide to load null into the background view.
        Glide.with(this)
            .load(images?.page)
            .into(binding.backgroundImageView)
        // Center-crops first and then rounds the corners with radius size_12 and zero margin.
        val cropTransformation = MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(resources.getDimension(R.dimen.size_12).toInt(), 0),
        )
        Glide.with(this)
            .load(deal.partner?.logo)
            .apply(RequestOptions.bitmapTransform(cropTransformation))
            .into(binding.logoImageView)
        // The end date is parsed with the default pattern and reformatted with PATTERN_8; a null
        // at either step leaves the text empty.
        val endAt = deal.endAt?.parseDate(DatePattern.PATTERN_DEFAULT)
        val endAtStr = endAt?.format(DatePattern.PATTERN_8)
        binding.endTextView.text =
            endAtStr?.let { getString(R.string.goods_before_params, endAtStr) } ?: ""
        binding.nameTextView.text = deal.name
        val params = deal.goodsDealParams
        val cashback = params?.cashback
        // With no cashback block the whole progress section and its spacer are hidden; otherwise
        // all four are shown again, because showDeal may run more than once.
        if (cashback == null) {
            binding.progressBackgroundView.gone()
            binding.progressHiddenLayout.gone()
            binding.progressUnhiddenLayout.gone()
            binding.progressBottomSpace.gone()
        } else {
            binding.progressBackgroundView.visible()
            binding.progressHiddenLayout.visible()
            binding.progressUnhiddenLayout.visible()
            binding.progressBottomSpace.visible()
            binding.progressReward1TextView.text = cashback.min?.bonuses
            binding.progressCondition1TextView.text = cashback.min?.threshold
            binding.progressReward2TextView.text = cashback.medium?.bonuses
            binding.progressCondition2TextView.text = cashback.medium?.threshold
            binding.progressReward3TextView.text = cashback.max?.bonuses
            binding.progressCondition3TextView.text = cashback.max?.threshold
            // Progress is doubled before display: 0.4 becomes 0.8. The bar is hidden when the
            // result is not positive, which includes a missing value.
            val progress = (cashback.progress ?: 0f) * 2
            binding.steppingProgressView.visibility = if (progress > 0) VISIBLE else GONE
            binding.steppingProgressView.progress = progress
            val progressStart = cashback.message1 ?: ""
            val progressEnd = cashback.message2 ?: ""
            // Underscores are placeholder characters for the image spans below. With message1
            // "Buy" and message2 "X" the text is "Buy _ X_": index 4 gets the arrow, indices 6 to
            // 8 get the color, and index 7 gets the bonus icon.
            val text = "$progressStart _ ${progressEnd}_"
            val spannableString = SpannableString(text)
            val spanColor = ContextCompat.getColor(requireContext(), R.color.grey_1d1d1b)
            val colorSpan = ForegroundColorSpan(spanColor)
            // Colors from progressStart.length + 3 to the end, so both message2 and the trailing
            // bonus icon slot get grey_1d1d1b.
            spannableString.setSpan(
                colorSpan,
                progressStart.length + 3,
                spannableString.length,
                0
            )
            val arrowIconSpan = CenteredImageSpan(
                requireContext(),
                R.drawable.pict_arrow_right_grey_secondary_16,
                0f,
                0f,
            )
            // Covers exactly the single underscore after progressStart and its space.
            spannableString.setSpan(
                arrowIconSpan,
                progressStart.length + 1,
                progressStart.length + 2,
                0
            )
            // Passes size_3 and minus size_1 as the span's two float arguments, where the arrow
            // span passes zero.
            val bonusIconSpan = CenteredImageSpan(
                requireContext(),
                R.drawable.pict_bonus_fill_black_14,
                resources.getDimension(R.dimen.size_3),
                -resources.getDimension(R.dimen.size_1),
            )
            // Replaces the last character, the trailing underscore.
            spannableString.setSpan(
                bonusIconSpan,
                spannableString.length - 1,
                spannableString.length,
                0
            )
            binding.progressTextView.text = spannableString
        }
        deal.conditions.let {
            // Rules are hidden when the title is blank, or when there are no condition items and
            // also no rules name.
            if (it?.title.isNullOrBlank() || (it?.items.isNullOrEmpty() && params?.rules?.name.isNullOrBlank())) {
                binding.rulesLayout.gone()
            } else {
                binding.rulesLayout.visible()
                // Clears earlier rows so a repeated showDeal does not append duplicates.
                binding.rulesDescriptionLayout.removeAllViews()
                deal.conditions?.items?.forEachIndexed { index, item ->
                    addBoundRulesView(binding.rulesDescriptionLayout, index, item)
                }
                val rulesText = SpannableString(params?.rules?.name ?: "")
                // The whole name is underlined; an empty name gives an empty span.
                rulesText.setSpan(
                    UnderlineSpan(),
                    0,
                    rulesText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.rulesMoreTextView.text = rulesText
                // Hides the policy link when there is no name, while the numbered condition rows
                // stay visible.
                binding.rulesMoreTextView.isVisible = !params?.rules?.name.isNullOrBlank()
            }
        }
        if (deal.body.isNullOrBlank()) {
            binding.descriptionLayout.gone()
        } else {
            binding.descriptionLayout.visible()
            // The body is HTML. The customize callback styles the trimmed "read more" tail, and
            // LinkMovementMethod makes the link spans clickable.
            binding.descriptionValueTextView.text = fromHtml(requireContext(), deal.body)
            binding.descriptionValueTextView.setOnCustomizeSpannable(::onCustomizeReadMoreSpannable)
            binding.descriptionValueTextView.movementMethod = LinkMovementMethod.getInstance()
            val text = binding.descriptionValueTextView.text
            // URL spans are rerouted to the presenter only when the text is Spannable; plain text
            // gets no handler.
            if (text is Spannable) {
                text.setUrlHandler(presenter::processLinkClick)
            }
        }
        deal.partner.let {
            // No partner hides the linked partners row, whose click goes to
            // processLinkedPartnerClick.
            if (it == null) {
                binding.linkedPartnersLayout.gone()
            } else {
                // Same crop as the header logo but with radius size_10.
                val partnerCropTransformation = MultiTransformation(
                    CenterCrop(),
                    RoundedCornersTransformation(resources.getDimension(R.dimen.size_10).toInt(), 0),
                )
                Glide.with(requireContext())
                    .load(deal.partner?.logo)
                    .apply(RequestOptions.bitmapTransform(partnerCropTransformation))
                    .into(binding.partnerLogoImageView)
                binding.partnerNameTextView.text = deal.partner?.name
                binding.partnerSubTitleTextView.text = deal.partner?.subtitle
                // INVISIBLE rather than GONE keeps the arrow's space, so the row layout does not
                // shift for partners that are not available.
                binding.arrowImageView.visibility =
                    if (deal.partner?.available == true) VISIBLE else INVISIBLE
                binding.linkedPartnersLayout.visible()
            }
        }
        // A null label leaves the button without text.
        binding.actionButton.text = params?.btnLabel
    }

    override fun openLinkInBrowser(link: String) {
        startBrowserActivity(link)
    }

    override fun showMicroAlert(microAlert: GoodsFavouriteAlert?) {
        // Shown only while the fragment has a view; the alert button click goes to
        // processMicroAlertClick.
        view?.showMicroNotification(
            microAlert?.title,
            null,
            R.drawable.rect_purple_b16,
            null,
            -1,
            microAlert?.button?.label,
            presenter::processMicroAlertClick,
        )
    }

    override fun showActionError(errorMessage: String?) {
        // Falls back to the generic connection error text when no message is given.
        toast(errorMessage ?: getString(R.string.toast_connection_error))
    }

    override fun showProducts(items: List<GoodsListProduct>, hasMore: Boolean) {
        productsAdapter.items = items
        // An empty list hides the whole products section.
        binding.productsLayout.visibility = if (items.isEmpty()) GONE else VISIBLE
        // The more button and the bottom spacer are mutually exclusive: exactly one is visible
        // depending on hasMore.
        binding.productsMoreButton.visibility = if (hasMore) VISIBLE else GONE
        binding.productsBottomSpace.visibility = if (hasMore) GONE else VISIBLE
    }

    override fun showProductChanged(position: Int) {
        // The position must index the list last given to showProducts.
        productsAdapter.notifyItemChanged(position)
    }
    //endregion

    private fun addBoundRulesView(container: LinearLayout, index: Int, name: String) {
        // Inflated unattached and then added explicitly, so rows append in call order; numbering
        // is one-based, so index 0 shows "1.".
        val binding = ItemGoodsHowToBinding.inflate(layoutInflater, container, false)
        binding.numberTextView.text = "${index + 1}."
        binding.nameTextView.text = fromHtml(requireContext(), name)
        // Each row gets its own movement method and URL handler, matching the description text.
        binding.nameTextView.movementMethod = LinkMovementMethod.getInstance()
        val text = binding.nameTextView.text
        if (text is Spannable) {
            text.setUrlHandler(presenter::processLinkClick)
        }
        container.addView(binding.root)
    }

    /**
     * Styles only the last trimText.length characters: with a total of 120 and a 10-character
     * tail, the range is 110 to 120.
     */
    private fun onCustomizeReadMoreSpannable(ssb: Spannable, trimText: CharSequence) {
        ssb.setSpan(
            RelativeSizeSpan(0.715f),
            ssb.length - trimText.length,
            ssb.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Puts a rounded background behind the same tail range, using two colors, an integer
        // size_6 and a float size_4.
        ssb.setSpan(
            RoundedBackgroundSpan(
                ContextCompat.getColor(requireContext(), R.color.blue_f7f9ff),
                ContextCompat.getColor(requireContext(), R.color.grey_707c9b),
                (resources.getDimension(R.dimen.size_6)).roundToInt(),
                (resources.getDimension(R.dimen.size_4)),
            ),
            ssb.length - trimText.length,
            ssb.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }

    private fun applySystemBarsInsets() {
        // The base paddings are captured once, so each insets pass adds to the original value
        // instead of stacking on the last result.
        val motionLayoutStart = binding.motionLayout.paddingTop
        val actionLayoutStart = binding.actionLayout.paddingBottom
        val contentLayoutStart = binding.contentLayout.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(binding.motionLayout) { v, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
            )
            // The top inset goes to the motion layout; the bottom inset goes to both the action
            // area and the content area.
            v.updatePadding(
                top = motionLayoutStart + insets.top,
            )
            binding.actionLayout.updatePadding(
                bottom = actionLayoutStart + insets.bottom,
            )
            binding.contentLayout.updatePadding(
                bottom = contentLayoutStart + insets.bottom,
            )
            // Returns the insets unconsumed, so child views still receive them.
            windowInsets
        }
        ViewCompat.requestApplyInsets(binding.motionLayout)
    }

}
