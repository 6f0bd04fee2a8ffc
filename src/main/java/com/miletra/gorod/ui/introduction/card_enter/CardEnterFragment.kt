/*
 * Runs the card-number step of the introduction flow as a passive view. Taps, keypad input and
 * lifecycle events go to an injected CardEnterPresenter, and the presenter calls back through
 * ICardEnterFragment to redraw checkboxes, the card number, the next button, errors and progress.
 * The view binding exists only between onCreateView and onDestroyView, so every callback that
 * touches it must arrive inside that window. Moving to another introduction screen goes through
 * getIntroductionNavigation.
 */
package com.miletra.gorod.ui.introduction.card_enter

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentCardEnterBinding
import com.miletra.gorod.ui.introduction.IIntroductionSubscreen
import com.miletra.gorod.widgets.IDialog
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.IntroductionType
import ru.drarerex.core.model.RegulationType
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.utils.showChildDialogFragment
import ru.drarerex.core_ui.utils.toast

class CardEnterFragment :
    BaseFragment<ICardEnterFragment>(),
    ICardEnterFragment,
    IIntroductionSubscreen,
    IDialog {
    companion object {
        /**
         * The argument keys are plain strings, so any code that reads them must use exactly
         * "screen_number" and "skippable".
         */
        fun newInstance(screenNumber: Int, isSkippable: Boolean): CardEnterFragment {
            return CardEnterFragment().apply {
                arguments = Bundle().apply {
                    putInt("screen_number", screenNumber)
                    putBoolean("skippable", isSkippable)
                }
            }
        }
    }

    /**
     * Comes from IDialog and is what hideProgress dismisses. It is never reset to null here, so a
     * later dismiss targets the same dialog again.
     */
    override var dialog: AlertDialog? = null

    /**
     * Kept so hideRetrying can dismiss the indefinite snackbar. Nothing else ever closes it.
     */
    private var retryingSnackbar: Snackbar? = null

    private var _binding: FragmentCardEnterBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Resolved lazily by Koin on first access, which here is the first lifecycle callback that
     * uses it.
     */
    private val presenter: CardEnterPresenter by inject()

    override fun getMvpPresenter() = presenter

    override fun getMvpView() = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCardEnterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            offerTextView.setOnLinkClickListener {
                presenter.openRegulation(RegulationType.OFFER)
            }
            // The sentence is built from three resources joined by single spaces. Only the middle
            // part is made clickable, and tapping it opens the offer regulation.
            val offerAlarm1 = getString(R.string.offer_alarm_1)
            val offerAlarm2 = getString(R.string.offer_alarm_2)
            val offerAlarm3 = getString(R.string.offer_alarm_3)
            val offerAlarmSplit = listOf(offerAlarm1, offerAlarm2, offerAlarm3)
            offerTextView.text = TextUtils.join(" ", offerAlarmSplit)
            offerTextView.setClickableWord(offerAlarm2, -1)
            // A tap on the text toggles the check only while both selection ends are -1. Any other
            // selection state leaves the check unchanged.
            offerTextView.setOnClickListener {
                if (offerTextView.selectionStart == -1 && offerTextView.selectionEnd == -1) {
                    presenter.changeCheck(RegulationType.OFFER)
                }
            }

            // The text and the checkbox both call changeCheck, so the presenter owns the checked
            // state and redraws it through updateCheckbox.
            offerCheckbox.setOnClickListener {
                presenter.changeCheck(RegulationType.OFFER)
            }

            privacyPolicyTextView.setOnLinkClickListener {
                presenter.openRegulation(RegulationType.PRIVACY)
            }
            val acceptPrivacyPolicy1 = getString(R.string.accept_privacy_policy_1)
            val acceptPrivacyPolicy2 = getString(R.string.accept_privacy_policy_2)
            val acceptPrivacyPolicySplit = listOf(acceptPrivacyPolicy1, acceptPrivacyPolicy2)
            privacyPolicyTextView.text = TextUtils.join(" ", acceptPrivacyPolicySplit)
            privacyPolicyTextView.setClickableWord(acceptPrivacyPolicy2, -1)
            privacyPolicyTextView.setOnClickListener {
                if (privacyPolicyTextView.selectionStart == -1 && privacyPolicyTextView.selectionEnd == -1) {
                    presenter.changeCheck(RegulationType.PRIVACY)
                }
            }

            privacyPolicyCheckbox.setOnClickListener {
                presenter.changeCheck(RegulationType.PRIVACY)
            }

            authorizationButton.setOnClickListener {
                presenter.openSignIn()
            }

            skipButton.setOnClickListener {
                presenter.skip()
            }

            nextButton.setOnClickListener {
                presenter.next()
            }

            backImageView.setOnClickListener {
                requireActivity().onBackPressed()
            }

            // Keys go to the presenter untouched. It builds the number and echoes it back through
            // updateCardNumber, so the field is never edited here directly.
            digitalKeyboardView.setOnInput {
                presenter.onInput(it)
            }

            digitalKeyboardView.setOnBackspace {
                presenter.onInputBackspace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The sign-up notification is stopped while the screen is in the foreground and restarted
        // in onPause, before super.
        presenter.stopSignUpNotification(requireContext())
        presenter.deleteLastScreen()
    }

    override fun onPause() {
        presenter.startSignUpNotification(requireContext())
        super.onPause()
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
        super.onDestroyView()
    }

    override fun bind(screenNumber: Int, isSkippable: Boolean) {
        with(binding) {
            // Hidden on every bind. Only updateInputValid(true) shows it again.
            nextButton.isVisible = false

            // A screenNumber of 0 or below gets the welcome layout, with the offer and privacy
            // rows and the sign-in link. Any higher number gets the plain card layout with a back
            // arrow.
            if (screenNumber < 1) {
                titleTextView.text = resources.getString(R.string.welcome)
                subtitleTextView.text = resources.getString(R.string.login_enter_your_card)
                offerLayout.isVisible = true
                privacyPolicyLayout.isVisible = true

                // When skippable, the sign-in button sits at START and its text wraps onto two
                // lines, leaving room for skip at END. Otherwise the button is centred and its
                // text stays on one line.
                val authorizationGravity =
                    if (!isSkippable) Gravity.CENTER_HORIZONTAL else Gravity.START

                val separator = if (isSkippable) "\n" else " "
                val textSpace = if (!isSkippable) Gravity.CENTER else Gravity.CENTER_VERTICAL or Gravity.START

                val alreadyHasAccount1 = getString(R.string.already_has_account_1)
                val alreadyHasAccount2 = getString(R.string.already_has_account_2)
                val alreadyHasAccountSplit = listOf(alreadyHasAccount1, alreadyHasAccount2)
                val string = SpannableString(
                    TextUtils.join(separator, alreadyHasAccountSplit)
                ).apply {
                    // The bold span starts at the length of the first part, so it also covers the
                    // separator. For example, with a first part of 10 characters and a 1-character
                    // separator, bold runs from index 10 to the end.
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        alreadyHasAccount1.length,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                authorizationButton.text = string
                authorizationButton.layoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        authorizationGravity
                    )
                authorizationButton.gravity = textSpace
                authorizationButton.isVisible = true

                // Skip is pinned to END on the welcome screen, opposite the sign-in button. On
                // later screens it moves to START.
                skipButton.layoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.END
                    )
                skipButton.gravity = Gravity.CENTER_VERTICAL or Gravity.END
                backImageView.isInvisible = true
            } else {
                titleTextView.text = resources.getString(R.string.left_menu_card)
                subtitleTextView.text = resources.getString(R.string.enter_your_card)
                offerLayout.isVisible = false
                privacyPolicyLayout.isVisible = false
                authorizationButton.isVisible = false

                skipButton.layoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.START
                    )
                skipButton.gravity = Gravity.CENTER_VERTICAL or Gravity.START
                backImageView.isVisible = true
            }

            // Applied after both branches, so skip visibility always follows isSkippable whatever
            // the screen number.
            skipButton.isVisible = isSkippable
        }
    }

    override fun updateCheckbox(type: RegulationType, checked: Boolean) {
        // The when covers every RegulationType value with no else, so adding a value to the enum
        // stops this from compiling until it is handled.
        val checkbox = when (type) {
            RegulationType.PRIVACY -> binding.privacyPolicyCheckbox
            RegulationType.OFFER -> binding.offerCheckbox
        }
        checkbox.setImageResource(if (checked) R.drawable.cbx_on_3 else R.drawable.cbx_off_3)
    }

    override fun updateCardNumber(cardNumber: String) {
        binding.cardEditText.setText(cardNumber)
    }

    override fun updateInputValid(isValid: Boolean) {
        binding.nextButton.isVisible = isValid
    }

    override fun showDialogFragment(dialogFragment: AppCompatDialogFragment) {
        showChildDialogFragment(dialogFragment)
    }

    override fun showIntroductionScreen(type: IntroductionType) {
        // If no navigation is found, the call does nothing.
        getIntroductionNavigation(this)?.show(type)
    }

    override fun showNextScreen() {
        getIntroductionNavigation(this)?.next()
    }

    override fun skipScreenGroup() {
        getIntroductionNavigation(this)?.skip()
    }

    override fun showError(message: String?) {
        // A null message falls back to the connection-error text. The OK listener is empty, so the
        // button only closes the dialog. This dialog is not stored in the dialog field, so
        // hideProgress does not touch it.
        AlertDialog.Builder(requireContext()).create().apply {
            setMessage(message ?: getString(R.string.dialog_message_connection_error))
            setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.button_ok)) { _, _ -> }
            show()
        }
    }

    override fun showSkippingError() {
        toast(R.string.login_enter_card_skipping_error)
    }

    override fun showRetrying(counter: Int) {
        // Does nothing when the view is gone. The counter is formatted into the message, and the
        // snackbar stays until hideRetrying runs or the user presses cancel, which clears the
        // presenter's disposables.
        view?.also {
            retryingSnackbar = Snackbar.make(
                it,
                getString(R.string.toast_connection_error_retrying, counter),
                Snackbar.LENGTH_INDEFINITE
            ).setAction(R.string.button_cancel) {
                presenter.clearDisposables()
            }
            retryingSnackbar?.show()
        }
    }

    override fun hideRetrying() {
        // The reference is dropped after dismissing, so a second call is a no-op.
        retryingSnackbar?.dismiss()
        retryingSnackbar = null
    }

    override fun showProgress() {
        // Cancelling the progress dialog clears the presenter's disposables, the same way the
        // retry snackbar's cancel does.
        showProgressDialog(requireContext()) {
            presenter.clearDisposables()
        }
    }

    override fun hideProgress() {
        dialog?.dismiss()
    }
}
