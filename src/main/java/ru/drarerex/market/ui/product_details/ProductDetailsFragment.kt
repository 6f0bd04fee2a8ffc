/*
 * Shows one market product's details as a Moxy MVP view. onCreate reads the product id from the
 * arguments and hands it to the presenter, which then calls back into showData, showDescriptions,
 * the progress and location methods and the navigation helpers to fill and drive the screen. Taps
 * on close, purchase, map, site, phone and description labels go to the presenter or the host
 * activity. Permission, settings and purchase results come back through three activity-result
 * launchers and are passed on unchanged. Every view access goes through a binding that exists only
 * between onCreateView and onDestroyView.
 */
package ru.drarerex.market.ui.product_details

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.navigation.IMultiStackFragment
import ru.drarerex.core.model.network.ProductPresenceType
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.MetroStation
import ru.drarerex.core.model.network.ProductDescription
import ru.drarerex.core.model.network.ProductDetails
import ru.drarerex.core.model.network.ProductDetailsPriceType
import ru.drarerex.core.model.network.SiteLink
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.formatMetersToDistance
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.startDialActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.market.R
import ru.drarerex.market.databinding.FragmentMarketProductDetailsBinding
import ru.drarerex.market.databinding.ItemMarketProdutDetailsDescriptionBinding
import ru.drarerex.market.ui.product_details.adapter.ProductOptionsAdapter
import ru.drarerex.market.ui.product_details.purchase.ProductDetailsPurchaseActivity
import ru.drarerex.market.ui.product_details.success.PaymentResultDialogFragment

internal class ProductDetailsFragment : MvpAppCompatFragment(), IProductDetailsFragment,
    IMainSubscreen, IMultiStackFragment {

    companion object {
        /**
         * Stores the id under "product_id", the same key onCreate reads back, so the id survives
         * fragment recreation with the arguments bundle.
         */
        fun newInstance(id: Long): ProductDetailsFragment {
            return ProductDetailsFragment().apply {
                arguments = Bundle().apply {
                    putLong("product_id", id)
                }
            }
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; nullable so the fragment does not keep a
     * destroyed view hierarchy alive.
     */
    private var _binding: FragmentMarketProductDetailsBinding? = null

    /**
     * Public so ShowPartnerAction can reach it. Koin supplies the instance and the Moxy delegate
     * ties the presenter to this fragment.
     */
    val presenter by moxyPresenter {
        get<ProductDetailsPresenter>()
    }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is started; the granted flag goes to the presenter as is.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            presenter.processLocationPermissionResult(it)
        }

    /**
     * Receives the return from the settings screen opened by the location hint; the raw
     * ActivityResult is left for the presenter to interpret.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        presenter.processSettingsResult(it)
    }

    /**
     * Receives the outcome of ProductDetailsPurchaseActivity, which startPaymentActivity launches.
     */
    private val purchaseLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            presenter.processPurchaseResult(it)
        }

    /**
     * Throws outside the view's lifetime; hideProgress reads _binding directly so it does nothing
     * once the view is gone.
     */
    private val binding
        get() = _binding!!

    /**
     * Kept so showData can replace the option list without reaching back into the RecyclerView.
     */
    private var adapter: ProductOptionsAdapter? = null

    /**
     * Fixed identifier this fragment reports to the multi-stack navigation.
     */
    override fun getIdentifierInStack() = 103

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 marks a missing product id
        presenter.productId = arguments?.getLong("product_id", -1L)
            ?.takeIf { it != -1L }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentMarketProductDetailsBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // invisible rather than gone, so the logo keeps its space until initToolbar knows whether
        // a logo URL exists.
        binding.logoCardView.invisible()

        // Starts with no rows; showData supplies the options once the product is loaded.
        adapter = ProductOptionsAdapter(emptyList())

        binding.infoRecyclerView.adapter = adapter
        // Horizontal strip of option cards. Fixed size means adapter changes don't remeasure the
        // list, and nested scrolling is off so the strip takes no part in the enclosing vertical
        // scrolling.
        binding.infoRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.infoRecyclerView.setHasFixedSize(true)
        ViewCompat.setNestedScrollingEnabled(binding.infoRecyclerView, false)

        // Contact block taps are wired as method references, so map, site and phone actions go
        // straight to the presenter.
        binding.contactBlock.onMapClick = presenter::openMapFragment

        binding.contactBlock.onSiteClick = presenter::processLinkClick
        binding.contactBlock.onPhoneClick = presenter::processPhoneClick

        with(binding) {
            // Both the button text and its surrounding layout start payment; showData enables or
            // disables the two together from canBeBought.
            binding.closeImageView.setOnClickListener {
                requireActivity().onBackPressed()
            }

            binding.actionButtonTextView.setOnClickListener {
                presenter.startPayment()
            }

            binding.purchaseActionLayout.setOnClickListener {
                presenter.startPayment()
            }
        }
    }

    /**
     * Both references are dropped before super, so nothing holds the destroyed view hierarchy.
     * Detaching the adapter recycles the option rows, which stops their countdowns.
     */
    override fun onDestroyView() {
        binding.infoRecyclerView.adapter = null
        adapter = null

        _binding = null

        super.onDestroyView()
    }

    /**
     * Called by the presenter; the answer returns through locationPermissionLauncher.
     */
    override fun checkLocationPermissions() {
        locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Counterpart of showLocationRequestText: the two toggle the hint and the near-label flag in
     * opposite directions.
     */
    override fun hideLocationRequestText() {
        binding.contactBlock.binding.dangerInfoTextView.gone()
        binding.contactBlock.setNearLabel(true)
    }

    /**
     * The listener is reattached each time the hint is shown; tapping opens general system
     * settings, and the return goes to settingsLauncher.
     */
    override fun showLocationRequestText() {
        binding.contactBlock.binding.dangerInfoTextView.setOnClickListener {
            settingsLauncher.launch(Intent(Settings.ACTION_SETTINGS))
        }
        binding.contactBlock.binding.dangerInfoTextView.visible()
        binding.contactBlock.setNearLabel(false)
    }

    override fun showProgress() {
        binding.metaDataStateView.state = StateView.Companion.State.LOADING
    }

    /**
     * Safe-call form because this also runs from Glide callbacks and showError, which can arrive
     * after onDestroyView.
     */
    override fun hideProgress() {
        _binding?.metaDataStateView?.state = StateView.Companion.State.NOT_LOADING
    }

    /**
     * Fills the screen from one ProductDetails in a fixed order: avatar, header via initToolbar,
     * contacts, name, price, purchase state, message, badge, then options. A null options list
     * returns midway, before the partner section is touched.
     */
    override fun showData(data: ProductDetails) {
        with(binding) {
            // The avatar is the message image, cropped to a circle.
            Glide.with(requireContext())
                .load(data.product?.message?.image)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.avatarImageView)

            with(data) {
                initToolbar(this)
                // Contact fields are unpacked so initContactsBlock decides visibility from them
                // alone; a missing hasMap counts as false.
                initContactsBlock(
                    contacts?.phone,
                    contacts?.siteLink,
                    contacts?.schedule,
                    contacts?.address,
                    contacts?.distance,
                    contacts?.hasMap == true,
                    contacts?.metroStations
                )
            }

            nameTextView.text = data.product?.name
            actionButtonTextView.text = data.product?.buyBtnLabel

            // With a prefix, both prefix and value are inserted into the bonus purchase string
            // resource; without one only the value is shown.
            if (data.product?.price?.prefix != null) {
                bonusesTextView.text = getString(
                    R.string.market_product_bonus_purchase,
                    data.product?.price?.prefix,
                    data.product?.price?.value
                )
            } else {
                bonusesTextView.text = data.product?.price?.value.toString()
            }

            // canBeBought picks the colour set: black text and dark icons when purchasable, grey
            // text and grey icons otherwise. The price type only selects which currency icon
            // follows the price; an unknown or null type leaves the price colour and icon as they
            // were.
            if (data.product?.canBeBought == true) {
                actionButtonTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black_000000
                    )
                )
                actionButtonTextView.isEnabled = true
                purchaseActionLayout.isEnabled = true
                when (data.product?.price?.type) {
                    ProductDetailsPriceType.ROUBLES -> {
                        bonusesTextView.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.black_000000
                            )
                        )
                        // setCompoundDrawablesWithIntrinsicBounds takes start, top, end, bottom,
                        // so the currency icon sits after the price text.
                        bonusesTextView.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.pict_rouble_outline_12,
                            0
                        )
                    }

                    ProductDetailsPriceType.EXPERIENCE -> {
                        bonusesTextView.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.black_000000
                            )
                        )
                        bonusesTextView.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.pict_zheton_outline_black_12,
                            0
                        )
                    }
                    ProductDetailsPriceType.BONUSES -> {
                        bonusesTextView.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.black_000000
                            )
                        )
                        bonusesTextView.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.pict_bonus_outline_12,
                            0
                        )
                    }
                    else -> {}
                }
            } else {
                actionButtonTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_a4b1c2
                    )
                )
                // Disabling both views keeps their click listeners from starting payment.
                actionButtonTextView.isEnabled = false
                purchaseActionLayout.isEnabled = false
                when (data.product?.price?.type) {
                    ProductDetailsPriceType.ROUBLES -> {
                        bonusesTextView.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.grey_a4b1c2
                            )
                        )
                        bonusesTextView.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.pict_rouble_outline_grey,
                            0
                        )
                    }

                    ProductDetailsPriceType.EXPERIENCE -> {
                        bonusesTextView.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.grey_a4b1c2
                            )
                        )
                        bonusesTextView.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.pict_zheton_outline_grey_12,
                            0
                        )
                    }
                    ProductDetailsPriceType.BONUSES -> {
                        bonusesTextView.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.grey_a4b1c2
                            )
                        )
                        bonusesTextView.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.pict_bonus_outline_grey_12,
                            0
                        )
                    }
                    else -> {}
                }
            }

            // A null message body hides the balance line; an important message turns the label
            // red, any other grey.
            purchaseBonusesLabel.text = data.product?.message?.name
            if (data.product?.message?.body != null) {
                balanceTextView.text = data.product?.message?.body
                balanceTextView.visible()
            } else {
                balanceTextView.gone()
            }
            if (data.product?.message?.important == true) {
                purchaseBonusesLabel.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red_fb0164
                    )
                )
            } else {
                purchaseBonusesLabel.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_a4b1c2
                    )
                )
            }

            // The badge block shows only when a badge object exists; its icon is loaded with Glide
            // into the badge image.
            if (data.product?.badge == null) {
                badgeLayout.gone()
            } else {
                badgeLayout.visible()
                Glide.with(this@ProductDetailsFragment).load(data.product?.badge?.icon)
                    .into(badgeImageView)
                badgeTextView.text = data.product?.badge?.text
            }

            // Without options the rest of the screen is left untouched
            val options = data.product?.options ?: return
            // A non-empty list replaces the adapter data and shows the strip; an empty list hides
            // it.
            if (options.isNotEmpty()) {
                adapter?.setData(options)
                infoRecyclerView.visible()
            } else {
                infoRecyclerView.gone()
            }

            // Reached only when options is non-null, so the partner section is hidden on that
            // path.
            partnerTitleTextView.gone()
            partnerContainer.gone()
        }
    }

    /**
     * Each pair holds a selected flag and a description. They become a row of labels, and the
     * selected description's body is shown below them.
     */
    override fun showDescriptions(descriptions: List<Pair<Boolean, ProductDescription>>) {
        if (descriptions.isNotEmpty()) {
            with(binding) {
                descriptionLayout.visible()

                // The first pair flagged true is the selected label; with none flagged, index 0 is
                // used. Example: flags false, true, true give index 1.
                val currentItem =
                    descriptions.firstOrNull { it.first }
                        ?.let { descriptions.indexOf(it) } ?: 0

                // Labels are rebuilt from scratch so repeated calls don't stack duplicates.
                descriptionLabelsContainer.removeAllViews()
                descriptions.forEachIndexed { key, description ->
                    addBoundProductDescriptionItem(
                        descriptionLabelsContainer,
                        description.second,
                        key,
                        currentItem
                    )
                }

                // The body is HTML, and a null body renders as empty text. LinkMovementMethod
                // makes links tappable, and setUrlHandler hands each tapped URL to the presenter.
                descriptionTextView.text = HtmlCompat.fromHtml(
                    descriptions[currentItem].second.body ?: "",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                descriptionTextView.movementMethod = LinkMovementMethod.getInstance()
                (descriptionTextView.text as? Spannable)?.setUrlHandler { url ->
                    presenter.processLinkClick(url)
                }
            }
        } else {
            binding.descriptionLayout.gone()
        }
    }

    /**
     * Inflates one label for the description at position key and adds it to the container; the
     * label at currentVisible is dark grey and the rest are blue.
     */
    private fun addBoundProductDescriptionItem(
        container: ViewGroup,
        description: ProductDescription,
        key: Int,
        currentVisible: Int
    ) {
        with(
            ItemMarketProdutDetailsDescriptionBinding.inflate(
                layoutInflater,
                container,
                false
            )
        ) {
            labelTextView.text = description.name
            if (key == currentVisible) {
                labelTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_1e2238
                    )
                )
            } else {
                labelTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.blue_2a83ff
                    )
                )
            }
            // A tap reports the index to the presenter and swaps the body text here at once, with
            // the same HTML and link handling as showDescriptions. Label colours are not changed
            // here.
            root.setOnClickListener {
                presenter.processDescriptionLabelClick(key)
                binding.descriptionTextView.text = HtmlCompat.fromHtml(
                    description.body ?: "",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                binding.descriptionTextView.movementMethod = LinkMovementMethod.getInstance()
                (binding.descriptionTextView.text as? Spannable)?.setUrlHandler { url ->
                    presenter.processLinkClick(url)
                }
                // Scrolls the description scroll view to the tapped label's left and top
                // coordinates within its parent.
                binding.descriptionScrollView.scrollTo(it.left, it.top)
            }
            container.addView(root)
        }
    }

    /**
     * Hides the whole contact block when phone, site URL, schedule and address are all null or
     * empty; distance, map or metro data alone do not show it.
     */
    private fun initContactsBlock(
        phone: String?,
        siteLink: SiteLink?,
        scheduleInfo: String?,
        address: String?,
        distance: Double?,
        isMapActive: Boolean,
        metroStation: List<MetroStation>?
    ) {
        val requiredViews = listOf(
            phone,
            siteLink?.url,
            scheduleInfo,
            address
        )
        // Example: phone "" with the other three null has no non-empty entry, so the block is
        // hidden.
        if (requiredViews.any { !it.isNullOrEmpty() }) {
            binding.contactBlock.bindData(
                phone,
                siteLink,
                scheduleInfo,
                address,
                distance,
                isMapActive
            )
            // Metro stations are passed only when the list is non-null.
            metroStation?.let { binding.contactBlock.setMetroStation(it) }
        } else {
            binding.contactBlock.gone()
        }
    }

    /**
     * Loads the header card image and the optional logo, then sets the subtitle colour and the
     * title and subtitle text.
     */
    private fun initToolbar(productDetailsData: ProductDetails) {
        Glide.with(requireActivity())
            .load(productDetailsData.product?.images?.card)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    hideProgress()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    hideProgress()
                    return false
                }

            })
            .into(binding.mainImageView)

        // With a logo URL, the logo is rounded by the size_8 dimension and the card is shown;
        // without one the card stays invisible but keeps its space.
        productDetailsData.product?.images?.logo?.let {
            Glide.with(requireActivity())
                .load(it)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            resources.getDimension(R.dimen.size_8).toInt()
                        )
                    )
                )
                .into(binding.logoImageView)
            binding.logoCardView.visible()
        } ?: run { binding.logoCardView.invisible() }

        // Subtitle colour follows the presence type; any other or null type keeps the current
        // colour.
        when (productDetailsData.product?.presenceType) {
            ProductPresenceType.ONLINE -> {
                binding.subtitleTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_818091
                    )
                )
            }
            ProductPresenceType.OFFLINE -> {
                binding.subtitleTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.blue_2a83ff
                    )
                )
            }
            else -> {}
        }

        binding.titleTextView.text = productDetailsData.product?.title

        // When a distance is known, the formatted distance is appended to the subtitle and bolded,
        // and the colour becomes blue whatever the presence type. Example: with subtitle "Cafe" (4
        // chars) the text is "Cafe" plus a space plus the distance string, and bold starts at
        // index 4. With no subtitle the text begins with the space, and bold starts at 1, just
        // after it.
        productDetailsData.contacts?.distance?.let {
            binding.subtitleTextView.text = productDetailsData.product?.subtitle
            val distance = productDetailsData.product?.subtitle.orEmpty() + " " + getString(
                R.string.market_product_details_offline,
                productDetailsData.contacts?.distance?.formatMetersToDistance(requireContext())
            )

            val spannable = SpannableString(distance)
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                productDetailsData.product?.subtitle?.length ?: 1,
                distance.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.subtitleTextView.text = spannable

            binding.subtitleTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.blue_2a83ff
                )
            )
        } ?: run {
            binding.subtitleTextView.text = productDetailsData.product?.subtitle
        }
    }

    /**
     * Fragments supplied by the presenter are pushed through the main navigation; if
     * getMainNavigation returns null, nothing happens.
     */
    override fun showFragment(fragment: Fragment) {
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.PushFragment(fragment))
    }

    /**
     * A null message falls back to the generic connection error, and the loading state is ended as
     * well.
     */
    override fun showError(message: String?) {
        toast(message ?: getString(R.string.toast_connection_error))
        hideProgress()
    }

    override fun openDial(phone: String) {
        startDialActivity(phone)
    }

    override fun openLinkInBrowser(url: String) {
        startBrowserActivity(url)
    }

    override fun showSuccessDialog(fragment: PaymentResultDialogFragment) {
        showParentDialogFragment(fragment)
    }

    /**
     * Goes through purchaseLauncher so the result reaches processPurchaseResult.
     */
    override fun startPaymentActivity(id: Long) {
        purchaseLauncher.launch(
            ProductDetailsPurchaseActivity.makeIntent(
                requireContext(),
                id
            )
        )
    }

    /**
     * Keeps the bottom navigation hidden while this screen is shown.
     */
    override fun isBottomNavigationHidden() = true

}
