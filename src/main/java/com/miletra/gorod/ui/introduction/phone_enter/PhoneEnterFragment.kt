/*
 * Shows the phone-number entry step of the introduction flow and forwards taps and keypad input to
 * an injected PhoneEnterPresenter, which answers through the IPhoneEnterFragment methods
 * implemented here. newInstance stores the introduction type and an optional screen number in the
 * arguments, and bind then picks the titles and which controls are visible. The agreement checkbox
 * state is kept by the presenter and only drawn here through updateCheckbox. Navigation goes
 * through the introduction navigation found for this fragment, while errors, progress and retries
 * appear as dialogs and a snackbar.
 */
package com.miletra.gorod.ui.introduction.phone_enter

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment

import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentPhoneEnterBinding
import com.miletra.gorod.ui.introduction.IIntroductionSubscreen
import com.miletra.gorod.widgets.IDialog
import com.google.android.material.snackbar.Snackbar

import org.koin.android.ext.android.inject

import ru.drarerex.core.model.IntroductionType
import ru.drarerex.core.model.RegulationType
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.utils.showChildDialogFragment

class PhoneEnterFragment : BaseFragment<IPhoneEnterFragment>(), IPhoneEnterFragment, IIntroductionSubscreen, IDialog {
    /**
     * Resolved lazily by Koin on first access and then reused, so every listener and lifecycle
     * call below talks to the same presenter instance.
     */
    private val presenter by inject<PhoneEnterPresenter>()
    private var _binding: FragmentPhoneEnterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException because _binding is null there.
     */
    private val binding get() = _binding!!
    override var dialog: AlertDialog? = null
    /**
     * Kept so hideRetrying can dismiss the snackbar created by the latest showRetrying call.
     */
    private var retryingSnackbar: Snackbar? = null

    companion object {
        /**
         * For example, newInstance(SIGN_UP, 2) gives a bundle holding "type" = SIGN_UP and
         * "screen_number" = 2; the one-argument overload leaves "screen_number" absent.
         */
        fun newInstance(type: IntroductionType, screenNumber: Int): PhoneEnterFragment {
            val fragment = newInstance(type)
            // The !! cannot fail here because the overload just called always assigns a fresh
            // Bundle to arguments.
            fragment.arguments!!.putInt("screen_number", screenNumber)

            return fragment
        }

        fun newInstance(type: IntroductionType): PhoneEnterFragment {
            val fragment = PhoneEnterFragment()
            val arguments = Bundle().apply {
                putSerializable("type", type)
            }
            fragment.arguments = arguments

            return fragment
        }
    }

    override fun getMvpPresenter() = presenter

    override fun getMvpView() = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPhoneEnterBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The offer line has two tap targets: the clickable word opens the offer regulation, while
        // other taps on the text toggle the offer agreement like the checkbox does.
        binding.offerTextView.setOnLinkClickListener {
            presenter.openRegulation(RegulationType.OFFER)
        }
        val offerStatement1 = getString(R.string.offer_alarm_1)
        val offerStatement2 = getString(R.string.offer_alarm_2)
        val offerStatement3 = getString(R.string.offer_alarm_3)
        binding.offerTextView.text = TextUtils.join(" ", listOf(offerStatement1, offerStatement2, offerStatement3))
        binding.offerTextView.setClickableWord(offerStatement2, -1)
        binding.offerTextView.setOnClickListener {
            // TextView reports -1 for both selection bounds when nothing is selected, so the
            // toggle runs only when the tap left no selection in the text.
            if (binding.offerTextView.selectionStart == -1 && binding.offerTextView.selectionEnd == -1) {
                presenter.changeCheck(RegulationType.OFFER)
            }
        }
        binding.offerCheckbox.setOnClickListener {
            presenter.changeCheck(RegulationType.OFFER)
        }

        binding.privacyPolicyTextView.setOnLinkClickListener {
            presenter.openRegulation(RegulationType.PRIVACY)
        }
        val acceptPrivacyStatement1 = getString(R.string.accept_privacy_policy_1)
        val acceptPrivacyStatement2 = getString(R.string.accept_privacy_policy_2)
        binding.privacyPolicyTextView.text = TextUtils.join(" ", listOf(acceptPrivacyStatement1, acceptPrivacyStatement2))
        binding.privacyPolicyTextView.setClickableWord(acceptPrivacyStatement2, -1)
        binding.privacyPolicyTextView.setOnClickListener {
            if (binding.privacyPolicyTextView.selectionStart == -1 && binding.privacyPolicyTextView.selectionEnd == -1) {
                presenter.changeCheck(RegulationType.PRIVACY)
            }
        }
        binding.privacyPolicyCheckbox.setOnClickListener {
            presenter.changeCheck(RegulationType.PRIVACY)
        }

        binding.authorizationLeftButton.setOnClickListener {
            presenter.openIntroductionScreen(IntroductionType.SIGN_IN)
        }
        binding.resetPasswordButton.setOnClickListener {
            presenter.openIntroductionScreen(IntroductionType.RECOVERY)
        }

        binding.backImageView.setOnClickListener {
            // Back is handed to the activity rather than to the presenter, so whatever the
            // activity does on back decides where this goes.
            requireActivity().onBackPressed()
        }

        // Keys go to the presenter instead of straight into the edit text; the shown number
        // changes only when the presenter calls updatePhoneNumber.
        binding.digitalKeyboardView.setOnInput { input ->
            presenter.onInput(input)
        }
        binding.digitalKeyboardView.setOnBackspace {
            presenter.onInputBackspace()
        }
    }

    override fun onResume() {
        super.onResume()

        // Paired with onPause: while this screen is in front the sign-up notification is stopped,
        // and it is started again as soon as the screen is left.
        presenter.stopSignUpNotification(requireContext())
        presenter.saveAsLastScreen()
    }

    override fun onPause() {
        presenter.startSignUpNotification(requireContext())

        super.onPause()
    }

    override fun onDestroyView() {
        // Drops the view binding so the destroyed view hierarchy is not held; any later binding
        // access throws until onCreateView runs again.
        _binding = null

        super.onDestroyView()
    }

    override fun bind(type: IntroductionType, screenNumber: Int) {
        when (type) {
            IntroductionType.SIGN_UP -> {
                // Screen number 0 (or below) is the first sign-up screen, with welcome texts, both
                // agreements and links to sign-in and recovery; for example screenNumber 2 shows
                // the add-phone variant instead.
                if (screenNumber < 1) {
                    binding.titleTextView.text = resources.getString(R.string.welcome)
                    binding.subtitleTextView.text = resources.getString(R.string.login_enter_your_phone)

                    binding.offerLayout.visibility = View.VISIBLE
                    binding.privacyPolicyLayout.visibility = View.VISIBLE

                    binding.resetPasswordButton.visibility = View.VISIBLE
                    binding.authorizationLeftButton.visibility = View.VISIBLE

                    // INVISIBLE keeps the back button's space in the layout on the first screen,
                    // unlike the GONE used for hidden controls elsewhere.
                    binding.backImageView.visibility = View.INVISIBLE
                } else {
                    binding.titleTextView.text = resources.getString(R.string.add_phone_number)
                    binding.subtitleTextView.text = resources.getString(R.string.enter_your_phone)

                    binding.offerLayout.visibility = View.GONE
                    binding.privacyPolicyLayout.visibility = View.GONE

                    binding.resetPasswordButton.visibility = View.GONE
                    binding.authorizationLeftButton.visibility = View.GONE

                    binding.backImageView.visibility = View.VISIBLE

                }
            }
            // SIGN_IN and RECOVERY use the same visibility set as the later sign-up screens and
            // differ only in their title and subtitle texts.
            IntroductionType.SIGN_IN -> {
                binding.titleTextView.text = resources.getString(R.string.input_city)
                binding.subtitleTextView.text = resources.getString(R.string.enter_your_phone)

                binding.offerLayout.visibility = View.GONE
                binding.privacyPolicyLayout.visibility = View.GONE

                binding.resetPasswordButton.visibility = View.GONE
                binding.authorizationLeftButton.visibility = View.GONE

                binding.backImageView.visibility = View.VISIBLE
            }
            IntroductionType.RECOVERY -> {
                binding.titleTextView.text = resources.getString(R.string.forgot_password_text)
                binding.subtitleTextView.text = resources.getString(R.string.enter_your_phone_number_to_reset_password)

                binding.offerLayout.visibility = View.GONE
                binding.privacyPolicyLayout.visibility = View.GONE

                binding.resetPasswordButton.visibility = View.GONE
                binding.authorizationLeftButton.visibility = View.GONE

                binding.backImageView.visibility = View.VISIBLE
            }
        }
    }

    override fun updateCheckbox(type: RegulationType, checked: Boolean) {
        // Because this when is used as an expression it must cover every RegulationType, so a new
        // type fails to compile until it is mapped to a checkbox.
        val checkbox = when (type) {
            RegulationType.OFFER -> binding.offerCheckbox
            RegulationType.PRIVACY -> binding.privacyPolicyCheckbox
        }

        // The checkboxes are images, so the checked state exists only as which drawable is set;
        // the presenter remains the source of that state.
        checkbox.setImageResource(if (checked) R.drawable.cbx_on_3 else R.drawable.cbx_off_3)
    }

    override fun showFragment(fragment: Fragment) {
        // If no introduction navigation is found for this fragment the safe call makes this,
        // showIntroductionScreen and showNextScreen do nothing.
        getIntroductionNavigation(this)?.pushFragment(fragment)
    }

    override fun showDialogFragment(dialogFragment: AppCompatDialogFragment) {
        showChildDialogFragment(this, dialogFragment)
    }

    override fun showIntroductionScreen(type: IntroductionType) {
        getIntroductionNavigation(this)?.show(type)
    }

    override fun showNextScreen() {
        getIntroductionNavigation(this)?.next()
    }

    override fun updatePhoneNumber(number: String) {
        binding.numberEditText.setText(number)
    }

    override fun showError(message: String?) {
        // A new dialog is built on each call and kept in a local value, so the dialog field is
        // untouched and hideProgress does not dismiss error dialogs; a null message falls back to
        // the connection error text.
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.setMessage(message ?: getString(R.string.dialog_message_connection_error))
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.button_ok)) { _, _ -> }
        dialog.show()
    }

    override fun showProgress() {
        // The callback given to showProgressDialog clears the presenter's disposables.
        showProgressDialog(requireContext()) {
            presenter.clearDisposables()
        }
    }

    override fun hideProgress() {
        dialog?.dismiss()
    }

    override fun showRetrying(counter: Int) {
        // Does nothing when the view is absent; otherwise the counter is formatted into the retry
        // text, the snackbar stays until dismissed, and its cancel action clears the presenter's
        // disposables.
        view?.let { view ->
            retryingSnackbar = Snackbar.make(view, getString(R.string.toast_connection_error_retrying, counter), Snackbar.LENGTH_INDEFINITE)
            retryingSnackbar?.apply {
                setAction(R.string.button_cancel) {
                    presenter.clearDisposables()
                }
            }?.show()
        }
    }

    override fun hideRetrying() {
        retryingSnackbar?.dismiss()
        // Clearing the reference makes repeated hideRetrying calls harmless no-ops.
        retryingSnackbar = null
    }
}
