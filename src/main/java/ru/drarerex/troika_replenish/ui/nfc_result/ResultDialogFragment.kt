/*
 * Shows a bottom sheet with the title and HTML body of a ResultModal. newInstance stores the modal
 * in the fragment arguments, the view model is built from that value through Koin parameters, and
 * the fragment fills its views whenever the view model's LiveData holds a modal.
 */
package ru.drarerex.troika_replenish.ui.nfc_result

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.base.BaseView
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.troika_replenish.databinding.DialogTroikaReplenishResultBinding

class ResultDialogFragment : BaseBottomSheetDialogFragment<BaseView>() {

    private var _binding: DialogTroikaReplenishResultBinding? = null
    private val binding get() = _binding!!

    /**
     * The value read from the arguments, which may be null, is passed as a Koin parameter when the
     * view model is created.
     */
    private val viewModel: ResultViewModel by viewModel {
        parametersOf(
            arguments?.let {
                // From API 33 the typed getParcelable overload is used; older versions fall back
                // to the untyped call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(ARG_DATA, Parcelable::class.java)
                } else {
                    it.getParcelable<Parcelable>(ARG_DATA)
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogTroikaReplenishResultBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so showModal
        // never touches a cleared binding.
        viewModel.modal.observe(viewLifecycleOwner) { modal ->
            showModal(modal)
        }
    }

    private fun showModal(modal: ResultModal) = with(binding) {
        titleTextView.text = modal.title
        // The body is parsed as HTML, so markup in it shows as styled text, not as raw tags.
        subtitleTextView.text = fromHtml(requireContext(), modal.body)
    }


    companion object {
        private const val ARG_DATA = "modal_data"

        /**
         * A null modal is allowed; the view model then never posts a value, so the layout keeps
         * its default texts.
         */
        fun newInstance(modal: ResultModal?) = ResultDialogFragment().apply {
            val args = Bundle().apply {
                putParcelable(ARG_DATA, modal)
            }
            arguments = args
        }
    }
}
