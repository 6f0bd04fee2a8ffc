/*
 * Shows a bottom-sheet dialog from a ResultModal passed in its arguments and reports the user's
 * choice back to its host through the Fragment Result API. onCreate hands the unpacked modal to a
 * Moxy presenter from Koin, and button taps go to that presenter. The presenter answers through
 * setResult, which publishes a LinkType under PHONE_CONFIRM_FRAGMENT_RESULT and closes the dialog.
 * The listener should be registered with the same key to receive it.
 */
package ru.drarerex.auth.ui.sign_up.phone_confirm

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
import ru.drarerex.auth.databinding.DialogPhoneConfirmBinding
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment

class SignUpPhoneConfirmDialogFragment : BaseMvpBottomSheetDialogFragment(), ISignUpPhoneConfirmDialogFragment {

    private var _binding: DialogPhoneConfirmBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter { get<SignUpPhoneConfirmPresenter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        val modal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args?.getParcelable(ARG_ERROR_MODAL_MODEL, ResultModal::class.java)
        } else {
            args?.getParcelable<Parcelable>(ARG_ERROR_MODAL_MODEL)
        }
        // Null reaches the presenter when the argument is absent or not a ResultModal.
        presenter.setModal(modal as? ResultModal)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogPhoneConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }
        binding.changePhoneButton.setOnClickListener {
            presenter.processChangePhoneClick()
        }
    }

    override fun setResult(type: LinkType?) {
        // The bundle holds the type under ARG_TYPE, and a null type is stored as null, so the
        // receiver must handle a missing value.
        setFragmentResult(PHONE_CONFIRM_FRAGMENT_RESULT, bundleOf(ARG_TYPE to type))
        // Dismissing after publishing means the listener gets the result even though the dialog is
        // gone.
        dismiss()
    }

    override fun showData(modal: ResultModal) {
        binding.titleTextView.text = modal.title
        binding.subtitleTextView.text = modal.body

        binding.actionButton.text = modal.button?.label
    }

    companion object {

        /**
         * Public so the host can register its result listener with the same key and read ARG_TYPE.
         */
        const val PHONE_CONFIRM_FRAGMENT_RESULT = "auth_sign_up_phone_confirm"
        const val ARG_TYPE = "type"

        private const val ARG_ERROR_MODAL_MODEL = "error_modal"

        /**
         * A null modal is stored as is and later reaches the presenter as null.
         */
        fun newInstance(errorModalModel: ResultModal?): SignUpPhoneConfirmDialogFragment {
            val fragment = SignUpPhoneConfirmDialogFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_ERROR_MODAL_MODEL, errorModalModel)
            }
            return fragment
        }
    }
}
