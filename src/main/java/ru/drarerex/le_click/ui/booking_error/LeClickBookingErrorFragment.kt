/*
 * Bottom-sheet dialog that shows a ResultModal passed through its arguments. newInstance stores
 * the modal under "booking_modal", and onCreate reads it back into the presenter, which shows it
 * through showModal once a view attaches. The action button asks the presenter to close the
 * dialog, and only that button is shown. The binding exists only between onCreateView and
 * onDestroyView.
 */
package ru.drarerex.le_click.ui.booking_error

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.le_click.databinding.DialogLeClickModalBinding

class LeClickBookingErrorFragment :
    BaseMvpBottomSheetDialogFragment(), ILeClickBookingErrorFragment {

    companion object {
        fun newInstance(modal: ResultModal): LeClickBookingErrorFragment {
            val fragment = LeClickBookingErrorFragment()
            val bundle = Bundle().apply {
                // The key must match the one read in onCreate.
                putParcelable("booking_modal", modal)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private val presenter by moxyPresenter {
        get<LeClickBookingErrorPresenter>()
    }

    private var _binding: DialogLeClickModalBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 and above, the typed getParcelable overload is used, and older versions use
        // the untyped one. Both give null when there are no arguments, and then the presenter
        // shows nothing.
        presenter.modal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("booking_modal", ResultModal::class.java)
        } else {
            arguments?.getParcelable("booking_modal")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogLeClickModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clears the binding so the dismissed view is not kept alive by the fragment.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // This dialog only has one choice, so the shared layout's cancel button is hidden.
            cancelButton.gone()
            actionButton.setOnClickListener {
                presenter.processActionClick()
            }
        }

        // Runs each time the view is created, so a recreated dialog logs the open event again.
        presenter.log()
    }

    override fun showModal(modal: ResultModal) {
        binding.apply {
            titleTextView.text = modal.title
            // The body is HTML and is rendered as styled text.
            subtitleTextView.text = fromHtml(requireContext(), modal.body)
            actionButton.text = modal.btnLabel
        }
    }

    override fun dismissDialog() {
        dismiss()
    }
}
