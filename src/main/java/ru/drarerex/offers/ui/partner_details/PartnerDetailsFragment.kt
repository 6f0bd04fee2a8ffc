/*
 * Renders a partner's detail page and forwards every user action to the Koin-injected
 * PartnerDetailsPresenter, which pushes data back through the IPartnerDetailsFragment methods.
 * Loading starts from the location-permission check in onViewCreated: its result decides whether
 * the presenter loads data with location granted. View state lives in a nullable binding that
 * exists only between onCreateView and onDestroyView. The footer is a bottom sheet whose behavior
 * and slide callback are created when a partner is shown and unregistered when the view is
 * destroyed. Other screens are opened by pushing fragments through mainNavigation or by starting
 * activities and dialogs.
 */
package ru.drarerex.offers.ui.partner_details

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.engine.GlideException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import org.koin.android.ext.android.inject
import ru.drarerex.core.navigation.IMultiStackFragment
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.DealsResponse
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core.model.network.PartnerCardValueType
import ru.drarerex.core.model.network.PartnerResponse
import ru.drarerex.core.model.network.SiteLink
import ru.drarerex.core.model.network.SpendableBonus
import ru.drarerex.core.routers.IAppRouter
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.DatePattern
import ru.drarerex.core_ui.utils.format
import ru.drarerex.core_ui.utils.formatMetersToDistance
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.parseDate
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.showMicroNotification
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.startDealActivity
import ru.drarerex.core_ui.utils.startFleeting
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.FragmentOffersPartnerDetailsBinding
import ru.drarerex.offers.model.SliderPage
import ru.drarerex.offers.ui.deal_details.DealDetailsFragment
import ru.drarerex.offers.ui.partner_details.adapter.LinkedPartnersAdapter
import ru.drarerex.offers.ui.partner_details.adapter.PartnerDealsAdapter
import ru.drarerex.offers.ui.partner_details.adapter.SliderAdapter
import ru.drarerex.offers.ui.partner_details.modal.early.EarlyDialogFragment
import ru.drarerex.offers.ui.partner_details.modal.info_debit.DebitInfoDialogFragment
import ru.drarerex.offers.ui.partner_details.modal.info_level.LevelInfoDialogFragment
import ru.drarerex.core_ui.ui.main.mainNavigation

class PartnerDetailsFragment : BaseFragment<IPartnerDetailsFragment>(), IPartnerDetailsFragment,
    IMainSubscreen, IMultiStackFragment {

    companion object {
        /**
         * The id is stored under the "partner_id" argument key, so any code reading it must use
         * that exact key.
         */
        fun newInstance(partnerId: Long): PartnerDetailsFragment {
            return PartnerDetailsFragment().apply {
                arguments = Bundle().apply { putLong("partner_id", partnerId) }
            }
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the fragment
     * has a view.
     */
    private var _binding: FragmentOffersPartnerDetailsBinding? = null

    /**
     * Throws a NullPointerException if used outside the view's lifetime, which is why late
     * callbacks such as Glide listeners use _binding directly with safe calls.
     */
    private val binding get() = _binding!!

    private val presenter: PartnerDetailsPresenter by inject()

    private val appRouter: IAppRouter by inject()

    override fun getMvpPresenter(): PartnerDetailsPresenter = presenter

    override fun getMvpView(): PartnerDetailsFragment = this

    override fun getIdentifierInStack(): Int = 102

    override fun isBottomNavigationHidden(): Boolean = true

    /**
     * The three adapters are created in onViewCreated; any view method that reaches them earlier
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var sliderAdapter: SliderAdapter

    private lateinit var partnerDealsAdapter: PartnerDealsAdapter

    private lateinit var linkedPartnersAdapter: LinkedPartnersAdapter

    /**
     * Stays null until bindFooter runs for a partner that has a footer, so footer state changes
     * before that are silent no-ops.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    /**
     * Kept so onDestroyView can unregister exactly the callback that was added.
     */
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * Registered in a property initializer because result launchers must be registered before the
     * fragment is started; the settings screen's result goes straight to the presenter.
     */
    private val settingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), {
            presenter.processSettingsResult(it)
        })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        _binding = FragmentOffersPartnerDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The adapters are set up before super.onViewCreated, so any view method reached from there
     * already finds them initialised.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sliderAdapter = SliderAdapter(arrayListOf())
        binding.bonusViewPager.adapter = sliderAdapter
        // getDimension returns pixels as a float; toInt truncates it, e.g. 21.0 px gives a 21 px
        // margin.
        binding.bonusViewPager.pageMargin =
            resources.getDimension(R.dimen.size_8).toInt()
        binding.indicator.setViewPager(binding.bonusViewPager)
        // Registering the indicator as an observer keeps its dot count in step with later
        // sliderAdapter.setData calls.
        sliderAdapter.registerDataSetObserver(binding.indicator.dataSetObserver)

        partnerDealsAdapter = PartnerDealsAdapter(this::openDeal)
        binding.recyclerViewDeals.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewDeals.adapter = partnerDealsAdapter

        linkedPartnersAdapter = LinkedPartnersAdapter(arrayListOf(), this::onLinkedPartnerClick)
        binding.recyclerPartnerTrades.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerPartnerTrades.adapter = linkedPartnersAdapter

        super.onViewCreated(view, savedInstanceState)
        // In this file, loading data starts only from the permission result, so the content
        // appears only after that callback runs.
        checkLocationPermissions()

        with(binding.toolbarLayout) {
            closeImageView.setOnClickListener { presenter.pageClose() }
        }

        binding.contactBlock.setOnMapClick {
            presenter.openMapFragment()
        }
    }

    override fun onDestroyView() {
        // The callback's onSlide uses binding, so it must be removed before _binding is cleared or
        // a late slide event would throw.
        if (bottomSheetCallback != null) bottomSheetBehavior?.removeBottomSheetCallback(
            bottomSheetCallback!!
        )
        _binding = null
        super.onDestroyView()
    }

    override fun showPartner(partner: PartnerResponse) {
        initToolbar(partner)
        with(binding.descriptionTextView) {
            // The description is hidden for a null, empty or whitespace-only body, but its text is
            // still set from an empty string.
            isVisible = partner.body?.isNotBlank() == true
            text = HtmlCompat.fromHtml(partner.body ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The text is read back after the movement method is set; if it is not a Spannable, no
            // custom URL handler is attached.
            movementMethod = LinkMovementMethod.getInstance()
            (text as? Spannable)?.setUrlHandler(presenter::processLinkClick)
        }
        // The button is shown only when a rules file exists, while the click is always wired and
        // left to the presenter.
        binding.bonusRules.isVisible = partner.files?.rules != null
        binding.bonusRules.setOnClickListener { presenter.rulesClick() }
        binding.partnerFooterView.initContent(partner.howTo)
        bindFooter(partner)
    }

    /**
     * A null value is treated the same as not favourited.
     */
    override fun initFavorite(favourited: Boolean?) {
        with(binding) {
            if (favourited == true) {
                favouriteTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_de000000
                    )
                )
                favouriteTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.pict_heart,
                    0,
                    0,
                    0
                )
                favouriteImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.pict_love
                    )
                )
            } else {
                favouriteTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_a4b1c2
                    )
                )
                favouriteTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.pict_heart_grey,
                    0,
                    0,
                    0
                )
                favouriteImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.pict_love_gray
                    )
                )
            }
            // These views are shown again because lockFavourite hides them; both the label row and
            // the heart background toggle the favourite.
            favouriteImageBg.visible()
            favouriteImageView.visible()
            favourite.setOnClickListener {
                presenter.changeFavorite()
            }
            favouriteImageBg.setOnClickListener {
                presenter.changeFavorite()
            }
        }
    }

    /**
     * Replaces the favourite click with a dialog and hides the heart image, overriding what
     * initFavorite wired.
     */
    override fun lockFavourite() {
        with(binding) {
            favouriteImageBg.gone()
            favouriteImageView.gone()
            favouriteTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey_a4b1c2
                )
            )
            favouriteTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pict_lock, 0, 0, 0)
            favourite.setOnClickListener {
                showParentDialogFragment(EarlyDialogFragment.newInstance())
            }
        }
    }

    private fun bindFooter(partnerResponse: PartnerResponse?) {
        // The footer appears only for non-coupon partners with howTo content; a null response
        // makes howTo null, so the footer is hidden.
        if (partnerResponse?.cardValueType != PartnerCardValueType.COUPON && partnerResponse?.howTo != null) {
            binding.partnerFooterView.visible()
            binding.partnerFooterView.initView(partnerResponse)
            // A tap on the dimmed background collapses an expanded footer
            binding.modalBackgroundView.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                    // Returning true consumes the touch that collapses the sheet; in every other
                    // case the event is left to the views below.
                    if (event?.action == MotionEvent.ACTION_DOWN) {
                        val isOpened =
                            bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED
                        if (isOpened) {
                            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                            return true
                        }
                    }

                    return false

                }
            })
            // BottomSheetBehavior.from throws IllegalArgumentException if the footer view does not
            // carry a BottomSheetBehavior in its layout params.
            bottomSheetBehavior =
                BottomSheetBehavior.from(binding.partnerFooterView) as BottomSheetBehavior<ConstraintLayout>
            // Makes the behavior ignore the system gesture inset when sizing the peek area.
            bottomSheetBehavior?.isGestureInsetBottomIgnored = true
            val callback = object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {}

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    binding.partnerFooterView.onSlide(slideOffset)
                    // The slide offset is 0 when collapsed and 1 when expanded, so the dimmed
                    // background fades in as the sheet rises, e.g. an offset of 0.5 gives half
                    // opacity.
                    binding.modalBackgroundView.animate()?.alpha(slideOffset)?.startFleeting()
                }
            }

            bottomSheetCallback = callback
            bottomSheetBehavior?.addBottomSheetCallback(callback)

            binding.partnerFooterView.setOnFooterClick {
                // On a tap while the sheet is neither half nor fully expanded, it opens half way
                // and bonuses are requested; any further tap is handled by the presenter.
                if ((bottomSheetBehavior?.state != BottomSheetBehavior.STATE_HALF_EXPANDED) and (bottomSheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED)) {
                    // With skipCollapsed set, a hideable sheet that has been expanded goes
                    // straight to hidden when dragged down instead of stopping at collapsed.
                    bottomSheetBehavior?.skipCollapsed = true
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    presenter.getBonuses()
                } else {
                    presenter.onFooterClick()
                }
            }
        } else {
            binding.partnerFooterView.gone()
        }
    }

    override fun openLinkInBrowser(url: String) {
        startBrowserActivity(url)
    }

    override fun initSlider(bonusPage: ArrayList<SliderPage>) {
        // An empty list hides both pager and indicator; one page shows the pager without dots;
        // e.g. three pages show the pager and a three-dot indicator.
        if (bonusPage.isEmpty()) {
            binding.bonusViewPager.gone()
            binding.indicator.gone()
        } else {
            binding.bonusViewPager.visible()
            binding.indicator.isVisible = bonusPage.size != 1
            sliderAdapter.setData(bonusPage)
        }
    }

    private fun initToolbar(partner: PartnerResponse) {
        binding.toolbarLayout.titleTextView.text = partner.name

        // A distance of exactly 0.0 fails the last check and falls through to the plain offline
        // label.
        if (partner.isOffline() && partner.nearestShopDistance != null && (partner.nearestShopDistance ?: 0.0) > 0.0) {
            val offline = getString(R.string.offers_offline)
            val distance =
                getString(
                    R.string.offers_distance_param,
                    partner.nearestShopDistance?.formatMetersToDistance(requireContext())
                )
            val span = SpannableString("$offline $distance")
            // Bolding starts one character after the offline text to skip the joining space; e.g.
            // a 7-character label makes the span cover index 8 to the end.
            span.setSpan(StyleSpan(Typeface.BOLD), offline.length + 1, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.toolbarLayout.subtitleTextView.text = span

            binding.toolbarLayout.subtitleTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.blue_2a83ff
                )
            )
        } else {
            // Offline partners without a positive distance get only the offline label, in the same
            // blue.
            if (partner.isOffline()) {
                binding.toolbarLayout.subtitleTextView.text = getString(R.string.offers_offline)

                binding.toolbarLayout.subtitleTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.blue_2a83ff
                    )
                )
            } else {
                binding.toolbarLayout.subtitleTextView.text = getString(R.string.offers_online)

                binding.toolbarLayout.subtitleTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_818091
                    )
                )
            }
        }
        // The logo is loaded with corners rounded by the size_8 dimension in pixels.
        Glide
            .with(requireActivity())
            .load(partner.logo)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        resources.getDimension(R.dimen.size_8).toInt()
                    )
                )
            )
            .into(binding.toolbarLayout.logoImageView)

        // The progress overlay stays up until the main image either loads or fails.
        Glide
            .with(requireActivity())
            .load(partner.images?.page)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Safe calls are used because Glide may report after the view, and so the
                    // binding, is gone; returning false lets Glide still show its error or result.
                    _binding?.progressLayout?.root?.gone()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean,
                ): Boolean {
                    _binding?.progressLayout?.root?.gone()
                    return false
                }
            })
            .into(binding.mainImageView)

        // The highlighted block is shown only when an increased percent exists.
        if (partner.increasedPercent == null) {
            binding.hotLayoutContainer.gone()
        } else {
            with(binding.bonusTextView) {
                text = partner.increasedPercent?.quantity
            }

            with(binding.endDateTextView) {
                // The end date is parsed with the default pattern and shown with PATTERN_11; a
                // null dealEndAt leaves the text null.
                val date = partner.dealEndAt?.let { it.parseDate(DatePattern.PATTERN_DEFAULT) }
                text = date?.format(DatePattern.PATTERN_11)
            }

            binding.hotLayoutContainer.visible()
        }
    }

    /**
     * Tapping the warning opens the system settings screen through settingLauncher, so returning
     * from it reaches presenter.processSettingsResult.
     */
    override fun showLocationRequestText() {
        binding.contactBlock.binding.dangerInfoTextView.setOnClickListener {
            settingLauncher.launch(Intent(Settings.ACTION_SETTINGS))
        }

        binding.contactBlock.binding.dangerInfoTextView.visible()
        binding.contactBlock.setNearLabel(false)
    }

    override fun hideLocationRequestText() {
        binding.contactBlock.binding.dangerInfoTextView.gone()
        binding.contactBlock.setNearLabel(true)
    }

    override fun initContactsBlock(
        phone: String?,
        siteLink: SiteLink?,
        schedule: String?,
        address: String?,
        distance: Double?,
        isMap: Boolean
    ) {
        // The block and its header are hidden only when all four text fields are empty; distance
        // and isMap do not count, e.g. a schedule alone keeps the block visible.
        if (phone.isNullOrEmpty() && siteLink?.url.isNullOrEmpty() && schedule.isNullOrEmpty() && address.isNullOrEmpty()) {
            binding.contactBlock.gone()
            binding.contact.gone()
        } else {
            binding.contactBlock.bindData(phone, siteLink, schedule, address, distance, isMap)
            with(binding.contactBlock) {
                // The click listeners are attached again on every call, replacing earlier ones.
                setOnSiteClick(presenter::processSiteClick)
                setOnPhoneClick(presenter::processPhoneClick)
            }
        }
    }

    override fun initLinkedPartners(
        partnerResponses: List<PartnerResponse>,
        linkedPartners: String,
    ) {
        // The list and its label are made visible whatever the size of the list passed in.
        linkedPartnersAdapter.setData(partnerResponses)
        binding.otherPartnerPoints.text = linkedPartners
        binding.recyclerPartnerTrades.visible()
        binding.otherPartnerPoints.visible()
    }

    override fun initPartnerDeals(partnerActions: DealsResponse?) {
        // A null response, null elements or an empty list all hide the deals section.
        if (partnerActions?.elements.isNullOrEmpty()) {
            binding.recyclerViewDeals.gone()
            binding.partnerDeals.gone()
        } else {
            binding.recyclerViewDeals.visible()
            binding.partnerDeals.visible()
            partnerActions?.elements?.let { partnerDealsAdapter.setData(it) }
        }
    }

    /**
     * The snackbar listener offers a settings button when the permission is denied, while the
     * second listener handles the actual result.
     */
    override fun checkLocationPermissions() {
        Dexter.withContext(requireContext())
            .withPermissions(ACCESS_FINE_LOCATION)
            .withListener(
                CompositeMultiplePermissionsListener(
                    SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                        .with(
                            view, R.string.permission_text_location
                        )
                        .withOpenSettingsButton(R.string.button_settings)
                        .build(),
                    object : MultiplePermissionsListener {
                        override fun onPermissionRationaleShouldBeShown(
                            permissions: List<PermissionRequest>,
                            token: PermissionToken

                        ) {
                            // Continues the request right away, so no rationale is shown before
                            // the system prompt.
                            token.continuePermissionRequest()
                        }

                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            // Data loads whether the permission was granted or denied; only the
                            // flag differs, and the location state is processed after loading
                            // starts.
                            presenter.loadData(report.areAllPermissionsGranted())
                            presenter.processLocationStateChanged()
                        }
                    }
                )
            )
            .check()
    }

    private fun onLinkedPartnerClick(position: Int) {
        val partner = linkedPartnersAdapter.getPartner(position)
        // Opens the linked partner in a new instance of this screen; a missing partner or id is
        // ignored.
        partner?.id?.let { showFragment(newInstance(it)) }
    }

    override fun onSecondSliderClick(spendableBonus: SpendableBonus?, partnerId: Long) {
        showParentDialogFragment(DebitInfoDialogFragment.newInstance(spendableBonus, partnerId))
    }

    override fun onFirstSlideClick(partnerResponse: PartnerResponse, currentLevel: Int) {
        showParentDialogFragment(
            LevelInfoDialogFragment.newInstance(
                partnerResponse,
                currentLevel
            )
        )
    }

    private fun openDeal(position: Int) {
        // getOrNull makes a stale or out-of-range position a no-op instead of an exception.
        val deal = partnerDealsAdapter.getData().getOrNull(position)
        deal?.id?.let {
            showFragment(DealDetailsFragment.newInstance(it))
        }
    }

    override fun showFragment(fragment: Fragment) {
        // Does nothing when mainNavigation is null.
        mainNavigation?.onNavigationAction(MainNavigationAction.PushFragment(fragment))
    }

    /**
     * Hides the progress overlay first, then falls back to the generic connection message when
     * none is given.
     */
    override fun showError(message: String?) {
        binding.progressLayout.root.gone()
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showProgress() {
        binding.progressLayout.root.visible()
    }

    override fun showFavouriteAddedSuccess(microNotification: MicroNotification) {
        view?.showMicroNotification(microNotification.title, microNotification.body)
    }

    override fun pageClose() {
        requireActivity().onBackPressed()
    }

    override fun openRules(rules: String) {
        // The rules string and the policy title are handed to the router, which builds the PDF
        // activity intent.
        startActivity(
            appRouter.getPdfActivity(
                requireContext(),
                rules,
                getString(R.string.offers_partner_policy)
            )
        )
    }

    override fun openDial(phone: String) {
        startDealActivity(phone)
    }

    override fun openShop(objectId: Long?) {
        // A null objectId is passed on unchanged to the market navigation action.
        mainNavigation?.onNavigationAction(MainNavigationAction.OpenMarket(objectId))
    }

    override fun openLink(url: String) {
        startBrowserActivity(url)
    }

    override fun openFooter() {
        // Does nothing until bindFooter has created the behavior.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
