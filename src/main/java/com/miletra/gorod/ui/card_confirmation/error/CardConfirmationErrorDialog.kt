/*
 * Shows a non-cancelable, transparent-styled error dialog with a message and card number taken
 * from its arguments. Cancel only closes it. The action button first posts an empty fragment
 * result under the caller's request key, then closes, so the caller learns the user chose the
 * action by listening on that key.
 */
package com.miletra.gorod.ui.card_confirmation.error

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.miletra.gorod.R
import com.miletra.gorod.databinding.DialogConfirmationResultErrorBinding

class CardConfirmationErrorDialog : AppCompatDialogFragment() {

    private var _binding: DialogConfirmationResultErrorBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; using it outside that window throws.
     */
    private val binding get() = _binding!!

    private var cardNumber: String? = null
    private var message: String? = null
    private var requestKey: String? = null

    companion object {
        /**
         * All three values travel in the arguments bundle, so they survive the dialog being
         * recreated; the request key is required, while the card number and message may be null.
         */
        fun newInstance(cardNumber: String?, message: String?, requestKey: String) =
            CardConfirmationErrorDialog().apply {
                arguments = bundleOf(
                    "card_number" to cardNumber,
                    "message" to message,
                    "request_key" to requestKey,
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cardNumber = arguments?.getString("card_number")
        message = arguments?.getString("message")
        requestKey = arguments?.getString("request_key")
        // Back press and outside taps cannot close it, so only the two buttons end the dialog.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AppCompatDialog(requireContext(), R.style.Dialog_Transparent)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogConfirmationResultErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.infoTextView.text = message
        binding.numberTextView.text = cardNumber

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.actionButton.setOnClickListener {
            // The result bundle is empty; receiving anything on the key is the signal. The key is
            // non-null whenever the dialog was built through newInstance.
            setFragmentResult(requestKey!!, bundleOf())
            dismiss()
        }
    }

    override fun onDestroyView() {
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
        super.onDestroyView()
    }
}
