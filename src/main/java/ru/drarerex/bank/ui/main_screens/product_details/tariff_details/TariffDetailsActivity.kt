/*
 * Shows a product's tariff as a list of expandable detail rows built from data loaded by
 * TariffDetailsPresenter. onCreate reads the product id and type from the intent into the
 * presenter and wires the retry and conditions clicks. The presenter then drives the screen
 * through the loading-state, showData, dialog, URL and finish callbacks. Each showData call
 * rebuilds the row views from scratch. Which rows are expanded lives in the presenter's set, so
 * row clicks report to it before toggling the view.
 */
package ru.drarerex.bank.ui.main_screens.product_details.tariff_details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import ru.dorlevan.mbdg.android.finance.dto.ProductDetailItem
import ru.dorlevan.mbdg.android.finance.dto.ProductDetailsLink
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ActivityBankTariffDetailsBinding
import ru.drarerex.bank.databinding.ItemBankProductDetailBinding
import ru.drarerex.bank.model.ProductDetail
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showDialogFragment
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView

class TariffDetailsActivity : MvpAppCompatActivity(), ITariffDetailsActivity {

    private lateinit var binding: ActivityBankTariffDetailsBinding

    private val presenter by moxyPresenter { getKoin().get<TariffDetailsPresenter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityBankTariffDetailsBinding.inflate(layoutInflater).also {
            binding = it
            setContentView(binding.root)
            // These must be set before the presenter's first view attach, which calls loadData
            // with them; missing extras become empty strings.
            presenter.id = intent.getStringExtra("product_id").orEmpty()
            presenter.productType = intent.getStringExtra("type").orEmpty()
            setSupportActionBarToActivity(binding.toolbar, R.string.bank_tariff_detail_title)
            // Retry reruns the whole request; the presenter switches the state view back to
            // LOADING first.
            binding.metadataStateView.onRetryClick = { presenter.loadData() }
            binding.conditionsTextView.setOnClickListener { presenter.processConditionsClick() }
        }
    }

    override fun showMetadataLoadingState(loadingState: LoadingState) {
        // Maps each loading state one to one; the when is used as an expression with no else
        // branch, so a new LoadingState value needs a case here.
        binding.metadataStateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun showData(detailItems: List<ProductDetail>, expandedIds: Set<String>, conditionsUrl: ProductDetailsLink?) {
        // Clears previously built rows so each call renders exactly the items passed in.
        binding.detailsContainer.removeAllViews()
        detailItems.forEach { addBoundDetailItem(binding.detailsContainer, it, expandedIds) }
    }

    private fun addBoundDetailItem(container: ViewGroup, detailItem: ProductDetail, expandedIds: Set<String>) {
        val detailItemView = ItemBankProductDetailBinding.inflate(layoutInflater, container, false)
        detailItemView.nameTextView.text = detailItem.parentItem.name
        val subname = detailItem.parentItem.value
        // A parent with a value is shown as a small grey 12sp label above that value; one without
        // a value is a bold 16sp heading with the value view hidden.
        if (subname != null) {
            detailItemView.valueTextView.visible()
            detailItemView.nameTextView.setTextColor(ContextCompat.getColor(container.context, R.color.grey_707c9b))
            detailItemView.nameTextView.typeface = ResourcesCompat.getFont(container.context, R.font.roboto_regular)
            detailItemView.nameTextView.textSize = 12f
            detailItemView.valueTextView.text = detailItem.parentItem.value
        } else {
            detailItemView.nameTextView.setTextColor(ContextCompat.getColor(container.context, R.color.grey_1d1d1b))
            detailItemView.nameTextView.typeface = ResourcesCompat.getFont(container.context, R.font.roboto_bold)
            detailItemView.nameTextView.textSize = 16f
            detailItemView.valueTextView.gone()
        }

        // The initial state comes from the presenter's expanded set, so a rebuilt list reopens the
        // same sections; expanded rows get the arrow rotated 180 degrees from the collapsed
        // position.
        val arrowAngle = if (detailItem.parentItem.id in expandedIds) {
            detailItemView.expandableLayout.expand()
            180f
        } else {
            detailItemView.expandableLayout.collapse()
            0f
        }
        detailItemView.arrowImageView.animate().rotation(arrowAngle).start()
        if (detailItem.items.isNotEmpty()) {
            detailItemView.arrowImageView.visible()
            detailItemView.root.setOnClickListener {
                // Toggles the id in the presenter first so its set stays in step with the layout
                // toggled just below; otherwise the next showData would restore a different state.
                presenter.processExpand(detailItem.parentItem.id)
                val angle = if (detailItemView.expandableLayout.isExpanded()) {
                    detailItemView.expandableLayout.collapse()
                    0f
                } else {
                    detailItemView.expandableLayout.expand()
                    180f
                }
                detailItemView.arrowImageView.animate()
                    .rotation(angle)
                    .start()
            }
            detailItemView.expandableLayout.visible()
            detailItemView.childDetailContainer.removeAllViews()
            detailItem.items.forEach { addBoundChildDetailItem(detailItemView.childDetailContainer, it) }
        } else {
            // Invisible rather than gone keeps the arrow's space, so the text is laid out as in
            // rows that have children.
            detailItemView.arrowImageView.invisible()
        }
        if (detailItem.parentItem.hint != null) {
            detailItemView.nameTextView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.pict_info_black_24,
                0
            )
            // When the row has children, the root click already toggles expansion, so the hint
            // opens only from the name text; a row without children opens the hint from anywhere
            // on it.
            if (detailItem.items.isNotEmpty()) {
                detailItemView.nameTextView.setOnClickListener { presenter.processHintClick(detailItem.parentItem) }
            } else {
                detailItemView.root.setOnClickListener { presenter.processHintClick(detailItem.parentItem) }
            }
        }
        container.addView(detailItemView.root)
    }

    /**
     * Child rows show name and value in the layout's default styling, have no children of their
     * own and never expand; a hint makes the whole row open it.
     */
    private fun addBoundChildDetailItem(container: ViewGroup, detailChildItem: ProductDetailItem) {
        val childItemView = ItemBankProductDetailBinding.inflate(layoutInflater, container, false)
        childItemView.nameTextView.text = detailChildItem.name
        childItemView.valueTextView.text = detailChildItem.value
        if (detailChildItem.hint != null) {
            childItemView.nameTextView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.pict_info_black_24,
                0
            )
            childItemView.root.setOnClickListener { presenter.processHintClick(detailChildItem) }
        }
        childItemView.arrowImageView.invisible()
        container.addView(childItemView.root)
    }

    override fun openUrl(url: String) {
        startBrowserActivity(url)
    }

    override fun showDialog(dialog: DialogFragment) {
        showDialogFragment(dialog)
    }

    override fun showSessionEnd() {
        finish()
    }

    companion object {

        fun makeIntent(context: Context, id: String?, productType: String?): Intent {
            // Keys must match the ones read in onCreate; null arguments are stored as null extras
            // and read back as empty strings.
            return Intent(context, TariffDetailsActivity::class.java)
                .putExtra("product_id", id)
                .putExtra("type", productType)
        }

    }

}
