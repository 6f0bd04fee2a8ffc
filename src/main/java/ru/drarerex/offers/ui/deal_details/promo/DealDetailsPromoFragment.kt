/*
 * Renders the details screen for a promo deal and relays user actions to a Moxy presenter.
 * newInstance puts the DealResponse into the arguments, and onCreate reads it back into
 * presenter.deal. The presenter then fills the screen through the view callbacks: bindView for the
 * static content, showGoodsProducts for the product grid, and showTradePoints for the nearby
 * shops. Taps, link clicks and location permission or settings results go back to presenter
 * methods. The view binding exists only between onCreateView and onDestroyView, so every callback
 * that touches views must arrive inside that window.
 */
package ru.drarerex.offers.ui.deal_details.promo

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.LinearSnapHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.DealAboutItem
import ru.drarerex.core.model.network.DealHowTo
import ru.drarerex.core.model.network.DealInfo
import ru.drarerex.core.model.network.DealResponse
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsListProduct
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.model.network.TradePoint
import ru.drarerex.core_ui.ui.main.IMainNavigation
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.applyCoordinatorDealSystemBarsInsets
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.formatMetersToDistance
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.showMicroNotification
import ru.drarerex.core_ui.utils.showPermissionDenialSnackbar
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.FragmentOffersDealPromoBinding
import ru.drarerex.offers.databinding.ItemOffersDealPromoInfoShortBinding
import ru.drarerex.offers.databinding.ItemOffersInstructionPromoDealBinding
import ru.drarerex.offers.databinding.ItemOffersPromoDealAboutBinding
import ru.drarerex.offers.ui.deal_details.promo.adapter.DealPromoAboutGoodsAdapter
import ru.drarerex.offers.ui.deal_details.promo.adapter.DealPromoGoodsAdapter
import ru.drarerex.offers.ui.deal_details.promo.adapter.DealPromoNearestPartnerAdapter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import ru.drarerex.core_ui.ui.main.mainNavigation

class DealDetailsPromoFragment : MvpAppCompatFragment(), IDealDetailsPromoFragment, IMainSubscreen {

    /**
     * The presenter comes from the Koin container through get and is created lazily by Moxy's
     * moxyPresenter delegate.
     */
    private val presenter by moxyPresenter { get<DealDetailsPromoPresenter>() }
    private var _binding: FragmentOffersDealPromoBinding? = null
    /**
     * Non-null accessor over _binding. It throws if a callback touches views before onCreateView
     * or after onDestroyView has cleared the field.
     */
    private val binding get() = _binding!!
    private var goodsAdapter: DealPromoGoodsAdapter? = null
    private var dealPromoAboutGoodsAdapter: DealPromoAboutGoodsAdapter? = null
    private var nearestPartnerAdapter: DealPromoNearestPartnerAdapter? = null
    private var goodsLayoutManager: GridLayoutManager? = null
    /**
     * Sets how many of the grid's two columns each goods item fills. PRODUCT_LARGE items fill both
     * columns and every other type fills one. If the adapter is still null, viewType is null and
     * the item falls back to one column. For example, the items [LARGE, small, small] lay out as
     * one full-width row followed by a row of two.
     */
    private val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val viewType = goodsAdapter?.getItemViewType(position)
            return if (viewType == DealPromoGoodsAdapter.Companion.ItemType.PRODUCT_LARGE.ordinal) {
                2
            } else {
                1
            }
        }
    }

    /**
     * Registered in a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. Location counts as granted if any requested permission was
     * granted, so coarse alone is enough. An empty result map, as with a cancelled request, counts
     * as denied.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val isGranted = result.isNotEmpty() && result.values.any { it }
        // The denial condition goes to the snackbar helper as a lambda returning !isGranted. The
        // presenter is told the outcome in either case.
        showPermissionDenialSnackbar(
            binding.root,
            R.string.permission_text_location
        ) { !isGranted }
        presenter.processLocationPermissionResult(isGranted)
    }
    /**
     * The result from the system location settings screen goes to the presenter unchanged. The
     * presenter decides whether location is now usable.
     */
    private val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            presenter.processLocationSettingsResult(result)
        }

    companion object {

        /**
         * The argument key "deal" must match the key onCreate reads back. DealResponse is stored
         * as a Parcelable, so it survives fragment recreation with its arguments.
         */
        fun newInstance(deal: DealResponse): DealDetailsPromoFragment {
            val fragment = DealDetailsPromoFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("deal", deal)
            }
            return fragment
        }
    }


    /**
     * Explicitly delegates to the IMainSubscreen default implementation.
     */
    override fun onStackCleared(cleared: Boolean) {
        super<IMainSubscreen>.onStackCleared(cleared)
    }

    /**
     * Keeps the bottom navigation visibility chosen by the IMainSubscreen default.
     */
    override fun isBottomNavigationHidden(): Boolean {
        return super<IMainSubscreen>.isBottomNavigationHidden()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The deal is handed to the presenter before any view exists, so the presenter has it when
        // it starts pushing data. If the fragment has no arguments, presenter.deal becomes null.
        presenter.deal = arguments?.let {
            // API 33 and later use the type-safe getParcelable overload. Older versions fall back
            // to the deprecated untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("deal", DealResponse::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("deal")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOffersDealPromoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding here stops the fragment from holding destroyed views while it stays
        // alive on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies system bar insets to the toolbar, the first child of the scroll view and the
        // header image.
        binding.root.applyCoordinatorDealSystemBarsInsets(
            binding.toolbarLayout.root,
            binding.nestedScrollView.getChildAt(0),
            binding.mainImageView
        )
        with(binding) {
            // A two-column grid. Column width per item comes from spanSizeLookup above.
            goodsLayoutManager = GridLayoutManager(requireContext(), 2).also {
                it.spanSizeLookup = spanSizeLookup
            }
            goodsAdapter = DealPromoGoodsAdapter(
                presenter::processGoodsProductClick,
                presenter::processLikeClick
            )
            goodsRecyclerView.adapter = goodsAdapter
            goodsRecyclerView.layoutManager = goodsLayoutManager
            (goodsRecyclerView.itemAnimator as? SimpleItemAnimator)?.apply {
                supportsChangeAnimations = false
            }

            dealPromoAboutGoodsAdapter = DealPromoAboutGoodsAdapter()
            aboutGoodsRecycler.adapter = dealPromoAboutGoodsAdapter
            aboutGoodsRecycler.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // After a fling, the horizontal about-goods list snaps so that the item nearest the
            // centre settles there.
            LinearSnapHelper().attachToRecyclerView(aboutGoodsRecycler)

            nearestPartnerAdapter = DealPromoNearestPartnerAdapter(
                presenter::processPartnerClick,
                presenter::processPartnerLikeClick
            )
            tradePointsRecyclerView.adapter = nearestPartnerAdapter
            tradePointsRecyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            with(toolbarLayout) {
                titleTextView.setText(R.string.offers_deal)
            }

            // Links inside the HTML description are intercepted and sent to
            // presenter.processLinkClick instead of being opened directly.
            descriptionPromoTextView.setOnCustomizeSpannable { spannable, _ ->
                spannable.setUrlHandler { presenter.processLinkClick(it) }
            }

            videoImageView.setOnClickListener { presenter.processVideoClick() }
            toolbarLayout.closeImageView.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            actionButton.setOnClickListener { presenter.processActionClick() }
            // The policy string resource is resolved here and passed as text, so the presenter
            // does not need a Context.
            rulesFrameLayout.setOnClickListener { presenter.processRulesClick(getString(R.string.offers_deal_policy)) }
            goodsActionTextView.setOnClickListener { presenter.processGoodsActionClick() }
            enableGeoButton.setOnClickListener { presenter.processGeoClick() }
            tradePointsMapTextView.setOnClickListener { presenter.processMapClick() }
            partnerLayout.setOnClickListener { presenter.processPartnerClick() }
        }
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        mainNavigation?.onNavigationAction(action)
    }

    override fun bindView(deal: DealResponse) {
        with(binding) {
            // Without magnitDealParams the method returns before binding anything: logo, image,
            // subtitle and every block keep their previous or layout-default state.
            val magnitDealParams = deal.magnitDealParams ?: return
            actionButton.text = magnitDealParams.button?.label
            Glide.with(this@DealDetailsPromoFragment)
                .load(deal.partner?.logo)
                .into(toolbarLayout.logoImageView)

            Glide.with(this@DealDetailsPromoFragment)
                .load(deal.images?.page)
                .into(mainImageView)
            val nearestShopDistance = deal.partner?.nearestShopDistance
            // The subtitle has three cases: offline with a known positive distance, offline
            // without one, and online. A distance of 0.0 or less is treated as unknown.
            if (deal.isOffline() && nearestShopDistance != null && nearestShopDistance > 0.0) {
                val label = getString(R.string.offers_offline)
                val distance = getString(
                    R.string.offers_distance_param,
                    nearestShopDistance.formatMetersToDistance(requireContext())
                )
                val text = "$label $distance"
                // Bolds only the distance part. The span starts at label.length + 1 to skip the
                // label and the joining space. For a 7-character label it covers indices 8 through
                // the end of the text.
                val spannableString = SpannableString(text).apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        label.length + 1,
                        text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                toolbarLayout.subtitleTextView.text = spannableString
                toolbarLayout.subtitleTextView.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.blue_2a83ff)
                )
            } else if (deal.isOffline()) {
                toolbarLayout.subtitleTextView.text = getString(R.string.offers_offline)
                toolbarLayout.subtitleTextView.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.blue_2a83ff)
                )
            } else {
                toolbarLayout.subtitleTextView.text = getString(R.string.offers_online)
                toolbarLayout.subtitleTextView.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.grey_818091)
                )
            }

            magnitDealParams.howTo?.let {
                bindHowTo(it)
                howToBlock.visible()
            } ?: howToBlock.gone()

            // With a video, its preview image is loaded into videoImageView and shown.
            magnitDealParams.video?.let {
                Glide.with(requireContext())
                    .load(it.images?.magnit)
                    .into(videoImageView)
                videoImageView.visible()
            } ?: run {
                // With no video, the image view is made invisible rather than gone, so it still
                // takes up layout space. Its top padding, the goods block's margins and the how-to
                // background are adjusted to suit that state.
                videoImageView.invisible()
                videoImageView.setPadding(0, resources.getDimension(R.dimen.size_32).toInt(), 0, 0)
                val params =
                    goodsBlock.layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(0, 0, 0, 0)
                goodsBlock.layoutParams = params
                howToBlockImage.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.rect_purple_16)
            }

            magnitDealParams.aboutGoods?.let { aboutGood ->
                aboutGoodsTextView.text = aboutGood.title
                dealPromoAboutGoodsAdapter?.setData(aboutGood.images ?: emptyList())
                aboutGoods.visible()
            } ?: aboutGoods.gone()

            magnitDealParams.aboutFavourites?.let { aboutFav ->
                aboutFavouritesTextView.text = aboutFav.title
                // The container is emptied before rows are added, so calling bindView again does
                // not duplicate the favourites rows.
                favouritesContainer.removeAllViews()
                aboutFav.items?.forEach { item ->
                    addBoundPromoDealAboutItem(favouritesContainer, item)
                }
                aboutFavourites.visible()
            } ?: aboutFavourites.gone()

            magnitDealParams.aboutBonuses?.let { aboutBon ->
                aboutBonusesTextView.text = aboutBon.title
                // Same clearing step as for favourites, here for the bonus rows.
                bonusesContainer.removeAllViews()
                aboutBon.items?.forEach { item ->
                    addBoundPromoDealAboutItem(bonusesContainer, item)
                }
                aboutBonuses.visible()
            } ?: aboutBonuses.gone()

            magnitDealParams.aboutDeal?.let { aboutDeal ->
                aboutDealTextView.text = aboutDeal.title
                quoteTextView.text = "«${aboutDeal.body}»"
                Glide.with(requireActivity())
                    .load(aboutDeal.person?.image)
                    .into(personAvatarImageView)
                personNameTextView.text = aboutDeal.person?.name
                personPositionTextView.text = aboutDeal.person?.position
                // The this. qualifier is needed because the lambda parameter aboutDeal shadows the
                // binding's view of the same name. After the elvis operator, aboutDeal again
                // refers to the view.
                this.aboutDeal.visible()
            } ?: aboutDeal.gone()


            // The short-info strip shows only for a non-empty info list. A null or empty list
            // hides it. The old rows are cleared in every case.
            shortLayout.isVisible = magnitDealParams.info?.isNotEmpty() == true
            shortLayout.removeAllViews()
            magnitDealParams.info?.forEach { info ->
                addBoundShortInfoItem(shortLayout, info)
            }

            // The rules row shows only when the deal carries a rules file.
            rulesFrameLayout.isVisible = deal.files?.rules != null

            if (deal.partner != null) {
                // The partner logo is center-cropped first and then given rounded corners with a
                // size_10 radius and no margin.
                Glide.with(requireContext())
                    .load(deal.partner?.logo)
                    .apply(
                        RequestOptions.bitmapTransform(
                            MultiTransformation(
                                CenterCrop(),
                                RoundedCornersTransformation(resources.getDimension(R.dimen.size_10).toInt(), 0)
                            )
                        )
                    )
                    .into(partnerLogoImageView)

                partnerNameTextView.text = deal.partner?.name
                partnerSubTitleTextView.text = deal.partner?.subtitle

                // A null available counts as not available. INVISIBLE, not GONE, keeps the arrow's
                // space, so the text layout does not shift.
                arrowImageView.visibility = if (deal.partner?.available == true) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }

                partnerLayout.visible()
                partnerTitleTextView.visible()
            } else {
                partnerTitleTextView.gone()
                partnerLayout.gone()
            }

            val body = deal.body
            if (body != null) {
                descriptionPromoLabel.visible()
                // The description is HTML, converted to styled text by fromHtml. A null body hides
                // both the label and the text.
                descriptionPromoTextView.text = fromHtml(requireContext(), body)
                descriptionPromoTextView.visible()
            } else {
                descriptionPromoLabel.gone()
                descriptionPromoTextView.gone()
            }
        }
    }

    /**
     * Inflates one icon, title and body row without attaching it, then adds it to the container. A
     * null name hides the title. A tap on the row reports that exact item to the presenter.
     */
    private fun addBoundPromoDealAboutItem(container: ViewGroup, item: DealAboutItem) {
        val itemBinding = ItemOffersPromoDealAboutBinding.inflate(layoutInflater, container, false)
        Glide.with(requireActivity())
            .load(item.icon)
            .into(itemBinding.imageView)

        if (item.name != null) {
            itemBinding.titleTextView.text = item.name
            itemBinding.titleTextView.visible()
        } else {
            itemBinding.titleTextView.gone()
        }
        itemBinding.bodyTextView.text = item.body
        itemBinding.root.setOnClickListener {
            presenter.processDealAboutClick(item)
        }
        container.addView(itemBinding.root)
    }

    private fun addBoundShortInfoItem(container: ViewGroup, item: DealInfo) {
        val itemBinding =
            ItemOffersDealPromoInfoShortBinding.inflate(layoutInflater, container, false)
        // Weight 1 lets each info cell share the container's spare space along the LinearLayout's
        // orientation.
        itemBinding.root.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
        itemBinding.shortNameTextView.text = item.name
        itemBinding.shortValueTextView.text = item.value
        container.addView(itemBinding.root)
    }

    private fun bindHowTo(howTo: DealHowTo) {
        with(binding) {
            howToTitleTextView.text = howTo.title
            Glide.with(requireActivity())
                .load(howTo.image)
                .into(howToImageView)
            howToContainer.removeAllViews()
            // Each step is drawn as a timeline segment. The first step hides its top connector and
            // the last hides its bottom one. With three steps, only the middle step shows both
            // lines. A single step hides both.
            howTo.items?.forEachIndexed { index, item ->
                val itemBinding = ItemOffersInstructionPromoDealBinding.inflate(
                    layoutInflater,
                    howToContainer,
                    false
                )
                itemBinding.nameTextView.text = item.name
                itemBinding.nameTextView.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.white_ffffff)
                )
                Glide.with(requireContext())
                    .load(item.icon)
                    .into(itemBinding.iconImageView)
                // Steps whose important flag is true get a yellow icon background. False or null
                // gets grey.
                if (item.important == true) {
                    itemBinding.iconImageView.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.oval_yellow2)
                } else {
                    itemBinding.iconImageView.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.oval_grey7)
                }
                if (index == 0) {
                    itemBinding.lineTop.invisible()
                }
                if (index == howTo.items?.lastIndex) {
                    itemBinding.lineBottom.invisible()
                }
                howToContainer.addView(itemBinding.root)
            }
        }
    }

    /**
     * Settings asks the presenter to open the location settings. Cancel only dismisses the dialog.
     */
    override fun showLocationDisabled() {
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.dialog_title_enable_location)
            .setMessage(R.string.dialog_message_enable_location)
            .setPositiveButton(R.string.button_settings) { _, _ ->
                presenter.processLocationSettingsClick()
            }
            .setNegativeButton(R.string.button_cancel) { _, _ ->
            }
            .show()
    }

    override fun requestLocationPermission() {
        // Coarse and fine location are requested together. The outcome arrives in
        // locationPermissionLauncher's callback.
        locationPermissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
    }

    /**
     * The user returns from this screen through locationSettingsLauncher, which forwards the
     * result to the presenter.
     */
    override fun openLocationSettings() {
        locationSettingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun showGoodsProducts(
        title: String?,
        goodsItems: List<GoodsListProduct>,
        catalogBtnLabel: String?,
        loadMoreBtnLabel: String?,
        hasMore: Boolean,
        limitForDisplay: Int?
    ) {
        // An empty list hides the whole goods block. Otherwise the action label depends on hasMore
        // and limitForDisplay. With hasMore and limit 20, 12 items show the load-more label and 20
        // items show the catalog label. Without hasMore, a limit shows the catalog label and no
        // limit hides the button. With hasMore and no limit, load-more is shown.
        if (goodsItems.isNotEmpty()) {
            binding.goodsActionTextView.visible()
            if (hasMore && limitForDisplay != null) {
                binding.goodsActionTextView.text = if (goodsItems.size < limitForDisplay) {
                    loadMoreBtnLabel
                } else {
                    catalogBtnLabel
                }
            } else if (!hasMore && limitForDisplay != null) {
                binding.goodsActionTextView.text = catalogBtnLabel
            } else if (!hasMore && limitForDisplay == null) {
                binding.goodsActionTextView.gone()
            } else if (hasMore && limitForDisplay == null) {
                binding.goodsActionTextView.text = loadMoreBtnLabel
            }
            // Items are passed to the adapter in every non-empty case, including when the action
            // button is hidden.
            goodsAdapter?.setItems(goodsItems)
            binding.goodsProductsTextView.text = title
            binding.goodsBlock.visible()
        } else {
            binding.goodsBlock.gone()
        }
    }

    override fun openLink(url: String) {
        // The URL is opened through the shared startBrowserActivity helper.
        startBrowserActivity(url)
    }

    override fun showMicroAlert(microAlert: GoodsFavouriteAlert?) {
        with(binding) {
            // Shows a notification with the alert's title and button label. A null alert still
            // produces a notification with null texts. Tapping it calls
            // presenter.onMicroAlertClick.
            root.showMicroNotification(
                microAlert?.title,
                "",
                R.drawable.rect_purple_b16,
                null,
                -1,
                microAlert?.button?.label
            ) { presenter.onMicroAlertClick() }
        }
    }

    override fun showTradePoints(
        isGeoAvailable: Boolean,
        tradePoints: List<TradePoint>,
        partner: Partner?,
        tradePointsTitle: String?
    ) {
        with(binding) {
            nearestTitleTextView.text = tradePointsTitle
            // The adapter receives the points and partner before any visibility decision, even
            // when the block ends up hidden.
            nearestPartnerAdapter?.setData(tradePoints, partner)

            // The checks run in order. A null title hides the block even if geolocation is off.
            // Geolocation off shows the enable-geo prompt whatever the list holds. An empty list
            // hides the block. Only a non-empty list with geolocation on shows the horizontal
            // list.
            if (tradePointsTitle == null) {
                nearestPartnerBlock.gone()
            } else if (!isGeoAvailable) {
                nearestPartnerBlock.visible()
                enableGeoLayout.visible()
                tradePointsRecyclerView.gone()
            } else if (tradePoints.isEmpty()) {
                nearestPartnerBlock.gone()
            } else {
                nearestPartnerBlock.visible()
                enableGeoLayout.gone()
                tradePointsRecyclerView.visible()
            }
        }
    }

    /**
     * Refreshes one goods item's favourite state by its adapter position.
     */
    override fun showFavouriteChanged(position: Int) {
        goodsAdapter?.updateFavouriteItem(position)
    }

    /**
     * Does the same as showFavouriteChanged, refreshing the item at that position.
     */
    override fun updateFavouriteItem(position: Int) {
        goodsAdapter?.updateFavouriteItem(position)
    }
}
