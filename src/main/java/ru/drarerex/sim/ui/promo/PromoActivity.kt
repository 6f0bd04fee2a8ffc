/*
 * Shows a promotional SIM landing screen whose content is driven by a Moxy presenter through the
 * IPromoActivity callbacks. The presenter pushes a banner, the landing data and loading states,
 * and this activity builds the block, step and button views from that data at runtime. Clicks on
 * the banner, ad label, retry, buttons and inline links are passed back to the presenter, which
 * decides what happens next. The screen ends by returning a result to its caller: RESULT_OK with a
 * "sim_activation" extra, or RESULT_CANCELED with a "link" extra. The activation screen is started
 * through a result launcher, and its result also goes back to the presenter.
 */
package ru.drarerex.sim.ui.promo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.Landing
import ru.drarerex.core.model.network.LandingBlock
import ru.drarerex.core.model.network.LandingBlockItem
import ru.drarerex.core.model.network.LandingBlockType
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.SimActivationType
import ru.drarerex.core.model.network.SimButton
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.showDialogFragment
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.sim.R
import ru.drarerex.sim.databinding.ActivitySimPromoBinding
import ru.drarerex.sim.databinding.ItemSimAdvantageCardBinding
import ru.drarerex.sim.databinding.ItemSimPromoButtonBinding
import ru.drarerex.sim.databinding.ItemSimPromoButtonPrimaryBinding
import ru.drarerex.sim.databinding.ItemSimStepLandingBinding
import ru.drarerex.sim.ui.activation.ActivationActivity
import com.bumptech.glide.load.resource.bitmap.CenterCrop

internal class PromoActivity : MvpAppCompatActivity(), IPromoActivity {

    companion object {

        /**
         * Preferred key in the banner's images map; when the key is absent, the first key is used
         * instead.
         */
        const val DEFAULT_IMAGE_SIZE = "351x104"

        fun makeIntent(context: Context): Intent {
            return Intent(context, PromoActivity::class.java)
        }

    }

    /**
     * The presenter instance comes from Koin, and Moxy keeps it alive across configuration
     * changes.
     */
    private val presenter by moxyPresenter { get<PromoPresenter>() }

    /**
     * Advantage cards take their background from this list in order, wrapping after six: the card
     * at position 7 gets gradient_sim_1.
     */
    private val gradientList = listOf(
        R.drawable.gradient_sim_0,
        R.drawable.gradient_sim_1,
        R.drawable.gradient_sim_2,
        R.drawable.gradient_sim_3,
        R.drawable.gradient_sim_4,
        R.drawable.gradient_sim_5
    )

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the Activity Result API requires.
     */
    private val activationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        presenter.processActivationResult(result)
    }

    /**
     * Assigned in onCreate, so any view callback that arrives before that point would throw.
     */
    private lateinit var binding: ActivitySimPromoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySimPromoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBarToActivity(binding.toolbar)

        binding.bannerConstraintLayout.setOnClickListener {
            presenter.processBannerClick()
        }

        binding.adLayout.setOnClickListener {
            presenter.processAdLabelClick()
        }

        binding.stateView.onRetryClick = (presenter::processRetryClick)

        presenter.log()
    }

    override fun openActivation() {
        activationLauncher.launch(ActivationActivity.makeIntent(this))
    }

    override fun openBrowser(url: String) {
        startBrowserActivity(url)
    }

    /**
     * Reports activation to the caller with RESULT_OK, and the type extra may be null.
     */
    override fun processPromoActivation(type: SimActivationType?) {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("sim_activation", type)
        })
        finish()
    }

    /**
     * A shop order is reported with RESULT_CANCELED, so the caller tells the two outcomes apart by
     * result code and extra key.
     */
    override fun processPromoShopOrder(link: Link?) {
        setResult(Activity.RESULT_CANCELED, Intent().apply {
            putExtra("link", link)
        })
        finish()
    }

    override fun showBanner(banner: BannerResponse?) {
        // A null banner leaves the banner views as they are.
        banner ?: return
        val ordCreative = banner.ordCreative

        // The ad label is shown only when the creative has an id.
        if (ordCreative?.id != null) {
            binding.adLayout.visible()
        } else {
            binding.adLayout.gone()
        }

        // The marker label is only ever made visible here, never hidden again.
        if (banner.ordCreative?.marker != null) {
            binding.ordTextView.text = banner.ordCreative?.marker
            binding.ordTextView.visible()
        }

        // Example: images {"200x100": a, "351x104": b} gives b, and {"200x100": a} gives a. A null
        // or empty map leaves link null, and Glide is still asked to load that null link.
        var link: String? = null
        val images = banner.images
        if (images?.isNotEmpty() == true) {
            link = if (images.containsKey(DEFAULT_IMAGE_SIZE)) {
                images[DEFAULT_IMAGE_SIZE]
            } else {
                images[images.keys.first()]
            }
        }

        // Crops first and then rounds the corners with a size_10 radius and zero margin, so the
        // rounded corners fall on the cropped bounds.
        val transformation = MultiTransformation(CenterCrop(), RoundedCornersTransformation(resources.getDimension(R.dimen.size_10).toInt(), 0))

        Glide
            .with(this)
            .load(link)
            .apply(RequestOptions.bitmapTransform(transformation))
            .into(binding.bannerImageView)

        // The container is shown as soon as the load is requested, without waiting for the image
        // to arrive.
        binding.bannerConstraintLayout.visible()
    }

    override fun showData(data: Landing) {
        title = data.title

        val buttonCount = data.buttons?.size ?: 0

        // Bottom padding leaves room for the buttons shown over the scroll view
        val padding = if (buttonCount <= 0) {
            resources.getDimension(R.dimen.size_32)
        } else {
            // Example with 2 buttons: size_40 + 2 × size_52 + 1 × size_16, which is one size_52
            // per button and one size_16 gap between each pair.
            resources.getDimension(R.dimen.size_40) + resources.getDimension(R.dimen.size_52) * buttonCount + resources.getDimension(R.dimen.size_16) * (buttonCount - 1)
        }

        binding.scrollView.setPadding(0, 0, 0, padding.toInt())

        binding.textView.text = data.name

        Glide
            .with(this)
            .load(data.icon)
            .into(binding.imageView)

        // Clearing first means a repeated showData replaces the blocks instead of appending to
        // them.
        binding.short1Layout.removeAllViews()
        binding.short2Layout.removeAllViews()

        // Only one or two blocks are drawn. A list of any other size draws nothing, and with two
        // blocks the second slot gets the last one.
        data.blocks?.let { blocks ->
            when (data.blocks?.size) {
                1 -> {
                    showFirstBlock(blocks.first())
                }

                2 -> {
                    showFirstBlock(blocks.first())
                    showSecondBlock(blocks.last())
                }
            }
        }

        val buttons = data.buttons
        if (buttons?.isNotEmpty() == true) {
            binding.buttonContainer.visible()

            // Old buttons are removed before the current list is added, for the same reason as the
            // block layouts above.
            binding.buttonContainer.removeAllViews()

            data.buttons?.forEach { button ->
                if (button.primary == true) {
                    addPrimaryBoundButtonItem(binding.buttonContainer, button)
                } else {
                    addBoundButtonItem(binding.buttonContainer, button)
                }
            }
        } else {
            binding.buttonContainer.gone()
        }
    }

    override fun showDialog(dialog: DialogFragment) {
        showDialogFragment(dialog)
    }

    override fun showLandingLoadingState(loadingState: LoadingState, errorMessage: String?) {
        // Falls back to the generic connection-error text when no message is supplied.
        binding.stateView.errorText = errorMessage ?: getString(R.string.toast_connection_error)
        binding.stateView.state = when (loadingState) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
        }
    }

    /**
     * Inflated without attaching so that layout params come from the parent, then added explicitly
     * at the end of the container.
     */
    private fun addBoundAdvantageItem(parent: ViewGroup, element: LandingBlockItem, position: Int) {
        val binding = ItemSimAdvantageCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        if (gradientList.isNotEmpty() && gradientList.size == 6) {
            binding.imageView.background = ContextCompat.getDrawable(parent.context, gradientList[position % 6])
        }

        binding.titleTextView.text = element.name
        // A null body is rendered as empty text.
        binding.subtitleTextView.text = fromHtml(this@PromoActivity, element.body ?: "")

        parent.addView(binding.root)
    }

    /**
     * The button does not act on its link itself; the presenter receives the link and chooses the
     * action.
     */
    private fun addBoundButtonItem(parent: ViewGroup, button: SimButton) {
        val buttonBinding = ItemSimPromoButtonBinding.inflate(layoutInflater, parent, false)
        buttonBinding.root.text = button.label

        buttonBinding.root.setOnClickListener {
            presenter.processButtonClick(button.link)
        }

        parent.addView(buttonBinding.root)
    }

    private fun addPrimaryBoundButtonItem(parent: ViewGroup, button: SimButton) {
        val buttonBinding = ItemSimPromoButtonPrimaryBinding.inflate(layoutInflater, parent, false)
        buttonBinding.root.text = button.label

        buttonBinding.root.setOnClickListener {
            presenter.processButtonClick(button.link)
        }

        parent.addView(buttonBinding.root)
    }

    /**
     * Draws one step of a vertical timeline. The connector above is hidden on the first step and
     * the one below on the last step. With size 3, step 0 has no top line, step 2 has no bottom
     * line and step 1 keeps both; with size 1 both lines are hidden.
     */
    private fun addBoundConnectItems(parent: ViewGroup, element: LandingBlockItem, position: Int, size: Int) {
        val binding = ItemSimStepLandingBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        binding.nameTextView.text = fromHtml(parent.context, element.name)
        // LinkMovementMethod makes links in the HTML text clickable, and the handler below sends
        // each URL to the presenter instead of opening it directly.
        binding.nameTextView.movementMethod = LinkMovementMethod.getInstance()

        (binding.nameTextView.text as? Spannable)?.setUrlHandler { presenter.processLinkClick(it) }

        Glide
            .with(parent)
            .load(element.icon)
            .into(binding.iconImageView)

        if (position == 0) {
            binding.lineTop.gone()
        }

        if (position == size - 1) {
            binding.lineBottom.gone()
        }

        parent.addView(binding.root)
    }

    /**
     * Fills the first slot. The subtitle appears only when the name is non-empty, and items are
     * drawn as cards or as a step list depending on the block type. An unknown type hides the
     * layout and returns before the layout is made visible. With empty or null items, the layout's
     * visibility is left as it was.
     */
    private fun showFirstBlock(block: LandingBlock) {
        if (block.name != null && block.name != "") {
            binding.subtitle1TextView.text = block.name
            binding.subtitle1TextView.visible()
        }

        if (block.items?.isNotEmpty() == true) {
            when (block.type) {
                LandingBlockType.CARDS -> {
                    block.items?.forEachIndexed { position, item ->
                        addBoundAdvantageItem(binding.short1Layout, item, position)
                    }
                }

                LandingBlockType.LIST -> {
                    block.items?.forEachIndexed { i, it ->
                        addBoundConnectItems(binding.short1Layout, it, i, block.items!!.size)
                    }
                }

                else -> {
                    binding.short1Layout.gone()
                    return
                }
            }

            binding.short1Layout.visible()
        }
    }

    /**
     * Same rules as showFirstBlock, applied to the second subtitle and layout.
     */
    private fun showSecondBlock(block: LandingBlock) {
        if (block.name != null && block.name != "") {
            binding.subtitle2TextView.text = block.name
            binding.subtitle2TextView.visible()
        }

        if (block.items?.isNotEmpty() == true) {
            when (block.type) {
                LandingBlockType.CARDS -> {
                    block.items?.forEachIndexed { position, item ->
                        addBoundAdvantageItem(binding.short2Layout, item, position)
                    }
                }

                LandingBlockType.LIST -> {
                    block.items?.forEachIndexed { i, it ->
                        addBoundConnectItems(binding.short2Layout, it, i, block.items!!.size)
                    }
                }

                else -> {
                    binding.short2Layout.gone()
                    return
                }
            }

            binding.short2Layout.visible()
        }
    }

}
