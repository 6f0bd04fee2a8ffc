/*
 * Shows the details of one operation, identified by a uid passed as an intent extra. onCreate
 * inflates the layout, gives the uid to the presenter and wires the state view's retry button to
 * reload. The presenter then calls showMetadataLoadingState for progress and errors, and showData
 * with the result. showData fills the header (a date title, logo, hold icon and an amount coloured
 * by its sign), shows or hides the comment and bonus rows, and rebuilds the list of info rows.
 */
package ru.drarerex.bank.ui.main_screens.operation_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.math.BigDecimal

import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter

import ru.dorlevan.mbdg.android.chronology.dto.OperationDetailsData
import ru.dorlevan.mbdg.android.chronology.dto.OperationDetailsInfoItem

import org.koin.android.ext.android.get

import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.FragmentBankOperationDetailsBinding
import ru.drarerex.bank.databinding.ItemBankOperationDetailInfoElementBinding
import ru.drarerex.bank.utils.StringExtKt.currencyFromISO
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core_ui.utils.DatePattern as UiDatePattern
import ru.drarerex.core_ui.utils.format
import ru.drarerex.core.utils.parseDateUtc
import ru.drarerex.core_ui.utils.formatToShort
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.loadSvgSupport
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView

class OperationDetailsActivity : MvpAppCompatActivity(), IOperationDetailsActivity {

    companion object {
        private const val EXTRA_UID = "operation_uid"

        fun makeIntent(context: Context, uid: String): Intent {
            return Intent(context, OperationDetailsActivity::class.java)
                .putExtra(EXTRA_UID, uid)
        }
    }

    private lateinit var binding: FragmentBankOperationDetailsBinding
    private val presenter by moxyPresenter { get<OperationDetailsPresenter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentBankOperationDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBarToActivity(binding.toolbar)

        // A missing extra becomes an empty uid. It is assigned in onCreate, before moxy attaches
        // the view in onStart, where the presenter's first attach starts loading.
        presenter.uid = intent.getStringExtra(EXTRA_UID).orEmpty()

        binding.metadataStateView.onRetryClick = { presenter.loadData() }
    }

    override fun showData(operation: OperationDetailsData) {
        // The date is parsed as UTC with one pattern and shown in another; a null date leaves the
        // title null.
        title = operation.date
            ?.parseDateUtc(DatePattern.PATTERN_21)
            ?.format(UiDatePattern.PATTERN_14)
        // The same placeholder covers both loading and a failed load.
        Glide.with(this)
            .loadSvgSupport(operation.logo)
            .apply(
                RequestOptions
                    .placeholderOf(R.drawable.pict_bank_operation_detail_placeholder_40)
                    .error(R.drawable.pict_bank_operation_detail_placeholder_40)
            )
            .into(binding.logoImageView)
        if (operation.hold) {
            binding.holdImageView.visible()
        } else {
            binding.holdImageView.gone()
        }
        // The comparison is strict, so a zero sum takes the negative branch and is shown in grey.
        // The currency text from the response is preferred, and the ISO code is converted only
        // when that text is null.
        if (operation.sum > BigDecimal.ZERO) {
            binding.amountTextView.text = resources.getString(
                R.string.bank_history_sum_positive,
                operation.sum.formatToShort(),
                operation.currency ?: currencyFromISO(operation.currencyCode)
            )
            binding.amountTextView.setTextColor(ContextCompat.getColor(this, R.color.green_69C272))
        } else {
            binding.amountTextView.text = resources.getString(
                R.string.bank_history_sum_negative,
                operation.sum.formatToShort(),
                operation.currency ?: currencyFromISO(operation.currencyCode)
            )
            binding.amountTextView.setTextColor(ContextCompat.getColor(this, R.color.grey_1d1d1b))
        }
        binding.nameTextView.text = operation.name
        binding.categoryTextView.text = operation.category
        if (operation.comment != null) {
            binding.commentValueTextView.text = operation.comment
            binding.commentTextView.visible()
            binding.commentValueTextView.visible()
        } else {
            binding.commentTextView.gone()
            binding.commentValueTextView.gone()
        }
        // The bonus is shown only for operations that are not on hold and whose value parses to a
        // number above zero. For example, "15.5" is shown as its raw string, while "0" or
        // non-numeric text hides both bonus views.
        val amountBonus = operation.bonus?.value?.toDoubleOrNull()
        if (!operation.hold
            && operation.bonus != null
            && amountBonus != null
            && amountBonus > 0.0
        ) {
            binding.bonusValueTextView.text = operation.bonus?.value
            binding.bonusValueTextView.visible()
            binding.bonusTextView.visible()
        } else {
            binding.bonusValueTextView.gone()
            binding.bonusTextView.gone()
        }
        // The container is cleared before refilling so that a repeated showData does not duplicate
        // rows. Entries with an empty name or value are skipped.
        binding.infoContainer.removeAllViews()
        operation.info
            .filter { it.name.isNotEmpty() && it.value.isNotEmpty() }
            .forEach { addBoundInfoItem(binding.infoContainer, it) }
    }

    private fun addBoundInfoItem(container: ViewGroup, infoItem: OperationDetailsInfoItem) {
        // Inflated against the container for its layout params, then added explicitly.
        val infoItemBinding = ItemBankOperationDetailInfoElementBinding.inflate(
            layoutInflater,
            container,
            false
        )
        infoItemBinding.nameTextView.text = infoItem.name
        infoItemBinding.valueTextView.text = infoItem.value
        container.addView(infoItemBinding.root)
    }

    override fun showMetadataLoadingState(state: LoadingState) {
        // The exhaustive when maps each loading state to its StateView counterpart.
        binding.metadataStateView.state = (
            when (state) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun showSessionEnd() {
        // On session end the activity closes itself.
        finish()
    }
}
