/*
 * Provides a screen that sends the app logs when the action button is pressed. The button hands
 * the work to the presenter, which reports back through showSendingState. This activity turns each
 * state into title and subtitle text, a progress bar, button enablement and an error toast.
 */
package ru.drarerex.help.ui.logs_export

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.help.R
import ru.drarerex.help.databinding.ActivityLogsExportBinding

class LogsExportActivity : MvpAppCompatActivity(), ILogsExportActivity {

    companion object {
        fun makeIntent(context: Context): Intent {
            return Intent(context, LogsExportActivity::class.java)
        }
    }

    private val presenter by moxyPresenter { get<LogsExportPresenter>() }

    private lateinit var binding: ActivityLogsExportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLogsExportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBarToActivity(binding.toolbar, R.string.help_data_sending)
        binding.actionButton.setOnClickListener { presenter.processActionClick() }
    }

    override fun showSendingState(state: LoadingState, progress: Float, errorMessage: String?) {
        // Success needs both NONE and a full progress value, so the initial idle state keeps the
        // default texts.
        val success = state == LoadingState.NONE && progress >= 1.0f
        binding.titleTextView.setText(if (success) R.string.help_logs_export_title_success_title else R.string.help_logs_export_title)
        binding.subtitleTextView.setText(if (success) R.string.help_logs_export_title_success_subtitle else R.string.help_logs_export_subtitle)

        // Progress arrives as a fraction and is scaled to a percentage, for example 0.42 becomes
        // 42.
        binding.progressIndicator.progress = (100 * progress).toInt()
        binding.progressIndicator.isVisible = state == LoadingState.LOADING
        // The button stays disabled while sending and after success, because progress is 1.0 then.
        // After an error progress is reset to 0, so the button is enabled again for a retry.
        binding.actionButton.isEnabled = state != LoadingState.LOADING && progress < 1.0f

        // Moxy replays the last state when the view is restored, so the toast is skipped during
        // restore to avoid repeating an old error.
        if (state == LoadingState.ERROR && presenter.isInRestoreState(this).not()) {
            toast(errorMessage ?: getString(R.string.toast_connection_error))
        }
    }
}
