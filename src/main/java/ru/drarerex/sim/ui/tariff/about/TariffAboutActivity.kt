/*
 * Shows one tariff's details and lets the user start the change, with a TariffAboutPresenter doing
 * the work and calling back through ITariffAboutActivity. The tariff id comes from the launching
 * intent and is set on the presenter when Moxy first creates it. Button clicks, the retry action,
 * purchase results and the "sim_next_step" fragment result all go to the presenter. In return, the
 * presenter drives showData, the two loading indicators, dialogs, the PDF screen and payment.
 */
package ru.drarerex.sim.ui.tariff.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.model.network.Tariff
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showDialogFragment
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.sim.R
import ru.drarerex.sim.databinding.ActivitySimTariffAboutBinding
import ru.drarerex.sim.databinding.ItemSimTariffAboutInfoBinding
import ru.drarerex.sim.databinding.ItemSimTextSubtitleBinding
import ru.drarerex.sim.ui.pdf.PdfActivity
import ru.drarerex.sim.ui.purchase.PurchaseActivity

/**
 * One tariff's conditions with the change action. Answers its caller with OK and either the
 * "link" extra (closeResult) or the "sim_change_tariff_result" modal (processTariffAboutResult).
 */
class TariffAboutActivity : MvpAppCompatActivity(), ITariffAboutActivity {

    /**
     * Assigned in onCreate; every view method below reads it, so none of them may run before that.
     */
    private lateinit var binding: ActivitySimTariffAboutBinding

    /**
     * The factory runs only when Moxy creates the presenter, so the intent extra is read once per
     * presenter. A missing extra yields -1.
     */
    private val presenter: TariffAboutPresenter by moxyPresenter {
        get<TariffAboutPresenter>().apply { tariffId = intent.getLongExtra(EXTRA_TARIFF_ID, -1L) }
    }

    /**
     * Registered as a property initializer, i.e. before the activity starts, as the Activity
     * Result API requires. The whole ActivityResult is forwarded to the presenter.
     */
    private val purchaseLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            presenter.processPurchaseResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySimTariffAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBarToActivity(binding.toolbar)
        binding.actionButton.setOnClickListener { presenter.processActionButtonClick() }
        binding.fullConditionsLayout.setOnClickListener { presenter.processFullConditionsClick() }
        binding.metadataStateView.onRetryClick = (presenter::processRetryClick)
        // Uses this activity as the lifecycle owner, so results arrive only while it is at least
        // started. The key is passed on together with the bundle.
        supportFragmentManager.setFragmentResultListener("sim_next_step", this) { key, result ->
            presenter.processTariffNextStep(key, result)
        }
    }

    override fun showData(tariff: Tariff) {
        title = tariff.title
        binding.userNameTariffTextView.text = tariff.name
        // The price is inserted as its toString text into the per-month string.
        binding.userPriceTariffTextView.text = getString(R.string.sim_price_per_month, tariff.price.toString())
        // Cleared first because showData can run more than once, and rows would otherwise be
        // appended again.
        binding.tariffShortLayout.removeAllViews()
        // A null items list shows no rows.
        tariff.items.orEmpty().forEach { item ->
            val row = ItemSimTariffAboutInfoBinding.inflate(layoutInflater, binding.tariffShortLayout, false)
            row.countTextView.text = item.value
            row.textView.text = item.unit
            row.noteTextView.text = item.note
            if (item.note == null) row.noteTextView.gone() else row.noteTextView.visible()
            // A width of 0 with weight 1 gives every row an equal share of the width, e.g. three
            // items get a third each when the container is horizontal. These params replace the
            // ones inflated from XML.
            row.root.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            binding.tariffShortLayout.addView(row.root)
        }
        val advantages = tariff.advantages.orEmpty()
        // Advantages are joined one per line; the card hides when the list is null or empty.
        binding.advantageTextView.text = advantages.joinToString("\n")
        if (advantages.isEmpty()) binding.advantageCardView.gone() else binding.advantageCardView.visible()
        binding.faqLayoutContainer.removeAllViews()
        tariff.details.orEmpty().forEach { detail ->
            val row = ItemSimTextSubtitleBinding.inflate(layoutInflater, binding.faqLayoutContainer, false)
            row.titleTextView.text = detail.name
            row.subtitleTextView.text = detail.body
            binding.faqLayoutContainer.addView(row.root)
        }
        // Only checks that a file exists; the click that opens it goes to the presenter.
        if (tariff.file == null) binding.fullConditionsLayout.gone() else binding.fullConditionsLayout.visible()
        // The current tariff can't be changed to itself, so it has no action.
        binding.actionButton.text = tariff.btnLabel
        // current is nullable, so only an explicit true hides the button; null or false shows it.
        if (tariff.current == true) binding.actionButton.gone() else binding.actionButton.visible()
    }

    override fun showDataLoadingState(loadingState: LoadingState, errorMessage: String?) =
        showState(binding.metadataStateView, loadingState, errorMessage)

    override fun showActionState(loadingState: LoadingState, errorMessage: String?) =
        showState(binding.actionStateView, loadingState, errorMessage)

    private fun showState(stateView: StateView, loadingState: LoadingState, errorMessage: String?) {
        // A null message falls back to the connection-error string. The text is set even when the
        // state is not ERROR.
        stateView.errorText = (errorMessage ?: getString(R.string.toast_connection_error))
        // The when is an expression over every LoadingState, so adding a constant to that enum
        // breaks compilation until a branch is added here.
        stateView.state = when (loadingState) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
        }
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        showDialogFragment(dialogFragment)
    }

    override fun showRulesPdf(url: String) {
        // The PDF screen receives the URL and the label currently shown on fullConditionsTextView.
        startActivity(PdfActivity.makeIntent(this, url, binding.fullConditionsTextView.text.toString()))
    }

    override fun openPayment() {
        // The outcome returns through purchaseLauncher to presenter.processPurchaseResult.
        purchaseLauncher.launch(PurchaseActivity.makeIntent(this))
    }

    override fun processTariffAboutResult(result: ResultModal) {
        setResult(RESULT_OK, Intent().putExtra("sim_change_tariff_result", result))
        finish()
    }

    override fun closeResult(link: Link?) {
        // The extra is put even when link is null, so the caller gets RESULT_OK either way.
        setResult(RESULT_OK, Intent().putExtra("link", link))
        finish()
    }

    companion object {
        private const val EXTRA_TARIFF_ID = "tariff_id"

        /**
         * This extra is the one the presenter factory above reads back as tariffId.
         */
        fun makeIntent(context: Context, tariffId: Long): Intent =
            Intent(context, TariffAboutActivity::class.java).putExtra(EXTRA_TARIFF_ID, tariffId)
    }
}
