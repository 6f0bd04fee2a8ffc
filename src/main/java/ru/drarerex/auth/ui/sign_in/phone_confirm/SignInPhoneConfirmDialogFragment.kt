/*
 * Bottom sheet that shows a ResultModal passed in through its arguments and reports the user's
 * choice back to whoever opened it. newInstance stores the modal in the arguments, and onCreate
 * reads it back and hands it to the presenter. Button taps go to the presenter. The fragment
 * displays content through showData and closes through setResult. The view binding is only valid
 * between onCreateView and onDestroyView, so binding-based callbacks must arrive inside that
 * window.
 */
package ru.drarerex.auth.ui.sign_in.phone_confirm

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.auth.databinding.DialogSignInPhoneConfirmBinding
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment

class SignInPhoneConfirmDialogFragment : BaseMvpBottomSheetDialogFragment(),
    ISignInPhoneConfirmDialogFragment {

    companion object {

        private const val KEY_ERROR_MODAL = "error_modal"

        /**
         * A null modal is stored as a null entry, so onCreate later passes null to setModal.
         */
        fun newInstance(errorModal: ResultModal?): SignInPhoneConfirmDialogFragment {
            return SignInPhoneConfirmDialogFragment().apply {
                arguments = bundleOf(
                    KEY_ERROR_MODAL to errorModal
                )
            }
        }
    }

    private var _binding: DialogSignInPhoneConfirmBinding? = null
    /**
     * Throws if touched before onCreateView or after onDestroyView, since _binding is null there.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter {
        get<SignInPhoneConfirmPresenter>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The typed getParcelable overload only exists from API 33 (TIRAMISU), and older devices
        // must use the untyped one.
        presenter.setModal(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(KEY_ERROR_MODAL, ResultModal::class.java)
            } else {
                arguments?.getParcelable(KEY_ERROR_MODAL)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogSignInPhoneConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment stops holding the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener { presenter.processActionClick() }
        binding.changePhoneButton.setOnClickListener { presenter.processChangePhoneClick() }
    }

    override fun showData(modal: ResultModal) {
        binding.titleTextView.text = modal.title
        binding.subtitleTextView.text = modal.body
        // If the modal has no button, the label becomes null and the button text is cleared.
        binding.actionButton.text = modal.button?.label
    }

    /**
     * The caller listens for the "auth_sign_in_phone_confirm" key, and the "type" entry may be
     * null. The dialog closes right after the result is posted.
     */
    override fun setResult(linkType: LinkType?) {
        setFragmentResult(
            "auth_sign_in_phone_confirm",
            bundleOf("type" to linkType)
        )
        dismiss()
    }


}
