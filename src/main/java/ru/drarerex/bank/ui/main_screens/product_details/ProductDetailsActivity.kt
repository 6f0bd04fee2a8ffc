/*
 * Shows the details of one bank product: expandable detail rows, optional links to card info,
 * installment and tariff screens, and a list of PDF documents. onCreate copies three launch extras
 * into the presenter and routes clicks to it. The presenter answers through the view methods,
 * which redraw content (showData, showMetadataLoadingState) or start other screens. The view
 * binding lives in a nullable field set in onCreate, and the rendering methods force-unwrap it, so
 * they must not run before onCreate. Each expand toggle is reported through processExpand, and the
 * expandedKeys passed to showData decide which rows start expanded after a redraw.
 */
package ru.drarerex.bank.ui.main_screens.product_details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ActivityBankProductDetailsBinding
import ru.drarerex.bank.databinding.ItemBankProductDetailBinding
import ru.drarerex.bank.model.ProductDetail
import ru.drarerex.bank.ui.main_screens.installment.current_installment.CurrentInstallmentActivity
import ru.drarerex.bank.ui.main_screens.product_details.card_info.CardInfoActivity
import ru.drarerex.bank.ui.main_screens.product_details.tariff_details.TariffDetailsActivity
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.BankDetails
import ru.drarerex.core.model.network.BankMetadata
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showDialogFragment
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.dorlevan.mbdg.android.finance.dto.ProductDetailItem
import installment.InstallmentInfo

internal class ProductDetailsActivity : MvpAppCompatActivity(), IProductDetailsActivity {

    /**
     * The lambda is the factory that Moxy's delegate calls to create the presenter; the instance
     * itself comes from Koin.
     */
    private val presenter by moxyPresenter {
        getKoin().get<ProductDetailsPresenter>()
    }

    private val helpRouter: IHelpRouter by inject()

    /**
     * Null until onCreate assigns it; showData and showMetadataLoadingState read it with !!, so a
     * call before onCreate throws.
     */
    private var binding: ActivityBankProductDetailsBinding? = null

    companion object {
        /**
         * The extra keys here must match the ones read in onCreate. A null argument is stored as a
         * null extra, and onCreate turns it into an empty string. cardId defaults to null, so
         * callers without a card get an empty creditCardId.
         */
        fun makeIntent(
            context: Context,
            creditAccountId: String?,
            type: String?,
            cardId: String? = null
        ): Intent {
            return Intent(context, ProductDetailsActivity::class.java)
                .putExtra("credit_account_id", creditAccountId)
                .putExtra("card_id", cardId)
                .putExtra("type", type)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityBankProductDetailsBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        // orEmpty turns a missing extra into an empty string, so the presenter always gets
        // non-null values. These three assignments happen before presenter.log and before any
        // click listener can fire.
        presenter.creditAccountId = (intent.getStringExtra("credit_account_id").orEmpty())
        presenter.creditCardId = (intent.getStringExtra("card_id").orEmpty())
        presenter.productType = (intent.getStringExtra("type").orEmpty())

        setSupportActionBarToActivity(binding.toolbar, R.string.bank_product_detail_title)

        // The retry button calls loadData directly, so a failed load can be restarted without
        // recreating the screen.
        binding.metadataStateView.onRetryClick = (presenter::loadData)

        binding.cardInfoTextView.setOnClickListener {
            presenter.processCardInfoClick()
        }
        binding.installmentPlanTextView.setOnClickListener {
            presenter.processInstallmentClick()
        }
        binding.ratesTextView.setOnClickListener {
            presenter.processTariffDetailsClick()
        }

        presenter.log()
    }

    /**
     * Both containers are cleared before they are refilled, so calling this again replaces the
     * rows instead of appending duplicates.
     */
    override fun showData(
        detailList: List<ProductDetail>,
        expandedKeys: Set<String>,
        installmentInfo: InstallmentInfo?,
        showCardInfo: Boolean,
        metadata: BankMetadata
    ) {
        val binding = this.binding!!

        binding.detailsContainer.removeAllViews()
        detailList.forEach {
            addBoundDetailItem(binding.detailsContainer, it, expandedKeys)
        }

        if (showCardInfo) {
            binding.cardInfoTextView.visible()
            binding.delimiter1.visible()
        } else {
            binding.cardInfoTextView.gone()
            binding.delimiter1.gone()
        }

        // A null installmentInfo, or one without a plan, hides the installment row together with
        // its delimiter.
        if (installmentInfo?.plan != null) {
            binding.installmentPlanTextView.visible()
            binding.delimiter2.visible()
        } else {
            binding.installmentPlanTextView.gone()
            binding.delimiter2.gone()
        }

        // The rates row appears only for a non-null, non-empty rates list. The same test decides
        // below whether the first PDF row gets a delimiter.
        if (installmentInfo?.rates?.isNotEmpty() == true) {
            binding.ratesTextView.visible()
        } else {
            binding.ratesTextView.gone()
        }

        binding.pdfsContainer.removeAllViews()

        // Example: with three documents and the rates row visible, three delimiters are added
        // (before items 0, 1 and 2); with rates hidden only two. If details is null the PDF
        // container stays empty.
        metadata.details?.forEachIndexed { index, bankDetails ->
            // The first PDF row is separated only when the rates row is shown above it
            if (index != 0) {
                addBoundDelimiter(binding.pdfsContainer)
            } else if (installmentInfo?.rates?.isNotEmpty() == true) {
                addBoundDelimiter(binding.pdfsContainer)
            }
            addBoundPdfItem(binding.pdfsContainer, bankDetails)
        }
    }

    override fun showMetadataLoadingState(state: LoadingState) {
        val binding = this.binding!!

        // The when covers the three LoadingState values NONE, LOADING and ERROR, each mapped to
        // the matching StateView state.
        binding.metadataStateView.state = (
            when (state) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun openPdf(pdfUrl: String) {
        // The PDF screen's intent comes from the help router; this method only starts it.
        startActivity(helpRouter.getPdfActivity(this, pdfUrl, null))
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        showDialogFragment(dialogFragment)
    }

    override fun openCurrentInstallments(cardId: String, loyaltyPlanId: Int?, productName: String) {
        startActivity(CurrentInstallmentActivity.makeIntent(this, cardId, loyaltyPlanId, productName))
    }

    override fun openTariffDetailsScreen(cardUid: String?, cardNumber: String?) {
        startActivity(TariffDetailsActivity.makeIntent(this, cardUid, cardNumber))
    }

    override fun openCardInfoScreen(cardUid: String) {
        startActivity(CardInfoActivity.makeIntent(this, cardUid))
    }

    /**
     * When the session ends, the screen just closes itself.
     */
    override fun showSessionEnd() {
        finish()
    }

    /**
     * Builds one top-level row and appends it to detailContainer. The row is inflated unattached
     * and added only at the end, after all its children and listeners are set. Its first expanded
     * state comes from whether parentItem.id is in expandedKeys, with the arrow turned 180 degrees
     * when expanded.
     */
    private fun addBoundDetailItem(
        detailContainer: ViewGroup,
        productDetail: ProductDetail,
        expandedKeys: Set<String>
    ) {
        val binding = ItemBankProductDetailBinding.inflate(layoutInflater, detailContainer, false)

        binding.nameTextView.text = productDetail.parentItem.name

        binding.valueTextView.text = productDetail.parentItem.value

        setStyle(productDetail.parentItem.style, binding)

        if (expandedKeys.contains(productDetail.parentItem.id)) {
            binding.expandableLayout.expand()
            binding.arrowImageView.animate().rotation(180f).start()
        } else {
            binding.expandableLayout.collapse()
            binding.arrowImageView.animate().rotation(0f).start()
        }

        // Only rows with children can toggle. The click first reports the id to the presenter,
        // then flips the layout according to its current isExpanded state, so the view changes at
        // once. Example: a collapsed row is tapped, processExpand(id) runs, then expand() is
        // called and the arrow turns to 180.
        if (productDetail.items.isNotEmpty()) {
            binding.arrowImageView.visible()
            binding.root.setOnClickListener {
                presenter.processExpand(productDetail.parentItem.id)
                if (binding.expandableLayout.isExpanded()) {
                    binding.expandableLayout.collapse()
                    binding.arrowImageView.animate().rotation(0f).start()
                } else {
                    binding.expandableLayout.expand()
                    binding.arrowImageView.animate().rotation(180f).start()
                }
            }
            binding.expandableLayout.visible()
            binding.childDetailContainer.removeAllViews()

            productDetail.items.forEach {
                addBoundChildDetailItem(binding.childDetailContainer, it)
            }
        } else {
            // With no children there is nothing to expand, so the arrow is hidden and no toggle
            // listener is set.
            binding.arrowImageView.invisible()
        }

        // The info icon goes at the end of the name. If the row has children, the root click
        // already toggles, so the hint listener goes on the name text; a tap there is handled by
        // the name view and opens the hint. Without children, the whole row opens the hint.
        if (productDetail.parentItem.hint != null) {
            binding.nameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pict_info_black_24, 0)
            if (productDetail.items.isNotEmpty()) {
                binding.nameTextView.setOnClickListener {
                    presenter.processHintClick(productDetail.parentItem)
                }
            } else {
                binding.root.setOnClickListener {
                    presenter.processHintClick(productDetail.parentItem)
                }
            }
        }

        detailContainer.addView(binding.root)
    }

    /**
     * Child rows never expand: the arrow is always hidden, and only a hint, if present, makes the
     * row clickable.
     */
    private fun addBoundChildDetailItem(
        detailContainer: ViewGroup,
        productDetailItem: ProductDetailItem
    ) {
        val binding = ItemBankProductDetailBinding.inflate(layoutInflater, detailContainer, false)

        binding.nameTextView.text = productDetailItem.name

        binding.valueTextView.text = productDetailItem.value

        if (productDetailItem.hint != null) {
            binding.nameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pict_info_black_24, 0)
            binding.root.setOnClickListener {
                presenter.processHintClick(productDetailItem)
            }
        }

        setStyle(productDetailItem.style, binding)

        binding.arrowImageView.invisible()

        detailContainer.addView(binding.root)
    }

    /**
     * Draws a full-width separator whose height is the size_1 dimension, inset by size_16 on each
     * side, coloured only by its background.
     */
    private fun addBoundDelimiter(pdfsContainer: ViewGroup) {
        val delimiter = ImageView(pdfsContainer.context)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            pdfsContainer.resources.getDimension(R.dimen.size_1).toInt()
        )
        layoutParams.marginStart = pdfsContainer.resources.getDimension(R.dimen.size_16).toInt()
        layoutParams.marginEnd = pdfsContainer.resources.getDimension(R.dimen.size_16).toInt()
        delimiter.layoutParams = layoutParams
        delimiter.setBackgroundColor(
            ContextCompat.getColor(
                pdfsContainer.context, R.color.grey_F3F5FC)
        )
        pdfsContainer.addView(delimiter)
    }

    /**
     * Builds a PDF row in code. setPadding takes start, top, end, bottom, so the row gets size_16
     * start, size_22 vertical and size_12 end padding. The arrow drawable sits at the end of the
     * text.
     */
    private fun addBoundPdfItem(
        pdfsContainer: ViewGroup,
        bankDetails: BankDetails
    ) {
        val pdfItem = TextView(pdfsContainer.context)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        pdfItem.setPadding(
            pdfsContainer.resources.getDimension(R.dimen.size_16).toInt(),
            pdfsContainer.resources.getDimension(R.dimen.size_22).toInt(),
            pdfsContainer.resources.getDimension(R.dimen.size_12).toInt(),
            pdfsContainer.resources.getDimension(R.dimen.size_22).toInt()
        )
        pdfItem.layoutParams = layoutParams
        pdfItem.setTextColor(ContextCompat.getColor(pdfsContainer.context, R.color.grey_1d1d1b))

        pdfItem.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.pict_arrow_right_grey_secondary_16,
            0
        )

        pdfItem.text = bankDetails.name
        // The URL goes to the presenter rather than opening here; openPdf is the view method that
        // starts the PDF screen.
        pdfItem.setOnClickListener {
            presenter.processPdfClick(bankDetails.url)
        }

        pdfsContainer.addView(pdfItem)
    }

    /**
     * Only "NORMAL", "SUCCESS" and "WARNING" change colours. A null or any other style leaves the
     * text colours as inflated from the layout. Each row is freshly inflated, so no colour carries
     * over from a previous item.
     */
    private fun setStyle(style: String?, binding: ItemBankProductDetailBinding) {
        when (style) {
            "NORMAL" -> {
                binding.nameTextView.setTextColor(
                    ContextCompat.getColor(this, R.color.grey_707c9b)
                )
                binding.valueTextView.setTextColor(
                    ContextCompat.getColor(this, R.color.grey_1d1d1b)
                )
            }

            "SUCCESS" -> {
                binding.nameTextView.setTextColor(
                    ContextCompat.getColor(this, R.color.green_69C272)
                )
                binding.valueTextView.setTextColor(
                    ContextCompat.getColor(this, R.color.green_69C272)
                )
            }

            "WARNING" -> {
                binding.nameTextView.setTextColor(
                    ContextCompat.getColor(this, R.color.red_FE6B74)
                )
                binding.valueTextView.setTextColor(
                    ContextCompat.getColor(this, R.color.red_FE6B74)
                )
            }
        }
    }
}
