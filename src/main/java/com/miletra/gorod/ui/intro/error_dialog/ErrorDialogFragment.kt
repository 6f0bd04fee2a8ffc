/*
 * Shows a non-cancelable error dialog for one ErrorDialogType and reports the user's choice back
 * through the fragment result API. The type goes from newInstance through the arguments Bundle
 * into the Koin-injected ErrorDialogViewModel, which publishes it as dialogType. The fragment
 * observes dialogType to fill the icon, title and description. Button clicks go to the view model,
 * which emits a positive or a negative event. The fragment answers each event by posting a
 * LinkType under the "splash_system_info" key and then dismissing itself.
 */
package com.miletra.gorod.ui.intro.error_dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.miletra.gorod.R
import com.miletra.gorod.databinding.DialogErrorBinding
import com.miletra.gorod.model.ErrorDialogType
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.network.LinkType
import java.io.Serializable

class ErrorDialogFragment : AppCompatDialogFragment() {

    companion object {

        /**
         * The type is kept in the arguments Bundle rather than in a field, so it is restored when
         * the system recreates the fragment.
         */
        fun newInstance(type: ErrorDialogType): ErrorDialogFragment {
            return ErrorDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("type", type)
                }
            }
        }
    }

    /**
     * Koin resolves this lazily on first access, which is in onViewCreated, so the arguments are
     * already set by then; if there are no arguments, null is passed as the parameter.
     */
    private val viewModel by inject<ErrorDialogViewModel> {
        parametersOf(
            arguments?.let {
                // The typed getter is only available from API 33
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable("type", Serializable::class.java)
                else it.getSerializable("type")
            },
        )
    }

    private var _binding: DialogErrorBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    //region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside touches do not close the dialog, so it ends only through one of
        // its two buttons.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not hold the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.dialogType.observe(this) { showData(it) }
        viewModel.positiveEvent.observe(this) { positiveAction() }
        viewModel.negativeEvent.observe(this) { negativeAction() }

        binding.positiveButton.setOnClickListener { viewModel.processPositiveButtonClick() }
        binding.negativeButton.setOnClickListener { viewModel.processNegativeClick() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AppCompatDialog {
        // The dialog uses the app's dialog theme instead of the default one.
        return AppCompatDialog(requireContext(), R.style.AppTheme_Dialog)
    }
    //endregion

    private fun positiveAction() {
        // The result is posted before dismiss, under the same key and bundle field that the
        // system-info dialog uses; "try again" maps to RECHECK.
        setFragmentResult("splash_system_info", bundleOf("link_type" to LinkType.RECHECK))
        dismiss()
    }

    private fun negativeAction() {
        // The negative button maps to EXIT.
        setFragmentResult("splash_system_info", bundleOf("link_type" to LinkType.EXIT))
        dismiss()
    }

    //region show data
    private fun showData(type: ErrorDialogType) {
        when(type) {
            ErrorDialogType.NO_CONNECTION -> {
                binding.iconImageView.setImageResource(R.drawable.img_no_connection)
                binding.titleTextView.text = getString(R.string.app_no_internet_connection)
                binding.descriptionTextView.text = getString(R.string.app_no_internet_connection_description)
            }
            ErrorDialogType.SERVER_ERROR -> {
                binding.iconImageView.setImageResource(R.drawable.img_no_server_connection)
                binding.titleTextView.text = getString(R.string.app_server_no_connection)
                binding.descriptionTextView.text = getString(R.string.app_try_again_later)
            }
        }

        // Both error types share the same two button labels, so the labels are set once after the
        // when.
        binding.positiveButton.text = getString(R.string.app_try_again)
        binding.negativeButton.text = getString(R.string.app_close_app)
    }
    //endregion
}
