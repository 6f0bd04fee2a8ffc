/*
 * Shows one partner's card screen: a fading banner with logo, label bubbles, rules, coupons,
 * deals, a description with contacts, address and map, linked partners and an action footer. A
 * Moxy presenter built through Koin gets the partner id and scroll flag from the arguments in
 * onCreate, then drives the screen by calling the show… and open… methods, while every tap is
 * passed back through a process… call. Most show… methods hide their section when there is nothing
 * to show, and otherwise clear and rebuild its child views, so calling them again never duplicates
 * rows. The view binding exists only between onCreateView and onDestroyView, and onViewCreated
 * must run before coupons arrive because it creates the coupons adapter. Jumps to a section wait
 * for layout when the target has not been measured yet.
 */
package ru.drarerex.offers.ui.partner_card

import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import android.graphics.Outline
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BonusPlusDeal
import ru.drarerex.core.model.network.CouponProduct
import ru.drarerex.core.model.network.MetroStation
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.model.network.PartnerBubble
import ru.drarerex.core.model.network.PartnerBubbleAnchor
import ru.drarerex.core.model.network.PartnerCardValueType
import ru.drarerex.core.model.network.PartnerContacts
import ru.drarerex.core.navigation.IMultiStackFragment
import ru.drarerex.core_ui.R as CoreUiR
import ru.drarerex.core_ui.ui.holders.PartnerHorizontalHolder
import ru.drarerex.core_ui.ui.main.IMainNavigation
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.applyPartnerCardSystemBarsInsets
import ru.drarerex.core_ui.utils.addExpandableScheduleView
import ru.drarerex.core_ui.utils.formatMetersToDistance
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.overrideColor
import ru.drarerex.core_ui.utils.parseColor
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.startDialActivity
import ru.drarerex.core_ui.utils.startSharing
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.spans.CenteredImageSpan
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.FragmentOffersPartnerCardBinding
import ru.drarerex.offers.databinding.ItemOffersPartnerBubbleBinding
import ru.drarerex.offers.databinding.ItemOffersPartnerContactBinding
import ru.drarerex.offers.databinding.ItemOffersPartnerMetroBinding
import ru.drarerex.offers.databinding.ItemOffersPartnerMetroStationBinding
import ru.drarerex.offers.ui.HorizontalDealHolder
import ru.drarerex.offers.ui.partner_card.adapter.CouponsAdapter
import ru.drarerex.offers.ui.partner_card.modal.earn_info.EarnInfoDialogFragment
import ru.drarerex.offers.ui.partner_card.modal.how_to.HowToDialogFragment
import ru.drarerex.offers.ui.partner_card.modal.spend_info.SpendInfoDialogFragment
import ru.drarerex.core_ui.ui.main.mainNavigation

class PartnerCardFragment :
    MvpAppCompatFragment(),
    IPartnerCardFragment,
    IMainSubscreen,
    IMultiStackFragment {

    /**
     * The moxyPresenter delegate asks Koin for the presenter only when the delegate needs a new
     * instance, and ties that instance to this fragment.
     */
    private val presenter by moxyPresenter {
        get<PartnerCardPresenter>()
    }
    private var _binding: FragmentOffersPartnerCardBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null outside that window.
     */
    private val binding get() = _binding!!
    /**
     * Created in onViewCreated, so showCoupons or updateCoupons called before that would fail on
     * an uninitialized lateinit property.
     */
    private lateinit var couponsAdapter: CouponsAdapter
    /**
     * Holds the last bottom padding passed to setContentBottomPadding.
     */
    private var contentBottomPaddingBasePx: Int = 0
    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * which is the order the Activity Result API requires.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val isGranted = permissions.any { it.value }
        presenter.processLocationPermissionResult(isGranted)
    }

    override fun openDial(phone: String) {
        startDialActivity(phone)
    }

    override fun openEarnInfo(partnerId: Long) {
        showParentDialogFragment(EarnInfoDialogFragment.newInstance(partnerId))
    }

    override fun openHowTo(partner: Partner) {
        showParentDialogFragment(HowToDialogFragment.newInstance(partner))
    }

    override fun openLinkInBrowser(link: String) {
        startBrowserActivity(link)
    }

    override fun openSharing(text: String) {
        startSharing(text)
    }

    override fun openSpendInfo(partnerId: Long) {
        showParentDialogFragment(SpendInfoDialogFragment.newInstance(partnerId))
    }

    override fun requestLocationPermission() {
        locationPermissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        )
    }

    /**
     * The when expression picks the layout for the anchor, and apply scrolls only if that section
     * is VISIBLE, so a bubble pointing at a hidden section does nothing.
     */
    override fun scrollTo(anchor: PartnerBubbleAnchor) {
        when (anchor) {
            PartnerBubbleAnchor.BENEFIT -> {
                binding.rulesLayout
            }

            PartnerBubbleAnchor.COUPONS -> {
                binding.couponsLayout
            }

            PartnerBubbleAnchor.DEALS -> {
                binding.dealsLayout
            }

            PartnerBubbleAnchor.ABOUT -> {
                binding.descriptionLayout
            }
        }.apply {
            if (visibility == View.VISIBLE) {
                scrollToSection(this)
            }
        }
    }

    override fun scrollToCoupons() {
        scrollToSection(binding.couponsLayout)
    }

    /**
     * The card shows up to three blocks: the description, the contacts (phone or site) and the
     * address group (address, metro, schedule, map). Blank strings count as absent throughout, and
     * if all three blocks are empty the whole descriptionLayout is hidden and nothing else is
     * touched.
     */
    override fun showContacts(contacts: PartnerContacts?, partner: Partner?) {
        val nearestShopDistance = contacts?.nearestShopDistance
        if (nearestShopDistance == null) {
            binding.distanceTextView.gone()
        } else {
            binding.distanceTextView.visible()
            // Uses the _param_2 string for the distance under the header, while the address row
            // below uses the separate offers_distance_param string.
            binding.distanceTextView.text = getString(R.string.offers_distance_param_2, nearestShopDistance.formatMetersToDistance(requireContext()))
        }
        updateMapBlock(hasMap = partner?.hasMap == true)

        val isDescriptionVisible = !partner?.body.isNullOrBlank()
        // A non-blank value from contacts wins and the partner's own value is the fallback; for
        // example, a blank contacts phone with partner phone "123" yields "123".
        val phone = contacts?.phone.takeIf { !it.isNullOrBlank() } ?: partner?.phone.takeIf { !it.isNullOrBlank() }
        val siteName = contacts?.siteLink?.name.takeIf { !it.isNullOrBlank() } ?: partner?.siteLink?.name.takeIf { !it.isNullOrBlank() }
        val isContactsVisible = phone != null || siteName != null
        val address = contacts?.address
        val isAddressEmpty = address.isNullOrBlank()
        val schedule = contacts?.schedule
        val isScheduleEmpty = schedule.isNullOrBlank()
        // Drops stations with blank names, and takeIf turns an empty result into null, so a
        // non-null value always holds at least one station.
        val visibleMetroStations = contacts?.metroStations
            ?.mapNotNull { station ->
                station.takeIf { !it.name.isNullOrBlank() }
            }
            ?.takeIf(List<MetroStation>::isNotEmpty)
        val isAddressVisible = !isAddressEmpty || !isScheduleEmpty || visibleMetroStations != null
        // The address title also shows when only the map is available, even though addressLayout
        // itself stays hidden in that case.
        val isContactsSectionVisible = isAddressVisible || partner?.hasMap == true

        if (!isDescriptionVisible && !isContactsVisible && !isContactsSectionVisible) {
            binding.descriptionLayout.gone()
            return
        }

        binding.descriptionLayout.visible()
        binding.descriptionTitleTextView.isVisible = isDescriptionVisible
        binding.descriptionValueTextView.text = fromHtml(requireContext(), partner?.body)
        binding.descriptionValueTextView.movementMethod = LinkMovementMethod.getInstance()
        (binding.descriptionValueTextView.text as? Spannable)?.setUrlHandler {
            presenter.processDescriptionLinkClick(it)
        }
        binding.descriptionValueTextView.isVisible = isDescriptionVisible

        // The contact rows are cleared before re-adding so repeated calls don't stack duplicates.
        binding.contactsLayout.removeAllViews()
        if (phone != null) {
            binding.contactsLayout.addBoundContactView(
                iconRes = R.drawable.pict_phone_black_24,
                value = phone,
                extra = null,
                isPurple = true
            ) {
                presenter.processPhoneClick()
            }
        }
        if (siteName != null) {
            binding.contactsLayout.addBoundContactView(
                iconRes = R.drawable.pict_web_black_24,
                value = siteName,
                extra = null,
                isPurple = true
            ) {
                presenter.processSiteClick()
            }
        }
        binding.contactsTitleTextView.isVisible = isContactsVisible
        binding.contactsLayout.isVisible = isContactsVisible
        // The contacts title gets a 16 dp gap only when the description sits above it; otherwise
        // it starts flush at the top of the block.
        updateTopMarginDp(binding.contactsTitleTextView, if (isDescriptionVisible) 16 else 0)

        binding.addressLayout.removeAllViews()
        val distanceText = contacts
            ?.nearestShopDistance
            ?.let { getString(R.string.offers_distance_param, it.formatMetersToDistance(requireContext())) }
        if (!address.isNullOrBlank()) {
            binding.addressLayout.addBoundContactView(R.drawable.pict_marker_black_24, address, distanceText, false) {
                presenter.processAddressClick()
            }
        }
        if (visibleMetroStations != null) {
            binding.addressLayout.addBoundMetroView(visibleMetroStations)
        }
        if (!schedule.isNullOrBlank()) {
            binding.addressLayout.addExpandableScheduleView(schedule)
        }
        binding.addressTitleTextView.isVisible = isContactsSectionVisible
        binding.addressLayout.isVisible = isAddressVisible
        // The address title gets 16 dp of spacing if either the description or the contacts are
        // shown above it, and 0 when it is the first block.
        updateTopMarginDp(
            binding.addressTitleTextView,
            if (isDescriptionVisible || isContactsVisible) {
                16
            } else {
                0
            },
        )
        updateTopMarginDp(binding.mapLayout, 16)
    }

    /**
     * Fills only the description from the already-known partner while contacts are still loading,
     * and hides the distance, contacts, address and map until showContacts fills them.
     */
    override fun showContactsLoading(partner: Partner) {
        binding.distanceTextView.gone()

        val isDescriptionVisible = !partner.body.isNullOrBlank()
        if (!isDescriptionVisible) {
            binding.descriptionLayout.gone()
        } else {
            binding.descriptionLayout.visible()
            binding.descriptionTitleTextView.isVisible = isDescriptionVisible
            binding.descriptionValueTextView.text = fromHtml(requireContext(), partner.body)
            binding.descriptionValueTextView.movementMethod = LinkMovementMethod.getInstance()
            (binding.descriptionValueTextView.text as? Spannable)?.setUrlHandler { presenter.processDescriptionLinkClick(it) }
            binding.descriptionValueTextView.isVisible = isDescriptionVisible
        }
        binding.contactsLayout.removeAllViews()
        binding.contactsTitleTextView.isVisible = false
        binding.contactsLayout.isVisible = false
        binding.addressLayout.removeAllViews()
        binding.addressTitleTextView.isVisible = false
        binding.addressLayout.isVisible = false
        binding.mapLayout.isVisible = false
    }

    override fun showCoupons(coupons: List<CouponProduct>, isMoreVisible: Boolean, partner: Partner?) {
        // The section is hidden only when there is neither a description nor any coupon; either
        // one alone keeps it visible.
        if (partner?.couponsDescription.isNullOrBlank() && coupons.isEmpty()) {
            binding.couponsLayout.gone()
            return
        }
        binding.couponsLayout.visible()
        binding.couponsDescriptionTextView.text = fromHtml(requireContext(), partner?.couponsDescription)
        binding.couponsDescriptionTextView.movementMethod = LinkMovementMethod.getInstance()
        (binding.couponsDescriptionTextView.text as? Spannable)?.setUrlHandler { uri ->
            presenter.processCouponsDescriptionsLinkClick(uri)
        }
        binding.couponsDescriptionTextView.isVisible = !partner?.couponsDescription.isNullOrBlank()
        // Sets the adapter's items; how the adapter refreshes on assignment is decided inside
        // CouponsAdapter.
        couponsAdapter.items = coupons
        binding.couponsRecyclerView.isVisible = coupons.isNotEmpty()
        // The "more" link needs both a non-empty list and the presenter's flag.
        binding.couponsMoreTextView.isVisible = coupons.isNotEmpty() && isMoreVisible
    }

    override fun showDeals(deals: List<BonusPlusDeal>) {
        if (deals.isEmpty()) {
            binding.dealsLayout.gone()
            return
        }
        binding.dealsLayout.visible()
        binding.dealItemsLayout.removeAllViews()
        // The index goes to each row so the row can set its top margin and report its position
        // back on click.
        deals.forEachIndexed { index, deal ->
            binding.dealItemsLayout.addBoundDealView(index, deal)
        }
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection error string.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showFavouriteChanged(isFavourite: Boolean) {
        binding.favouriteButton.setImageResource(if (isFavourite) R.drawable.pict_heart_black_fill_24 else R.drawable.pict_heart_black_24)
    }

    override fun showLinkedPartners(partners: List<Partner>) {
        if (partners.isEmpty()) {
            binding.linkedPartnersLayout.gone()
            return
        }

        binding.linkedPartnersLayout.visible()
        binding.linkedPartnerItemsLayout.removeAllViews()
        partners.forEachIndexed { index, partner ->
            binding.linkedPartnerItemsLayout.addBoundLinkedPartnerView(index, partner)
        }
    }

    /**
     * Binds the static partner data. The sections built here are the bubbles, the rules block, the
     * linked-partners title and the action footer; coupons, deals and contacts arrive through
     * their own show… calls.
     */
    override fun showPartner(partner: Partner) {
        // partner.images can be null, so the load source may be null; Glide then shows no image
        // for the banner.
        Glide.with(this).load(partner.images?.page).centerCrop().into(binding.backgroundImageView)
        binding.favouriteButton.setImageResource(if (partner.favourited == true) R.drawable.pict_heart_black_fill_24 else R.drawable.pict_heart_black_24)
        binding.shareButton.isVisible = !partner.shareText.isNullOrBlank()
        // The logo is center-cropped first and then rounded with the size_12 radius and zero
        // margin, so the corners are cut on the cropped image.
        Glide.with(this).load(partner.logo)
            .apply(
                com.bumptech.glide.request.RequestOptions.bitmapTransform(
                    com.bumptech.glide.load.MultiTransformation(
                        com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        jp.wasabeef.glide.transformations.RoundedCornersTransformation(
                            resources.getDimension(R.dimen.size_12).toInt(),
                            0,
                        ),
                    )
                )
            )
            .into(binding.logoImageView)

        binding.categoriesTextView.text = partner.categoriesAsText.orEmpty()
        binding.nameTextView.text = partner.name
        binding.toolbarTitleTextView.text = partner.name
        updateMapBlock(hasMap = partner.hasMap == true)

        val bubbles = partner.bubbles
        // Both null and an empty list hide the bubble strip.
        if (bubbles.isNullOrEmpty()) {
            binding.bubblesScrollView.gone()
        } else {
            binding.bubblesScrollView.visible()
            binding.bubblesLayout.removeAllViews()
            bubbles.forEachIndexed { index, bubble ->
                binding.bubblesLayout.addBoundBubbleView(index, bubble)
            }
        }

        val rulesFile = partner.rulesFile
        val rulesDescription = rulesFile?.description
        val rulesFileName = rulesFile?.name
        val specialConditions = partner.specialConditions
        // The rules section appears if any one of three values is non-blank: special conditions,
        // the rules file description or the rules file name.
        val isRulesVisible = !specialConditions.isNullOrBlank() || !rulesFileName.isNullOrBlank() || !rulesDescription.isNullOrBlank()
        if (!isRulesVisible) {
            binding.rulesLayout.gone()
        } else {
            binding.rulesLayout.visible()
            binding.rulesValueTextView.text = fromHtml(requireContext(), partner.specialConditions)
            binding.rulesValueTextView.movementMethod = LinkMovementMethod.getInstance()
            (binding.rulesValueTextView.text as? Spannable)?.setUrlHandler { uri ->
                presenter.processSpecialConditionsLinkClick(uri)
            }
            binding.rulesValueTextView.isVisible = !specialConditions.isNullOrBlank()
            // Picks the file block style. With a description it gets the grey rounded background
            // and 16 padding; with only a name it is drawn bare. For example, a blank description
            // and the name "Rules" show just the "Rules" link with no background and no top
            // padding.
            val isRulesFileEmpty = rulesDescription.isNullOrBlank() && rulesFileName.isNullOrBlank()
            val isRulesFileFormattedVisible = !rulesDescription.isNullOrBlank()
            val isRulesFileVisible = !isRulesFileEmpty
            if (!isRulesFileVisible) {
                binding.rulesFileLayout.gone()
            } else {
                binding.rulesFileLayout.visible()
                val padding = resources.getDimension(R.dimen.size_16).toInt()
                if (isRulesFileFormattedVisible) {
                    binding.rulesFileLayout.setBackgroundResource(CoreUiR.drawable.rect_grey8_16)
                    binding.rulesFileLayout.setPadding(padding, padding, padding, padding)
                    binding.rulesDescriptionTextView.text = fromHtml(requireContext(), rulesDescription)
                    binding.rulesDescriptionTextView.movementMethod = LinkMovementMethod.getInstance()
                    (binding.rulesDescriptionTextView.text as? Spannable)?.setUrlHandler { uri ->
                        presenter.processSpecialConditionsLinkClick(uri)
                    }
                    binding.rulesDescriptionTextView.visible()
                } else {
                    binding.rulesFileLayout.setBackgroundResource(0)
                    binding.rulesFileLayout.setPadding(0, 0, 0, 0)
                    binding.rulesDescriptionTextView.gone()
                }
                binding.rulesMoreTextView.text = rulesFileName.orEmpty()
                binding.rulesMoreTextView.isVisible = !rulesFileName.isNullOrBlank()
                // The 8 top padding separates the file name from the description only when both
                // are shown.
                if (isRulesFileFormattedVisible && !rulesFileName.isNullOrBlank()) {
                    binding.rulesMoreTextView.setPadding(0, resources.getDimension(R.dimen.size_8).toInt(), 0, 0)
                } else {
                    binding.rulesMoreTextView.setPadding(0, 0, 0, 0)
                }
            }
        }

        // Uses the linked partners' own title when it is non-blank, otherwise the default string
        // resource.
        binding.linkedPartnersTitleTextView.text =
            partner
                .linkedPartners
                ?.title
                .takeIf { !it.isNullOrBlank() }
                ?: getString(R.string.offers_linked_partners)

        // The footer is hidden for coupon-type cards or when there is no howTo data. The content
        // bottom padding switches between the size_16 dimension when the footer is hidden and
        // size_88 while it is shown.
        if (partner.cardValueType == PartnerCardValueType.COUPON || partner.howTo == null) {
            binding.actionFooterLayout.gone()
            setContentBottomPadding(resources.getDimension(R.dimen.size_16).toInt())
        } else {
            binding.actionFooterLayout.visible()
            // A blank or missing button label falls back to the default "get bonuses" string.
            binding.actionTextView.text = partner.howTo?.openerBtn?.label.takeIf { !it.isNullOrBlank() }
                ?: getString(R.string.offers_get_bonuses)
            setContentBottomPadding(resources.getDimension(R.dimen.size_88).toInt())
        }
    }

    override fun showPartnerLoadingState(loadingState: LoadingState, errorMessage: String?) {
        binding.stateView.errorText = errorMessage
        // Each LoadingState maps to exactly one StateView state; the error text is set first, so
        // it is already in place when the ERROR state is applied.
        binding.stateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun updateCoupons() {
        // Redraws every coupon from the adapter's current list without replacing the list.
        couponsAdapter.notifyDataSetChanged()
    }

    override fun getIdentifierInStack(): Int? {
        // Returns a fixed identifier for this screen within the navigation stack.
        return 102
    }


    override fun isBottomNavigationHidden(): Boolean {
        return true
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        // mainNavigation may be null, in which case the action is silently dropped.
        mainNavigation?.onNavigationAction(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or a partner id of -1 both throw, so -1 cannot be used as a
        // real partner id: getLong returns -1 when the key is absent.
        val arguments = requireNotNull(arguments) { "PartnerId argument required" }
        val partnerId = arguments.getLong(ARG_PARTNER_ID, -1).takeIf { it != -1L }
            ?: throw IllegalArgumentException("PartnerId argument required")
        presenter.partnerId = partnerId
        // A missing flag reads as false.
        presenter.scrollToCoupons = arguments.getBoolean(ARG_SCROLL_TO_COUPONS)
        // When a fragment sends the "earn_info" result, the presenter is told as though the footer
        // action was tapped; registering it in onCreate ties the listener to the fragment's
        // lifecycle.
        setFragmentResultListener("earn_info") { _, _ ->
            presenter.processActionClick()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOffersPartnerCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clears the binding so the destroyed view hierarchy isn't held after the view is gone.
        _binding = null
        super.onDestroyView()
    }

    override fun onStackCleared(isCleared: Boolean) {
        // Calls the IMainSubscreen default implementation.
        super<IMainSubscreen>.onStackCleared(isCleared)
    }

    override fun onStart() {
        super.onStart()
        // Asks the system to dispatch window insets to the root again each time the fragment
        // starts, so the insets handling set in onViewCreated runs again.
        ViewCompat.requestApplyInsets(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The insets handling is set on the root first, before any listeners or content are bound.
        binding.root.applyPartnerCardSystemBarsInsets()
        couponsAdapter = CouponsAdapter(
            onItemClick = { position -> presenter.processCouponClick(position) },
            onItemLikeClick = { position -> presenter.processCouponLikeClick(position) },
        )
        binding.couponsRecyclerView.adapter = couponsAdapter
        // Coupons are laid out in a grid two columns wide.
        binding.couponsRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // Back goes through the activity's back dispatcher, so any registered back callbacks still
        // get their turn.
        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.favouriteButton.setOnClickListener { presenter.processFavouriteClick() }
        binding.shareButton.setOnClickListener { presenter.processShareClick() }
        // The presenter receives the localized policy title together with the click.
        binding.rulesMoreTextView.setOnClickListener { presenter.processRulesMoreClick(getString(R.string.offers_partner_policy)) }
        binding.couponsMoreTextView.setOnClickListener { presenter.processCouponsMoreClick() }
        binding.actionTextView.setOnClickListener { presenter.processActionClick() }
        binding.mapLayout.setOnClickListener { presenter.processAddressClick() }
        binding.stateView.onRetryClick = { presenter.processRetryClick() }
        // Clipping and fading are both set up here; each waits for the banner's first layout if it
        // has not happened yet.
        setupBannerClip()
        setupBannerScrollFade()
        presenter.log()
    }

    /**
     * Inflates one bubble without attaching it, marks its bonus tokens with the icon, and reports
     * its index to the presenter when tapped.
     */
    private fun LinearLayout.addBoundBubbleView(position: Int, bubble: PartnerBubble) {
        val binding = ItemOffersPartnerBubbleBinding.inflate(layoutInflater, this, false).apply {
            root.text = bubble.label.orEmpty().withBonusIconInBubble()
            root.setOnClickListener { presenter.processBubbleClick(position) }
        }
        addView(binding.root)
    }

    /**
     * Adds one contact row. The value and the optional extra are joined with a space, and only the
     * extra part is colored. When isPurple is set, the value also gets the link text style and
     * color.
     */
    private fun LinearLayout.addBoundContactView(
        iconRes: Int,
        value: String,
        extra: String?,
        isPurple: Boolean,
        onClick: () -> Unit,
    ) {
        val binding = ItemOffersPartnerContactBinding.inflate(layoutInflater, this, false).apply {
            iconImageView.setImageResource(iconRes)

            if (isPurple) {
                TextViewCompat.setTextAppearance(valueTextView, CoreUiR.style.CouponContactLinkAppearance)
                valueTextView.setLineSpacing(0f, 1f)
                valueTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_0033A0))
            }
            // For example, value "Main St 5" and extra "1.2 km" give "Main St 5 1.2 km"; the span
            // starts at 10, which is the value length plus the space, and runs to the end,
            // coloring only "1.2 km".
            val spannableText = SpannableString(listOf(value, extra.orEmpty()).joinToString(" "))
            spannableText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.blue_0033A0)),
                value.length + 1,
                spannableText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            valueTextView.text = spannableText

            root.setOnClickListener { onClick() }
        }
        addView(binding.root)
    }

    private fun LinearLayout.addBoundDealView(position: Int, deal: BonusPlusDeal) {
        // The holder's click callback gives a value that is converted with toInt before it reaches
        // the presenter as a deal position.
        val holder = HorizontalDealHolder.create(this) {
            presenter.processDealClick(it.toInt())
        }
        holder.bind(deal, position)
        val dealLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Only rows after the first get the size_8 top margin, so the list has gaps between
            // rows but none above the first one.
            if (position > 0) {
                topMargin = resources.getDimensionPixelSize(R.dimen.size_8)
            }
        }
        addView(holder.itemView, dealLayoutParams)
    }

    private fun LinearLayout.addBoundLinkedPartnerView(position: Int, partner: Partner) {
        // Both callbacks capture this row's index, so the presenter resolves the partner by
        // position in the list it last sent.
        val holder =
            PartnerHorizontalHolder.create(
                parent = this,
                onClick = { presenter.processLinkedPartnerClick(position) },
                onLikeClick = { presenter.processLinkedPartnerLikeClick(position) }
            )
        holder.bind(partner)
        addView(holder.itemView)
    }

    /**
     * Wraps all stations in a single metro block, adding one view per station in list order.
     */
    private fun LinearLayout.addBoundMetroView(metroStations: List<MetroStation>) {
        val binding = ItemOffersPartnerMetroBinding.inflate(layoutInflater, this, false).apply {
            metroStations.forEach {
                stationsLayout.addView(createMetroStationView(stationsLayout, it))
            }
        }
        addView(binding.root)
    }

    /**
     * Builds one station row: the name plus one colored circle per line. Lines with a blank color
     * are skipped, and if none remain the icon container is hidden.
     */
    private fun createMetroStationView(parent: ViewGroup, station: MetroStation): View {
        val binding = ItemOffersPartnerMetroStationBinding.inflate(layoutInflater, parent, false).apply {
            stationNameTextView.text = station.name

            // The container is cleared so that child index i matches icon i, which the END_OF rule
            // below depends on.
            linesContainer.removeAllViews()
            val stationLines = station.lines
                .orEmpty()
                .filter { !it.color.isNullOrBlank() }
            if (stationLines.isEmpty()) {
                linesContainer.gone()
            } else {
                linesContainer.visible()
                val iconSizePx = resources.getDimensionPixelSize(R.dimen.size_12)
                val iconOffsetPx = resources.getDimensionPixelSize(R.dimen.size_5)
                // Line icons overlap slightly, each placed after the previous one
                stationLines.forEachIndexed { i, line ->
                    val iconView = ImageView(requireContext()).apply {
                        // Each icon needs its own id so the next icon can be placed END_OF it.
                        id = View.generateViewId()
                        setBackgroundResource(R.drawable.oval_blue2)
                        // An unparsable color falls back to black.
                        background.overrideColor(
                            line.color.parseColor(
                                requireContext(),
                                R.color.black_000000,
                            )
                        )
                    }
                    val iconLayoutParams = RelativeLayout.LayoutParams(
                        iconSizePx,
                        iconSizePx,
                    ).apply {
                        // The first icon keeps the default start position. Each later one is
                        // placed after the previous one with a negative start margin; for example,
                        // with 12 px icons and a 5 px offset, each icon starts 7 px after the
                        // previous one.
                        if (i > 0) {
                            addRule(RelativeLayout.END_OF, linesContainer.getChildAt(i - 1).id)
                            setMargins(-iconOffsetPx, 0, 0, 0)
                        }
                    }
                    iconView.layoutParams = iconLayoutParams
                    linesContainer.addView(iconView)
                }
            }
        }
        return binding.root
    }

    /**
     * Scrolls so that the top of the section lines up with the top of the scroll view, using the
     * contentLayout top plus the section's own top as the offset.
     */
    private fun scrollToSection(targetLayout: View) {
        // Before layout, the section's top is not final, so the scroll waits for the next layout
        // pass; the listener removes itself, so the scroll runs only once.
        if (targetLayout.isLaidOut && !targetLayout.isLayoutRequested) {
            binding.scrollView.smoothScrollTo(0, binding.contentLayout.top + targetLayout.top)
            return
        }
        targetLayout.addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view?.removeOnLayoutChangeListener(this)
                    binding.scrollView.smoothScrollTo(0, binding.contentLayout.top + targetLayout.top)
                }
            })
    }

    private fun setContentBottomPadding(basePaddingPx: Int) {
        contentBottomPaddingBasePx = basePaddingPx
        binding.contentLayout.setPadding(0, 0, 0, basePaddingPx)
    }

    /**
     * Rounds the banner's corners with a rounded-rect outline the size of the view and clips the
     * drawing to it.
     */
    private fun setupBannerClip() {
        val radiusPx = resources.getDimension(R.dimen.size_16)
        binding.backgroundImageView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radiusPx)
            }
        }
        binding.backgroundImageView.clipToOutline = true

        val backgroundImageView = binding.backgroundImageView
        // The outline reads the view's width and height, which are 0 before layout, so it is
        // invalidated right away only if layout is done, and otherwise after the first layout
        // pass.
        if (backgroundImageView.isLaidOut && !backgroundImageView.isLayoutRequested) {
            binding.backgroundImageView.invalidateOutline()
        } else {
            backgroundImageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view?.removeOnLayoutChangeListener(this)
                    binding.backgroundImageView.invalidateOutline()
                }
            })
        }
    }

    /**
     * Sets the banner's starting alpha from the current scroll position, then updates it on every
     * scroll change.
     */
    private fun setupBannerScrollFade() {
        val backgroundImageView = binding.backgroundImageView
        // updateBannerAlpha does nothing while the banner height is 0, so the first update waits
        // for layout when needed.
        if (backgroundImageView.isLaidOut && !backgroundImageView.isLayoutRequested) {
            updateBannerAlpha(binding.scrollView.scrollY)
        } else {
            backgroundImageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view?.removeOnLayoutChangeListener(this)
                    updateBannerAlpha(binding.scrollView.scrollY)
                }
            })
        }

        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            updateBannerAlpha(scrollY)
        })
    }

    /**
     * Fades the banner, the logo and the distance label together as the content scrolls over the
     * banner.
     */
    private fun updateBannerAlpha(scrollY: Int) {
        val bannerHeight = binding.backgroundImageView.height
        if (bannerHeight <= 0) return
        // For example, with a banner 400 px high, scrolling 100 px gives alpha 0.75, and 600 px is
        // capped at 1 for alpha 0; a negative scrollY is clamped to 0, leaving alpha at 1.
        val scrollFraction = (scrollY.toFloat() / bannerHeight).coerceIn(0f, 1f)
        val alpha = 1f - scrollFraction
        binding.backgroundImageView.alpha = alpha
        binding.logoImageView.alpha = alpha
        binding.distanceTextView.alpha = alpha
    }

    private fun updateMapBlock(hasMap: Boolean) {
        // GONE rather than INVISIBLE, so a hidden map takes no space in the layout.
        binding.mapLayout.visibility = if (hasMap) View.VISIBLE else View.GONE
    }

    /**
     * Converts dp to px using the screen density and truncates; for example, 16 dp at density 2.75
     * gives 44 px. Views whose layout params are not MarginLayoutParams are left unchanged.
     */
    private fun updateTopMarginDp(view: View, marginDp: Int) {
        val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val marginPx = (marginDp * view.resources.displayMetrics.density).toInt()
        layoutParams.topMargin = marginPx
        // The params are assigned back so the view requests a new layout with the new margin.
        view.layoutParams = layoutParams
    }

    // Replaces every bonus mark in the text with the bonus icon
    private fun String.withBonusIconInBubble(): CharSequence {
        val tokens = listOf("Ⓑ", "®")
        // Text without either token is returned as the same String, with no span copy.
        if (tokens.none { contains(it) }) return this

        val result = SpannableString(this)
        tokens.forEach { token ->
            var fromIndex = 0
            // Each occurrence is covered by an image span while the text itself stays in place.
            // For example, "50 Ⓑ" gets a span over index 3 to 4.
            while (true) {
                val index = indexOf(token, startIndex = fromIndex)
                if (index < 0) break
                result.setSpan(
                    CenteredImageSpan(
                        requireContext(),
                        R.drawable.pict_bonus_circle_grey_secondary_12,
                        0f,
                        -resources.getDimension(R.dimen.size_1),
                    ),
                    index,
                    index + token.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                // The search continues after the current token, so matches never overlap and the
                // loop ends once indexOf returns -1.
                fromIndex = index + token.length
            }
        }
        return result
    }

    companion object {

        private const val ARG_PARTNER_ID = "partner_id"
        private const val ARG_SCROLL_TO_COUPONS = "scroll_to_coupons"

        /**
         * Packs the partner id and the coupon-scroll flag, which defaults to false, into the
         * arguments that onCreate reads back.
         */
        fun newInstance(partnerId: Long, scrollToCoupons: Boolean = false) = PartnerCardFragment().apply {
            arguments =
                Bundle().apply {
                    putLong(ARG_PARTNER_ID, partnerId)
                    putBoolean(ARG_SCROLL_TO_COUPONS, scrollToCoupons)
                }
        }
    }
}
