/*
 * Shows one card's details as plain name/value rows. The card id arrives as an intent extra built
 * by makeIntent and is handed to the presenter in onCreate, before the presenter's first load
 * reads it. The state view shows the loading, idle or error state pushed by the presenter, and its
 * retry reloads. Ending the session closes the screen.
 */
package ru.drarerex.bank.ui.main_screens.product_details.card_info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.dorlevan.mbdg.android.card.dto.CardInfoItem
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ActivityBankCardInfoBinding
import ru.drarerex.bank.databinding.ItemBankProductDetailBinding
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.widgets.custom_views.StateView

class CardInfoActivity : MvpAppCompatActivity(), ICardInfoActivity {

    companion object {
        private const val EXTRA_CARD_ID = "card_id"

        fun makeIntent(context: Context, cardId: String): Intent {
            return Intent(context, CardInfoActivity::class.java)
                .putExtra(EXTRA_CARD_ID, cardId)
        }
    }

    private val presenter by moxyPresenter {
        get<CardInfoPresenter>()
    }

    private lateinit var binding: ActivityBankCardInfoBinding

    /**
     * The row is inflated without attaching so it takes the parent's layout params, then added
     * explicitly. The arrow is hidden because these rows do not expand.
     */
    private fun addBoundDetailItem(parent: ViewGroup, detailItem: CardInfoItem) {
        val itemBinding = ItemBankProductDetailBinding.inflate(layoutInflater, parent, false)

        itemBinding.nameTextView.setText(detailItem.name)
        itemBinding.valueTextView.setText(detailItem.value)
        itemBinding.arrowImageView.gone()

        parent.addView(itemBinding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankCardInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra leaves the presenter with an empty id.
        presenter.id = intent.getStringExtra(EXTRA_CARD_ID) ?: ""

        setSupportActionBarToActivity(binding.toolbar, R.string.bank_card_detail_title)

        // Retry reuses the id already set on the presenter.
        binding.metadataStateView.onRetryClick = { presenter.loadData() }
    }

    override fun showData(data: List<CardInfoItem>) {
        // Clearing first keeps a reload from duplicating rows.
        binding.detailsContainer.removeAllViews()
        data.forEach { detailItem ->
            addBoundDetailItem(binding.detailsContainer, detailItem)
        }
    }

    override fun showMetadataLoadingState(state: LoadingState) {
        // Each loading state maps to the matching state view state.
        binding.metadataStateView.state = (
            when(state) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun showSessionEnd() {
        finish()
    }
}
