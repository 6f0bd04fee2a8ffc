/*
 * Bottom sheet that shows a ResultModal given at creation and reports the user's choice through
 * the Fragment Result API. The modal travels in the arguments under "error_modal", is read once in
 * onCreate and handed to the presenter, which later calls showData to fill the title, body and
 * button text. A click on the action button goes to the presenter, which answers with setResult;
 * that posts the LinkType and dismisses the sheet.
 */
package ru.drarerex.auth.ui.recovery.phone_confirm

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.auth.databinding.DialogRecoveryPhoneConfirmBinding
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment

class RecoveryPhoneConfirmDialogFragment :
    BaseMvpBottomSheetDialogFragment(),
    IRecoveryPhoneConfirmDialogFragment {

    private var _binding: DialogRecoveryPhoneConfirmBinding? = null
    private val binding get() = _binding!!

    private val presenter: RecoveryPhoneConfirmPresenter by moxyPresenter {
        get()
    }

    companion object {

        fun newInstance(modal: ResultModal?) = RecoveryPhoneConfirmDialogFragment().apply {
            arguments = Bundle().apply {
                // A null modal is stored as a null entry, which onCreate reads back as null.
                putParcelable("error_modal", modal)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The typed getParcelable overload is only available from API 33
        val modal = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("error_modal", ResultModal::class.java)
            } else {
                // The untyped overload may yield any Parcelable, so the result is narrowed with
                // the safe cast below.
                it.getParcelable<Parcelable>("error_modal")
            }
        }
        // A missing argument or a value of another type becomes null rather than throwing.
        presenter.setModal(modal as? ResultModal)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogRecoveryPhoneConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            actionButton.setOnClickListener {
                presenter.processActionClick()
            }
        }
    }

    override fun showData(modal: ResultModal) {
        binding.apply {
            titleTextView.text = modal.title
            subtitleTextView.text = modal.body
            // When the modal has no button or no label, the button text is set to null and shows
            // empty.
            actionButton.text = modal.button?.label
        }
    }

    override fun setResult(linkType: LinkType?) {
        // The request key and the "type" entry must match the listener registered by whoever
        // opened this dialog; a null linkType is still delivered.
        setFragmentResult("auth_recovery_phone_confirm", bundleOf("type" to linkType))
        dismiss()
    }
}
