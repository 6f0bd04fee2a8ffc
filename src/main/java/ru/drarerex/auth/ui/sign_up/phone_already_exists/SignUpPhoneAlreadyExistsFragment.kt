/*
 * Shows a bottom-sheet dialog built from a ResultModal and a phone number passed in its arguments,
 * and turns its two button taps into navigation. newInstance packs both values into the arguments
 * bundle, and onCreate unpacks them and gives them to a Moxy presenter taken from Koin. The
 * presenter drives the view through the interface overrides: showData fills the texts, close
 * dismisses, and makeNavigationAction hands an action to the sign-up navigation and then
 * dismisses. The view binding exists only between onCreateView and onDestroyView, so showData and
 * the click listeners depend on that window.
 */
package ru.drarerex.auth.ui.sign_up.phone_already_exists

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.auth.databinding.DialogPhoneAlreadyExistsBinding
import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.auth.ui.sign_up.ISignUpNavigation
import ru.drarerex.auth.ui.sign_up.ISignUpSubscreen
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment

class SignUpPhoneAlreadyExistsFragment :
    BaseMvpBottomSheetDialogFragment(),
    ISignUpPhoneAlreadyExistsFragment,
    ISignUpSubscreen {

    private var _binding: DialogPhoneAlreadyExistsBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null outside that window.
     */
    private val binding get() = _binding!!

    /**
     * moxyPresenter keeps the Koin-provided presenter across configuration changes, so onCreate
     * feeds it arguments again on each recreation.
     */
    private val presenter by moxyPresenter { get<SignUpPhoneAlreadyExistsPresenter>() }

    override fun close() {
        dismiss()
    }

    override fun makeNavigationAction(action: SignUpNavigationAction) {
        // If no navigation handler is found, the action is silently dropped, but the dialog is
        // still dismissed below.
        val navigation: ISignUpNavigation? = getSignUpNavigation(this)
        navigation?.onNavigationAction(action)

        // Allowing state loss avoids an IllegalStateException when navigation runs after the host
        // has saved its state.
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        // From API 33 the typed getParcelable overload is used; older levels fall back to the
        // untyped call and rely on the cast below.
        val modal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args?.getParcelable(ARG_ERROR_MODAL_MODEL, ResultModal::class.java)
        } else {
            args?.getParcelable<Parcelable>(ARG_ERROR_MODAL_MODEL)
        }
        // The safe cast gives null when the argument is missing or is not a ResultModal, so the
        // presenter must accept a null modal.
        presenter.setErrorModal(modal as? ResultModal)

        // A missing or null phone number reaches the presenter as an empty string, never as null.
        val phoneNumber = args?.getString(ARG_PHONE_NUMBER).orEmpty()
        presenter.setPhoneNumber(phoneNumber)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogPhoneAlreadyExistsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener {
            presenter.processActionButtonClick()
        }
        binding.cancelButton.setOnClickListener {
            presenter.processChangeNumberClick()
        }
    }

    override fun showData(modal: ResultModal) {
        binding.titleTextView.text = modal.title
        binding.subtitleTextView.text = modal.body

        // A modal without a button sets null text, which leaves the action button with an empty
        // label.
        binding.actionButton.text = modal.button?.label
    }

    companion object {

        private const val ARG_ERROR_MODAL_MODEL = "error_modal"
        private const val ARG_PHONE_NUMBER = "phone_number"

        fun newInstance(errorModalModel: ResultModal?, phoneNumber: String?): SignUpPhoneAlreadyExistsFragment {
            val fragment = SignUpPhoneAlreadyExistsFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_ERROR_MODAL_MODEL, errorModalModel)
                putString(ARG_PHONE_NUMBER, phoneNumber)
            }
            return fragment
        }
    }
}
