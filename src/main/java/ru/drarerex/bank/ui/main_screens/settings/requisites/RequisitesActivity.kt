/*
 * Shows a list of name and value rows, one per RequisiteItem, with a toolbar title and a loading
 * indicator. On creation it copies the id and type extras into the presenter. The presenter then
 * calls setToolbarTitle, showMetadataLoadingState and showData, and showSessionEnd closes the
 * activity. makeIntent writes the extras under the same keys that onCreate reads back.
 */
package ru.drarerex.bank.ui.main_screens.settings.requisites

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import ru.dorlevan.mbdg.android.finance.dto.RequisiteItem
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.FragmentBankRequisitesBinding
import ru.drarerex.bank.databinding.ItemBankRequisitesBinding
import ru.drarerex.bank.model.BankAccountsType
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.widgets.custom_views.StateView

class RequisitesActivity : MvpAppCompatActivity(), IRequisitesActivity {

    private val presenter: RequisitesPresenter by moxyPresenter {
        getKoin().get()
    }

    private lateinit var binding: FragmentBankRequisitesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentBankRequisitesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBarToActivity(binding.toolbar)

        // These must be set here, before the presenter's first view attach reads them. If Moxy
        // keeps the presenter across recreation, assigning them again only rewrites the same
        // values.
        presenter.id = intent.getStringExtra(ARG_ID)
        // From API 33 the typed overload is used. On older versions the cast with as? gives null
        // when the extra is missing or has another type.
        presenter.type =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(ARG_TYPE, BankAccountsType::class.java)
            } else {
                intent.getSerializableExtra(ARG_TYPE) as? BankAccountsType
            }
    }

    override fun setToolbarTitle(type: BankAccountsType?) {
        when (type) {
            BankAccountsType.CREDIT_CARD -> setTitle(getString(R.string.bank_requisites_card_title))
            BankAccountsType.CURRENT_ACCOUNT -> setTitle(getString(R.string.bank_requisites_title))
            BankAccountsType.CREDIT_ACCOUNT -> setTitle(getString(R.string.bank_requisites_title))
            else -> {}
        }
    }

    override fun showData(list: List<RequisiteItem>) {
        binding.requisitesContainer.apply {
            // Clears earlier rows so that calling showData again, for example on a view-state
            // replay, replaces the list instead of adding to it.
            removeAllViews()

            list.forEach { item ->
                addBoundDetailItem(this, item)
            }
        }
    }

    override fun showMetadataLoadingState(state: LoadingState) {
        binding.metadataStateView.state = (
            when (state) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun showSessionEnd() {
        finish()
    }

    private fun addBoundDetailItem(parentView: ViewGroup, item: RequisiteItem) {
        // Inflated with the parent so the row gets its layout params, but not attached yet;
        // addView below attaches it, once per item.
        ItemBankRequisitesBinding.inflate(layoutInflater, parentView, false).apply {
            nameTextView.setText(item.name)
            valueTextView.setText(item.value)

            parentView.addView(root)
        }
    }

    companion object {

        private const val ARG_ID = "id"
        private const val ARG_TYPE = "type"

        /**
         * Both extras may be null. With a null id the presenter loads nothing.
         */
        fun makeIntent(context: Context, id: String?, type: BankAccountsType?) = Intent(
            context,
            RequisitesActivity::class.java
        )
            .putExtra(ARG_ID, id)
            .putExtra(ARG_TYPE, type)
    }
}
