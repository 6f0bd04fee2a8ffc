/*
 * Shows a bottom-sheet dialog whose title, body and action label come from a ResultModal, and
 * passes its two button clicks to SignInPhoneNotExistsPresenter. newInstance stores the modal and
 * phone number in the fragment arguments, and onCreate copies them into presenter fields. The
 * presenter then calls back into showData, makeNavigationAction or close. The view binding is
 * valid only between onCreateView and onDestroyView.
 */
package ru.drarerex.auth.ui.sign_in.phone_not_exists

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.auth.databinding.DialogSignInPhoneAlreadyExistsBinding
import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.auth.ui.sign_in.ISignInSubscreen
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment

class SignInPhoneNotExistsFragment : BaseMvpBottomSheetDialogFragment(),
    ISignInPhoneNotExistsFragment,
    ISignInSubscreen {

    companion object {
        const val KEY_ERROR_MODAL = "error_modal"
        const val KEY_PHONE_NUMBER = "phone_number"

        /**
         * Both values may be null, and null is stored as is; onCreate turns a missing phone number
         * into an empty string.
         */
        fun newInstance(errorModal: ResultModal?, phoneNumber: String?): SignInPhoneNotExistsFragment {
            return SignInPhoneNotExistsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_ERROR_MODAL, errorModal)
                    putString(KEY_PHONE_NUMBER, phoneNumber)
                }
            }
        }
    }

    /**
     * The presenter instance is taken from Koin and created lazily through moxyPresenter.
     */
    private val presenter by moxyPresenter { get<SignInPhoneNotExistsPresenter>() }

    private var _binding: DialogSignInPhoneAlreadyExistsBinding? = null
    /**
     * This throws a NullPointerException if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment was built without newInstance; then errorModal ends
        // up null and phoneNumber empty.
        val args = arguments
        // The type-safe getParcelable overload exists only from API 33 on
        presenter.errorModal = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args?.getParcelable(KEY_ERROR_MODAL, ResultModal::class.java)
        } else {
            // On older APIs the value is read as a plain Parcelable, and the trailing safe cast
            // yields null if it is not a ResultModal.
            @Suppress("DEPRECATION")
            args?.getParcelable<Parcelable>(KEY_ERROR_MODAL)
        }) as? ResultModal
        presenter.phoneNumber = args?.getString(KEY_PHONE_NUMBER).orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment returns the root, and the framework adds it
        // to the container itself.
        _binding = DialogSignInPhoneAlreadyExistsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding drops the references to the destroyed view tree, so any later
        // binding access fails fast.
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

    override fun showData(model: ResultModal) {
        binding.titleTextView.text = model.title
        binding.subtitleTextView.text = model.body
        // A modal without a button sets a null label, which leaves the button text empty.
        binding.actionButton.text = model.button?.label
    }

    override fun makeNavigationAction(action: SignInNavigationAction) {
        // If no sign-in navigation is found, the action is dropped, but the dialog is still
        // dismissed; dismissAllowingStateLoss avoids the exception that a commit after the state
        // is saved would throw.
        getSignInNavigation(this)?.onNavigationAction(action)
        dismissAllowingStateLoss()
    }

    override fun close() {
        // Plain dismiss, unlike makeNavigationAction, throws if it is called after the host state
        // has been saved.
        dismiss()
    }
}
