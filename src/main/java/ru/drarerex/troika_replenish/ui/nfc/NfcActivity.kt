/*
 * Runs the NFC screen of a card top-up flow, turning tag discoveries into view model calls and
 * view model output into UI. A tag that arrives through onNewIntent goes to
 * NfcViewModel.processNfcTag. onCreate observes three view model streams with this activity as
 * lifecycle owner: dialog, processing state and final result. Each state redraws the icon, title,
 * body text and progress bar. A result hands a ResultModal back to the launching screen and closes
 * the activity. The binding must exist before the observers are registered, because
 * showProcessingState reads it.
 */
package ru.drarerex.troika_replenish.ui.nfc

import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showDialogFragment
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.troika_replenish.widgets.MifareClassicListener
import ru.drarerex.troika_replenish.R
import ru.drarerex.troika_replenish.databinding.ActivityTroikaNfcBinding
import ru.drarerex.troika_replenish.model.NfcLoadingState

internal class NfcActivity : AppCompatActivity() {

    /**
     * Koin's inject() delegate resolves the view model lazily, on first access rather than at
     * construction.
     */
    private val viewModel: NfcViewModel by inject()
    private lateinit var binding: ActivityTroikaNfcBinding

    companion object {
        fun makeIntent(context: Context): Intent {
            return Intent(context, NfcActivity::class.java)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // From API 33 the typed getParcelableExtra overload is used; older releases only have the
        // untyped one. Both return null when the intent carries no EXTRA_TAG.
        val tag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(NfcAdapter.EXTRA_TAG, Tag::class.java)
        } else {
            intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
        }

        // Intents without a tag are ignored, so the view model only ever receives real tags.
        if (tag != null) {
            viewModel.processNfcTag(tag)
        }
    }

    fun result(modal: ResultModal) {
        // The launching screen receives the modal under the key modal_data with RESULT_OK,
        // whatever the modal contains.
        setResult(RESULT_OK, Intent().apply { putExtra("modal_data", modal) })
        finish()
    }

    private fun showDialog(dialogFragment: DialogFragment) {
        showDialogFragment(dialogFragment)
    }

    fun showProcessingState(state: NfcLoadingState) {
        binding.iconImageView.setImageResource(
            when (state) {
                NfcLoadingState.None -> R.drawable.img_nfc_4
                is NfcLoadingState.Error, NfcLoadingState.NfcError -> R.drawable.img_nfc_3
                NfcLoadingState.Reading, NfcLoadingState.Request, NfcLoadingState.Writing -> R.drawable.img_nfc_2
            }
        )

        binding.nameTextView.setText(
            when (state) {
                NfcLoadingState.None -> R.string.troika_replenish_nfc_title
                is NfcLoadingState.Error, NfcLoadingState.NfcError -> R.string.troika_replenish_nfc_error_title
                NfcLoadingState.Reading, NfcLoadingState.Request, NfcLoadingState.Writing -> R.string.troika_replenish_nfc_progress_title
            }
        )

        // For an Error with a null msg, the body falls back to the generic network error subtitle.
        binding.bodyTextView.text = when (state) {
            NfcLoadingState.None -> getString(R.string.troika_replenish_nfc_subtitle)
            NfcLoadingState.Reading -> getString(R.string.troika_replenish_nfc_progress_reading_subtitle)
            NfcLoadingState.Request -> getString(R.string.troika_replenish_nfc_progress_request_subtitle)
            NfcLoadingState.Writing -> getString(R.string.troika_replenish_nfc_progress_writing_subtitle)
            NfcLoadingState.NfcError -> getString(R.string.troika_replenish_nfc_error_subtitle)
            is NfcLoadingState.Error -> state.msg ?: getString(R.string.troika_replenish_nfc_network_error_subtitle)
        }

        when (state) {
            is NfcLoadingState.Error, NfcLoadingState.None, NfcLoadingState.NfcError -> {
                binding.progressIndicator.gone()
            }
            NfcLoadingState.Reading, NfcLoadingState.Request, NfcLoadingState.Writing -> {
                // The progress maps one step per state: Reading gives 25, Request gives 50 and
                // Writing gives 75. The else branch exists only to make the expression exhaustive,
                // since the outer branch admits just these three states.
                val indicatorProgress = when (state) {
                    NfcLoadingState.Reading -> 25
                    NfcLoadingState.Request -> 50
                    NfcLoadingState.Writing -> 75
                    else -> 0
                }
                // Passing false sets the value without animating.
                binding.progressIndicator.setProgressCompat(indicatorProgress, false)
                binding.progressIndicator.visible()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is assigned before the observers below run, since the lateinit field would
        // otherwise throw on first state delivery.
        binding = ActivityTroikaNfcBinding.inflate(layoutInflater)
        setContentView(binding.root)

        MifareClassicListener.initialize(this)

        setSupportActionBarToActivity(binding.toolbar, R.string.troika_replenish_write_nfc)

        viewModel.dialog.observe(this) { showDialog(it) }
        // Null emissions are skipped rather than cleared from the screen.
        viewModel.state.observe(this) { it?.let(::showProcessingState) }
        viewModel.result.observe(this) { it?.let(::result) }
    }
}
