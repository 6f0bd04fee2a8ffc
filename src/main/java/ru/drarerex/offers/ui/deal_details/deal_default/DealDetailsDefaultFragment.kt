/*
 * Shows the details of one deal as the view half of an MVP pair: DealDetailsDefaultPresenter,
 * obtained from Koin, pushes data in through showDeal, showGoodsCashBackProducts, showOtherDeals
 * and the other interface callbacks, and the fragment sends every click back to it. onViewCreated
 * builds both lists and their adapters before the base class's onViewCreated runs. It then wires
 * the banner clipping, scroll fade and top padding, which all wait until views have been measured.
 * showDeal picks the subtitle, footer button, bonus badge, partner card and conditions layout from
 * the deal's fields. The view binding exists only between onCreateView and onDestroyView, so every
 * view access has to fall inside that window.
 */
package ru.drarerex.offers.ui.deal_details.deal_default

import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BonusPlusDeal
import ru.drarerex.core.model.network.DealCouponType
import ru.drarerex.core.model.network.DealResponse
import ru.drarerex.core.model.network.DealType
import ru.drarerex.core.model.network.GoodsCashbackDealBlock
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.ui.main.IMainNavigation
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.applyPartnerCardSystemBarsInsets
import ru.drarerex.core_ui.utils.formatMetersToDistance
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.showMicroNotification
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.listeners.OldPaginationScrollListener
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.FragmentOffersDealDetailsDefaultBinding
import ru.drarerex.offers.databinding.ItemOffersInstructionPartnerBinding
import ru.drarerex.offers.ui.deal_details.deal_default.adapter.GoodsCashbackProductsAdapter
import ru.drarerex.offers.ui.deal_details.deal_default.adapter.PartnerDealsAdapter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import ru.drarerex.core_ui.ui.main.mainNavigation

/**
 * Serves as IDealDetailsDefaultFragment for the presenter and as IMainSubscreen for the host
 * navigation; the IMainSubscreen overrides at the bottom just run that interface's default bodies.
 */
class DealDetailsDefaultFragment : BaseFragment<IDealDetailsDefaultFragment>(), IDealDetailsDefaultFragment,
    IMainSubscreen {

    /**
     * Resolved lazily by Koin on first access; getMvpPresenter hands the same instance to the base
     * class.
     */
    private val presenter: DealDetailsDefaultPresenter by inject()

    /**
     * Both adapters are created in onViewCreated, so callbacks that arrive earlier become no-ops
     * through the safe calls.
     */
    private var goodsProductsAdapter: GoodsCashbackProductsAdapter? = null
    private var otherDealsAdapter: PartnerDealsAdapter? = null

    /**
     * Horizontal manager for the cashback product list; the pagination listener needs it to work
     * out when the end of the list is near.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Asks the presenter for the next page while scrolling; showGoodsCashBackProducts resets it
     * after each batch so it can fire again.
     */
    private var scrollListener: OldPaginationScrollListener? = null

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws, and this includes layout and scroll listeners.
     */
    private var _binding: FragmentOffersDealDetailsDefaultBinding? = null
    private val binding: FragmentOffersDealDetailsDefaultBinding
        get() = _binding!!
    /**
     * Records the bottom padding that setContentBottomPadding applied most recently.
     */
    private var contentBottomPaddingBasePx: Int = 0

    companion object {
        /**
         * Stores the deal as a Parcelable under the key "deal", because fragment arguments survive
         * the fragment being recreated.
         */
        fun newInstance(deal: DealResponse): DealDetailsDefaultFragment {
            val fragment = DealDetailsDefaultFragment()
            val args = Bundle()

            args.putParcelable("deal", deal)

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * When the footer is shown, the scroll content gets the larger size_88 bottom padding to leave
     * room beneath it; when the footer is gone, the padding drops to size_16.
     */
    private fun setActionFooterVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.actionFooterLayout.visible()
            setContentBottomPadding(resources.getDimension(R.dimen.size_88).toInt())
        } else {
            binding.actionFooterLayout.gone()
            setContentBottomPadding(resources.getDimension(R.dimen.size_16).toInt())
        }
    }

    /**
     * Replaces only the bottom padding and keeps the current left, top and right values.
     */
    private fun setContentBottomPadding(basePaddingPx: Int) {
        contentBottomPaddingBasePx = basePaddingPx
        binding.scrollContentLayout.setPadding(
            binding.scrollContentLayout.paddingLeft,
            binding.scrollContentLayout.paddingTop,
            binding.scrollContentLayout.paddingRight,
            basePaddingPx,
        )
    }

    /**
     * Fills one numbered row of the conditions list with HTML text, a numbered circle, black tint
     * and connector lines cut off at the ends of the list. bindType runs after bindIcon, so its
     * oval_grey2 background is the one that remains.
     */
    private fun bindAdvantagesBlock(binding: ItemOffersInstructionPartnerBinding, item: String, index: Int, dealBlockSize: Int) {
        binding.nameTextView.setText(fromHtml(requireContext(), item))
        bindIcon(index, binding)
        bindType(binding)
        bindLineVisibility(binding, index, dealBlockSize)
    }

    private fun bindIcon(
        index: Int,
        binding: ItemOffersInstructionPartnerBinding,
    ) {
        // Passing resource 0 clears any image, so only the number drawn over the oval background
        // shows.
        binding.iconImageView.setImageResource(0)
        binding.iconImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.oval_grey)
        // Converts the zero-based index to a one-based label: index 0 shows "1", index 2 shows
        // "3".
        binding.numberTextView.text = (index + 1).toString()
        binding.numberTextView.visible()
    }

    private fun bindLineVisibility(
        binding: ItemOffersInstructionPartnerBinding,
        index: Int,
        dealBlockSize: Int,
    ) {
        // The first row hides its upper connector and the last row hides its lower one. In a
        // one-item list, index 0 equals size - 1, so both are hidden.
        if (index == 0) {
            binding.lineTop.invisible()
        }
        if (index == dealBlockSize - 1) {
            binding.lineBottom.invisible()
        }
    }

    private fun bindType(binding: ItemOffersInstructionPartnerBinding) {
        binding.nameTextView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black_000000,
            ),
        )
        // Tints the icon to match the black text colour set just above.
        ImageViewCompat.setImageTintList(
            binding.iconImageView,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black_000000,
                ),
            ),
        )
        // Overrides the oval_grey background that bindIcon set, because this runs after it.
        binding.iconImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.oval_grey2)
    }

    private fun processGoodsProductClick(position: Int) {
        // Passes the adapter's item at the position, or null if the adapter has not been created
        // yet.
        presenter.processGoodsProductClick(goodsProductsAdapter?.getItem(position))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentOffersDealDetailsDefaultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops the countdown that showDeal started before the binding is released, so it doesn't
        // keep running against a view that is gone.
        binding.timerView.stop()
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Asks for window insets to be dispatched again on every start, so the listener installed
        // by applyPartnerCardSystemBarsInsets runs again when the screen comes back.
        ViewCompat.requestApplyInsets(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        otherDealsAdapter = PartnerDealsAdapter { position ->
            val data = otherDealsAdapter?.getData()?.getOrNull(position)
            data?.let {
                presenter.openDeal(it)
            }
        }

        binding.otherDealsRecyclerView.adapter = otherDealsAdapter
        binding.otherDealsRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.otherDealsRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Adds a size_8 gap above every item except the first. NO_POSITION (-1) also fails
                // the > 0 test and gets no gap.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.top = resources.getDimensionPixelSize(R.dimen.size_8)
                }
            }
        })

        // Horizontal and not reversed; the same instance is given to the pagination listener and
        // to the RecyclerView.
        layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext(), androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
        scrollListener = OldPaginationScrollListener(
            { presenter.loadGoodsCashBackProducts(false) },
            layoutManager!!,
        )
        // Product clicks go through processGoodsProductClick to resolve the item; like clicks go
        // straight to the presenter.
        goodsProductsAdapter = GoodsCashbackProductsAdapter(this::processGoodsProductClick, presenter::processLikeClick)

        binding.cashBackRecyclerView.layoutManager = layoutManager
        binding.cashBackRecyclerView.adapter = goodsProductsAdapter
        binding.cashBackRecyclerView.addOnScrollListener(scrollListener!!)
        (binding.cashBackRecyclerView.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
        }

        // Runs after the adapters and listeners exist, so presenter calls triggered from the base
        // class find them ready.
        super.onViewCreated(view, savedInstanceState)

        // Insets, banner clip, fade and top padding are set up after super, each deferring its
        // work until the views involved are laid out.
        binding.root.applyPartnerCardSystemBarsInsets()
        setupBannerClip()
        setupBannerScrollFade()
        setupScrollTopPadding()

        binding.toolbarLayout.titleTextView.setText(R.string.offers_deal)

        binding.toolbarLayout.closeImageView.setOnClickListener {
            // The close icon goes through the activity's back dispatcher, so it behaves exactly
            // like the system back action.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.moreTextView.setOnClickListener {
            presenter.processCashBackMoreClick()
        }

        binding.scanProductTextView.setOnClickListener {
            presenter.processConditionActionClick()
        }

        binding.partnerLayout.setOnClickListener {
            presenter.processPartnerClick()
        }

        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }
    }

    private fun setupBannerClip() {
        // The outline depends on the view's size, so it has to be invalidated after layout:
        // immediately if the view is already measured, otherwise through a one-shot layout
        // listener.
        val radiusPx = resources.getDimension(R.dimen.size_16)
        binding.mainImageView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radiusPx)
            }
        }
        binding.mainImageView.clipToOutline = true
        // isLaidOut together with no pending layout request means width and height are already
        // final.
        if (binding.mainImageView.isLaidOut && !binding.mainImageView.isLayoutRequested) {
            binding.mainImageView.invalidateOutline()
        } else {
            binding.mainImageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removes itself first, so the outline is refreshed only after the first
                    // layout pass.
                    v.removeOnLayoutChangeListener(this)
                    binding.mainImageView.invalidateOutline()
                }
            })
        }
    }

    private fun setupBannerScrollFade() {
        // Applies the alpha for the current scroll offset, for example a restored one, as soon as
        // the banner has a real height; before that, updateBannerAlpha would bail out on a zero
        // height.
        if (binding.mainImageView.isLaidOut && !binding.mainImageView.isLayoutRequested) {
            updateBannerAlpha(binding.nestedScrollView.scrollY)
        } else {
            binding.mainImageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    v.removeOnLayoutChangeListener(this)
                    updateBannerAlpha(binding.nestedScrollView.scrollY)
                }
            })
        }

        // Recomputes the banner alpha on every scroll change of the nested scroll view.
        binding.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            updateBannerAlpha(scrollY)
        })
    }

    // Offsets the scroll content below the toolbar and the banner once both are laid out.
    private fun setupScrollTopPadding() {
        val toolbarRoot = binding.toolbarLayout.root
        // Waits for the toolbar to be laid out first; trySetScrollTopPadding then waits for the
        // banner too, so both heights are real.
        if (toolbarRoot.isLaidOut && !toolbarRoot.isLayoutRequested) {
            trySetScrollTopPadding()
        } else {
            toolbarRoot.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    v.removeOnLayoutChangeListener(this)
                    trySetScrollTopPadding()
                }
            })
        }
    }

    private fun trySetScrollTopPadding() {
        // doOnLayout runs at once if the banner is already laid out with no pending request,
        // otherwise after its next layout.
        binding.mainImageView.doOnLayout {
            // Example: a 56px toolbar and a 200px banner give 256px of top padding, so the content
            // starts under the banner and scrolls up over it.
            val topPadding = binding.toolbarLayout.root.height + binding.mainImageView.height
            binding.nestedScrollView.setPadding(
                binding.nestedScrollView.paddingLeft,
                topPadding,
                binding.nestedScrollView.paddingRight,
                binding.nestedScrollView.paddingBottom,
            )
        }
    }

    // Fades the banner out as the content scrolls over it.
    private fun updateBannerAlpha(scrollY: Int) {
        val bannerHeight = binding.mainImageView.height
        // A banner that hasn't been measured has height 0; returning early avoids dividing by zero
        // and leaves alpha unchanged.
        if (bannerHeight <= 0) {
            return
        }
        // Example: banner 400px and scrollY 100 give progress 0.25 and alpha 0.75. From scrollY
        // 400 on, the alpha stays 0; negative overscroll clamps to alpha 1.
        val progress = (scrollY.toFloat() / bannerHeight).coerceIn(0f, 1f)
        binding.mainImageView.alpha = 1f - progress
    }

    override fun openLink(url: String) {
        // Opens the URL outside the app in the same way as showLinkInBrowser.
        startBrowserActivity(url)
    }

    override fun showDeal(deal: DealResponse) {
        // Glide.with(this) ties both image loads to this fragment's lifecycle.
        Glide.with(this)
            .load(deal.partner?.logo)
            .into(binding.toolbarLayout.logoImageView)

        Glide.with(this)
            .load(deal.images?.page)
            .into(binding.mainImageView)

        val nearestShopDistance = deal.partner?.nearestShopDistance

        // Three subtitle cases. An offline deal with a positive nearest-shop distance shows the
        // offline label and the distance, with the distance in bold. An offline deal without a
        // usable distance shows only the label, in blue. An online deal shows the online label in
        // grey.
        if (deal.isOffline() && nearestShopDistance != null && nearestShopDistance > 0.0) {
            val locationText = getString(R.string.offers_offline)
            val distanceText = getString(
                R.string.offers_distance_param,
                nearestShopDistance.formatMetersToDistance(requireContext()),
            )
            val text = "$locationText $distanceText"
            val spannableText = SpannableString(text)
            // The bold span starts one character past the label to skip the joining space. With a
            // 7-character label it covers index 8 to the end.
            spannableText.setSpan(StyleSpan(Typeface.BOLD), locationText.length + 1, spannableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.toolbarLayout.subtitleTextView.text = spannableText
            binding.toolbarLayout.subtitleTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_2a83ff))
        } else {
            if (deal.isOffline()) {
                binding.toolbarLayout.subtitleTextView.text = getString(R.string.offers_offline)
                binding.toolbarLayout.subtitleTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_2a83ff))
            } else {
                binding.toolbarLayout.subtitleTextView.text = getString(R.string.offers_online)
                binding.toolbarLayout.subtitleTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_818091))
            }
        }

        // The first matching branch picks the footer button. An online deal with no coupon and no
        // gotoLink URL, or a deal that is neither offline nor online, falls through to a hidden
        // footer.
        if (deal.isOffline() && (deal.couponType == null || deal.couponType == DealCouponType.NONE)) {
            binding.actionButton.setText(R.string.offers_find_shop)
            setActionFooterVisible(true)
        } else if (deal.isOffline() && (deal.couponType == DealCouponType.UNIQUE || deal.couponType == DealCouponType.UNLIMITED)) {
            binding.actionButton.setText(R.string.offers_get_promo_code)
            setActionFooterVisible(true)
        } else if (deal.isOnline() && (deal.couponType == null || deal.couponType == DealCouponType.NONE) && deal.gotoLink?.url != null) {
            binding.actionButton.setText(R.string.offers_open_site)
            setActionFooterVisible(true)
        } else if (deal.isOnline() && (deal.couponType == DealCouponType.UNIQUE || deal.couponType == DealCouponType.UNLIMITED)) {
            binding.actionButton.setText(R.string.offers_get_promo_code)
            setActionFooterVisible(true)
        } else {
            setActionFooterVisible(false)
        }

        binding.nameTextView.text = deal.name

        val endAt = deal.endAt
        // The timer section shows only when endAt is present. startAt is optional, and a date that
        // fails to parse reaches the timer as null.
        if (endAt == null) {
            binding.detailsLayout.gone()
        } else {
            binding.detailsLayout.visible()
            binding.timerView.start(
                deal.startAt?.parseDate(DatePattern.PATTERN_DEFAULT)?.time,
                endAt.parseDate(DatePattern.PATTERN_DEFAULT)?.time,
            )
        }

        // Each handled type clears the bonus text and sets its own icon and slice. Only
        // INCREASE_PERCENT writes text, and unlisted types leave the previous state in place.
        when (deal.dealType) {
            DealType.COUPON -> {
                binding.bonusTextView.text = null
                binding.bonusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.pict_coupon_purple_24,
                    0,
                    0,
                    0,
                )
                binding.sliceImageView.setImageResource(R.drawable.rect_purple_lt32_rt8_b8)
            }
            DealType.DISCOUNT -> {
                binding.bonusTextView.text = null
                binding.bonusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.pict_discount_old,
                    0,
                    0,
                    0,
                )
                binding.sliceImageView.setImageResource(R.drawable.rect_purple_lt32_rt8_b8)
            }
            DealType.GIFT -> {
                binding.bonusTextView.text = null
                binding.bonusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.pict_gift_purple_24,
                    0,
                    0,
                    0,
                )
                binding.sliceImageView.setImageResource(R.drawable.rect_purple_lt32_rt8_b8)
            }
            DealType.GOODS, DealType.PROMO -> {
                binding.bonusTextView.text = null
                binding.bonusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.pict_cart_purple_24,
                    0,
                    0,
                    0,
                )
                binding.sliceImageView.setImageResource(R.drawable.rect_purple_lt32_rt8_b8)
            }
            DealType.PERSONAL, DealType.REWARD -> {
                binding.bonusTextView.text = null
                binding.bonusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.pict_personal,
                    0,
                    0,
                    0,
                )
                binding.sliceImageView.setImageResource(R.drawable.rect_red_lt32_rt8_b8)
            }
            DealType.INCREASE_PERCENT -> {
                // Percent takes priority over amount. A bonusPercent of 10 is formatted into
                // offers_params_2 with "10"; when both are null the text is cleared but the red
                // bonus icon is still set.
                binding.bonusTextView.text = if (deal.bonusPercent != null) {
                    String.format(getString(R.string.offers_params_2), deal.bonusPercent.toString())
                } else {
                    if (deal.bonusAmount != null) {
                        String.format(getString(R.string.offers_params_3), deal.bonusAmount.toString())
                    } else {
                        null
                    }
                }
                binding.bonusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (deal.bonusPercent != null) {
                        R.drawable.ic_hot_3
                    } else {
                        R.drawable.pict_bonus_fill_red_16
                    },
                    0,
                    0,
                    0,
                )
                binding.sliceImageView.setImageResource(R.drawable.rect_red_lt32_rt8_b8)
            }
            else -> {}
        }

        // The cashback products section appears only for GOODS deals; PROMO shares GOODS's badge
        // but not this section.
        binding.cashBackProductsLayout.isVisible = deal.dealType == DealType.GOODS

        // Shown only when a rules file exists. Clicking asks the presenter to show the rules with
        // a localised title.
        binding.rulesCardView.isVisible = deal.files?.rules != null
        binding.rulesCardView.setOnClickListener {
            presenter.showRules(getString(R.string.offers_deal_policy))
        }

        if (deal.partner != null) {
            // MultiTransformation applies its steps in order: center-crop first, then corners
            // rounded by size_10 with zero margin.
            Glide.with(requireContext())
                .load(deal.partner?.logo)
                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(com.bumptech.glide.load.MultiTransformation(CenterCrop(), jp.wasabeef.glide.transformations.RoundedCornersTransformation(resources.getDimension(R.dimen.size_10).toInt(), 0))))
                .into(binding.partnerLogoImageView)
            binding.partnerNameTextView.text = deal.partner?.name
            binding.partnerSubTitleTextView.text = deal.partner?.subtitle
            // The arrow keeps its space but is hidden unless available is exactly true, so null
            // counts as unavailable.
            binding.arrowImageView.isInvisible = deal.partner?.available != true
            binding.partnerTitleTextView.visible()
            binding.partnerLayout.visible()
        } else {
            binding.partnerTitleTextView.gone()
            binding.partnerLayout.gone()
        }

        val conditions = deal.conditions
        // Structured conditions produce numbered rows, an optional action button and the body
        // under a separate goods-conditions heading. Without them, the body goes into
        // conditionsTextView under the conditions title.
        if (conditions != null) {
            // The title and container show only when there is at least one item; a null or empty
            // list hides both.
            binding.conditionsTitleTextView.isVisible = conditions.items?.isNotEmpty() == true
            binding.conditionsTitleTextView.text = conditions.title

            binding.conditionsTextView.gone()

            binding.conditionsContainer.isVisible = conditions.items?.isNotEmpty() == true
            // Clears earlier rows so that calling showDeal again doesn't duplicate them.
            binding.conditionsContainer.removeAllViews()
            conditions.items?.forEachIndexed { index, item ->
                val advantageBinding = ItemOffersInstructionPartnerBinding.inflate(layoutInflater, binding.conditionsContainer, false)
                // Passes the item count so bindLineVisibility can recognise the last row.
                bindAdvantagesBlock(advantageBinding, item, index, conditions.items?.size ?: 0)
                binding.conditionsContainer.addView(advantageBinding.root)
            }

            binding.scanProductTextView.isVisible = conditions.button != null
            binding.scanProductTextView.text = conditions.button?.label

            binding.goodsConditionsTitleTextView.isVisible = !deal.body.isNullOrBlank()
            binding.goodsConditionsTextView.isVisible = !deal.body.isNullOrBlank()
            binding.goodsConditionsTextView.text = fromHtml(requireContext(), deal.body)
            // LinkMovementMethod makes links tappable, and setUrlHandler routes taps to the
            // presenter. The handler is attached only when the text the view holds is Spannable.
            binding.goodsConditionsTextView.movementMethod = LinkMovementMethod.getInstance()
            (binding.goodsConditionsTextView.text as? Spannable)?.setUrlHandler(presenter::processLinkClick)
        } else {
            // Without structured conditions, the conditions title depends only on the body, which
            // is hidden when null or blank.
            binding.conditionsTitleTextView.isVisible = !deal.body.isNullOrBlank()
            binding.conditionsTextView.isVisible = !deal.body.isNullOrBlank()
            binding.conditionsTextView.text = fromHtml(requireContext(), deal.body)
            binding.conditionsTextView.movementMethod = LinkMovementMethod.getInstance()
            (binding.conditionsTextView.text as? Spannable)?.setUrlHandler(presenter::processLinkClick)

            binding.conditionsContainer.gone()

            binding.scanProductTextView.gone()

            binding.goodsConditionsTitleTextView.gone()
            binding.goodsConditionsTextView.gone()
        }
    }

    override fun showDialogFragment(dialogFragment: DialogFragment) {
        showParentDialogFragment(dialogFragment)
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection-error string.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    /**
     * Headings are rewritten on every batch. A reload replaces the items and a later page appends
     * them; null data or null elements count as an empty list, so a reload clears the list and an
     * append adds nothing.
     */
    override fun showGoodsCashBackProducts(data: GoodsCashbackDealBlock?, isReload: Boolean) {
        binding.cashbackTitleTextView.text = data?.title
        binding.moreTextView.text = data?.link?.title
        if (isReload) {
            goodsProductsAdapter?.setItems(data?.elements ?: arrayListOf())
        } else {
            goodsProductsAdapter?.addItems(data?.elements ?: arrayListOf())
        }
        // Resetting after each batch lets the listener request the next page again.
        scrollListener?.reset()
    }

    override fun showLinkInBrowser(linkUrl: String) {
        startBrowserActivity(linkUrl)
    }

    override fun showMicroAlert(microAlert: GoodsFavouriteAlert?) {
        val mainTitle = microAlert?.title
        val actionButton = microAlert?.button?.label
        val icon = R.drawable.rect_purple_b16
        val actionButtonTextColor: Int? = null
        // The title and button label may be null when the alert or its parts are absent; a tap on
        // the notification goes to the presenter.
        binding.root.showMicroNotification(mainTitle, "", icon, actionButtonTextColor, -1, actionButton) {
            presenter.onMicroAlertClick()
        }
    }

    override fun showOtherDeals(otherDeals: List<BonusPlusDeal>) {
        // An empty list hides both the heading and the list; otherwise both are shown and the
        // adapter gets the new data.
        if (otherDeals.isEmpty()) {
            binding.otherDealsTitleTextView.gone()
            binding.otherDealsRecyclerView.gone()
        } else {
            binding.otherDealsTitleTextView.visible()
            binding.otherDealsRecyclerView.visible()
            otherDealsAdapter?.setData(otherDeals)
        }
    }

    override fun updateFavouriteItem(position: Int, favourited: Boolean?) {
        // Forwards the position and flag unchanged, including a null flag.
        goodsProductsAdapter?.updateFavouriteItem(position, favourited)
    }

    /**
     * Hooks the base class uses to connect this view to its presenter.
     */
    override fun getMvpView(): DealDetailsDefaultFragment = this

    override fun getMvpPresenter(): DealDetailsDefaultPresenter = presenter

    override fun onStackCleared(cleared: Boolean) {
        // The qualified super picks IMainSubscreen's default body explicitly.
        super<IMainSubscreen>.onStackCleared(cleared)
    }


    override fun isBottomNavigationHidden(): Boolean {
        return super<IMainSubscreen>.isBottomNavigationHidden()
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        // Forwards to the host's navigation when one is available; otherwise the action is
        // dropped.
        mainNavigation?.onNavigationAction(action)
    }
}
