/*
 * Shows the progress of a log-sending job and lets the user start it. The view observes the
 * ViewModel's LiveData, and each emitted LogsState redraws the title, subtitle, progress bar and
 * button. Button clicks go straight to the ViewModel. The state already held when the view is
 * created is remembered, so an error that was on screen before a view recreation is not toasted a
 * second time.
 */
package ru.drarerex.help.ui.logs_export

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.help.R
import ru.drarerex.help.databinding.FragmentLogsExportBinding
import ru.drarerex.help.model.LogsState

class LogsExportFragment : Fragment() {

    private var _binding: FragmentLogsExportBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: FragmentLogsExportBinding
        get() = _binding!!

    private val viewModel by inject<LogsExportViewModel>()

    // State already held when the current view was created; its error was shown before.
    private var storedState: LogsState? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLogsExportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the reference so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(
            binding.toolbar,
            R.string.help_data_sending
        )
        // Captured before observe, which redelivers the current value to the new view; the
        // identity check in showData relies on it.
        storedState = viewModel.data.value
        viewModel.data.observe(viewLifecycleOwner) { showData(it) }

        binding.actionButton.setOnClickListener {
            viewModel.processActionClick()
        }
    }

    private fun showData(data: LogsState) {
        // Success needs both conditions: a LOADING state with progress 1f still shows the normal
        // texts.
        val isSuccess = data.state == LoadingState.NONE && data.progress >= 1f
        binding.titleTextView.setText(
            if (isSuccess) {
                R.string.help_logs_export_title_success_title
            } else {
                R.string.help_logs_export_title
            }
        )
        binding.subtitleTextView.setText(
            if (isSuccess) {
                R.string.help_logs_export_title_success_subtitle
            } else {
                R.string.help_logs_export_subtitle
            }
        )
        // Progress is a 0..1 fraction scaled to percent and truncated, e.g. 0.427 becomes 42.
        binding.progressIndicator.setProgress((data.progress * 100).toInt())
        binding.progressIndicator.isVisible = data.state == LoadingState.LOADING
        // Disabled while loading or after reaching full progress; an ERROR state resets progress
        // to 0, so the button becomes clickable again.
        binding.actionButton.isEnabled = !(
            data.state == LoadingState.LOADING ||
                data.progress >= 1f
        )

        // Reference comparison: a later failure creates a new LogsState object and is shown, even
        // if its contents equal the stored one.
        if (data.state == LoadingState.ERROR && data !== storedState) {
            // A null message falls back to the generic connection error text.
            toast(data.error ?: getString(R.string.toast_connection_error))
        }
    }

    companion object {

        fun newInstance() = LogsExportFragment().apply {
            arguments = Bundle()
        }
    }
}
