/*
 * Shows a non-cancelable splash error dialog whose icon, texts and buttons depend on an
 * ErrorDialogType passed in its arguments. newInstance packs the type, the optional title,
 * description and label, and the hardness flag into the arguments bundle. onCreate reads them
 * back, and onViewCreated maps them onto the view binding. Both buttons answer through a fragment
 * result under one request key, carrying which button was pressed and the type, plus the hardness
 * flag for the negative button.
 */
package com.miletra.gorod.ui.splash.modal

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
import ru.drarerex.core.model.ErrorDialogType
import ru.drarerex.core_ui.utils.fromHtml

class ErrorDialogFragment : AppCompatDialogFragment() {

    private var _binding: DialogErrorBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Stays null when no arguments were set; otherwise getBoolean yields false for a missing key.
     */
    private var isHard: Boolean? = null
    private var title: String? = null
    private var description: String? = null
    private var label: String? = null
    private var type: ErrorDialogType? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): AppCompatDialog {
        return AppCompatDialog(requireContext(), ru.drarerex.core_ui.R.style.AppTheme_Dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside touches can't close the dialog, so closing is left to the
        // buttons.
        isCancelable = false
        isHard = arguments?.getBoolean(IS_HARD)
        title = arguments?.getString(TITLE)
        description = arguments?.getString(DESCRIPTION)
        label = arguments?.getString(LABEL)
        type = arguments?.let {
            // From API 33 the typed getSerializable is used; older versions use the deprecated
            // call with a safe cast, so a value of another type becomes null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(TYPE, ErrorDialogType::class.java)
            } else {
                @Suppress("DEPRECATION") it.getSerializable(TYPE) as? ErrorDialogType
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding here stops the fragment from holding the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null or unmatched type takes every else branch: icon resource 0 and null title,
        // description and positive-button texts.
        val icon = when (type) {
            ErrorDialogType.MAINTENANCE -> R.drawable.img_maintenance
            ErrorDialogType.APP_UPDATE -> R.drawable.img_app_update
            ErrorDialogType.NO_CONNECTION -> R.drawable.img_no_connection
            ErrorDialogType.SERVER_ERROR -> R.drawable.img_no_server_connection
            else -> 0
        }

        binding.iconImageView.setImageResource(icon)
        binding.titleTextView.text = when (type) {
            // MAINTENANCE and APP_UPDATE show the caller-supplied title, description and label;
            // the other two types use fixed string resources.
            ErrorDialogType.MAINTENANCE -> title
            ErrorDialogType.APP_UPDATE -> title
            ErrorDialogType.NO_CONNECTION -> getString(R.string.app_no_internet_connection)
            ErrorDialogType.SERVER_ERROR -> getString(R.string.app_server_no_connection)
            else -> null
        }
        binding.descriptionTextView.text = when (type) {
            // A null description becomes an empty string before HTML parsing, and whitespace
            // around the result is trimmed.
            ErrorDialogType.MAINTENANCE -> fromHtml(requireContext(), description ?: "").trim()
            ErrorDialogType.APP_UPDATE -> fromHtml(requireContext(), description ?: "").trim()
            ErrorDialogType.NO_CONNECTION -> getString(R.string.app_no_internet_connection_description)
            ErrorDialogType.SERVER_ERROR -> getString(R.string.app_try_again_later)
            else -> null
        }
        binding.positiveButton.text = when (type) {
            ErrorDialogType.MAINTENANCE -> label
            ErrorDialogType.APP_UPDATE -> label
            ErrorDialogType.NO_CONNECTION -> getString(R.string.app_try_again)
            ErrorDialogType.SERVER_ERROR -> getString(R.string.app_try_again)
            else -> null
        }
        binding.positiveButton.setOnClickListener {
            setFragmentResult(
                REQUEST_KEY,
                bundleOf(
                    SUCCESS to true,
                    TYPE to type
                )
            )

            // For APP_UPDATE the dialog stays open after posting the positive result.
            if (type != ErrorDialogType.APP_UPDATE) dismiss()
        }
        binding.negativeButton.setText(
            when {
                // Example: APP_UPDATE with isHard false shows the enter-app text; with isHard
                // true, or with any other type, the close-app text is shown.
                isHard != true && type == ErrorDialogType.APP_UPDATE -> R.string.app_enter_to_app
                else -> R.string.app_close_app
            }
        )
        binding.negativeButton.setOnClickListener {
            setFragmentResult(
                REQUEST_KEY,
                bundleOf(
                    SUCCESS to false,
                    TYPE to type,
                    IS_HARD to (isHard ?: false),
                ),
            )

            dismiss()
        }
    }

    companion object {

        /**
         * Both buttons post their results under this key, and it is private to this class.
         */
        private const val REQUEST_KEY = "splash_error"

        const val SUCCESS = "success"
        const val IS_HARD = "is_hard"
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val LABEL = "label"
        const val TYPE = "type"

        /**
         * Only type is required; null strings are stored as null entries, which onCreate reads
         * back as null.
         */
        fun newInstance(
            type: ErrorDialogType,
            title: String? = null,
            description: String? = null,
            label: String? = null,
            isHard: Boolean = false,
        ) = ErrorDialogFragment().apply {
            arguments = bundleOf(
                TYPE to type,
                TITLE to title,
                DESCRIPTION to description,
                LABEL to label,
                IS_HARD to isHard,
            )
        }
    }
}
