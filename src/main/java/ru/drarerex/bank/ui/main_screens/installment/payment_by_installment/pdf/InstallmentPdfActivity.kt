/*
 * Displays the installment agreement PDF for a given installment id and term. The id and term come
 * from the launch intent and are stored on InstallmentPdfPresenter in onCreate. The presenter
 * loads the bytes, and showData renders them in pdfView. metadataStateView shows the loading or
 * error state and offers a retry, while links tapped in the PDF go back through the presenter and
 * open in a browser.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ActivityBankInstallmentPdfBinding
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.widgets.custom_views.StateView

class InstallmentPdfActivity : MvpAppCompatActivity(), IInstallmentPdfActivity {

    companion object {
        /**
         * The term is stored as a plain Int extra, so onCreate needs a sentinel to tell when it
         * was never supplied.
         */
        fun makeIntent(context: Context, installmentId: String?, selectedTerm: Int): Intent {
            return Intent(context, InstallmentPdfActivity::class.java)
                .putExtra("installment_id", installmentId)
                .putExtra("selected_term", selectedTerm)
        }
    }

    private val presenter by moxyPresenter {
        get<InstallmentPdfPresenter>()
    }
    private lateinit var binding: ActivityBankInstallmentPdfBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.installmentId = intent.getStringExtra("installment_id").orEmpty()
        // -1 marks a missing term
        presenter.selectedTerm = intent.getIntExtra("selected_term", -1).takeIf { it != -1 }
        binding = ActivityBankInstallmentPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBarToActivity(binding.toolbar, R.string.bank_installment_pdf_title)
        // Retry simply repeats the presenter's load with the same id and term.
        binding.metadataStateView.onRetryClick = { presenter.loadData() }
    }

    override fun openLink(url: String) {
        startBrowserActivity(url)
    }

    override fun showData(data: ByteArray) {
        binding.pdfView.fromBytes(data)
            .onLoad { presenter.processStopLoading() }
            .linkHandler { presenter.openLink(it.link.uri) }
            .load()
    }

    override fun showMetadataLoadingState(state: LoadingState) {
        // The mapping is one to one and exhaustive over LoadingState, so a new LoadingState value
        // will not compile until it is added here.
        binding.metadataStateView.state = when (state) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
        }
    }

    override fun showSessionEnd() {
        finish()
    }
}
