/*
 * Shows a bottom sheet that renders an ErrorModal. newInstance packs the modal into the fragment
 * arguments, and onViewCreated reads it back to fill the title, HTML body and icon. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package ru.drarerex.insurance.ui.modal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat

import com.bumptech.glide.Glide

import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.insurance.databinding.DialogInsuranceResultBinding

class InsuranceResultDialogFragment : BaseMvpBottomSheetDialogFragment() {

    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside that window.
     */
    private val binding get() = _binding!!

    private var _binding: DialogInsuranceResultBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogInsuranceResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or wrongly typed argument fails fast here, so the fragment must be built
        // through newInstance.
        val modal = arguments?.getParcelable<ErrorModal>(ARGUMENT_KEY) as? ErrorModal
            ?: throw IllegalArgumentException("Modal argument required")

            with(binding) {
                titleTextView.setText(modal.title)
                // A null body is shown as empty text. Legacy mode separates block-level HTML
                // elements with blank lines.
                bodyTextView.setText(HtmlCompat.fromHtml(modal.body ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY))
                Glide.with(this@InsuranceResultDialogFragment).load(modal.icon).into(iconImageView)
            }
    }

    override fun onDestroyView() {
        // Dropping the binding before super releases the view hierarchy once the view is torn
        // down.
        _binding = null
        super.onDestroyView()
    }

    companion object {

        private const val ARGUMENT_KEY = "modal_data"

        fun newInstance(modal: ErrorModal): InsuranceResultDialogFragment {
            val fragment = InsuranceResultDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARGUMENT_KEY, modal)
            fragment.arguments = bundle
            return fragment
        }
    }
}
