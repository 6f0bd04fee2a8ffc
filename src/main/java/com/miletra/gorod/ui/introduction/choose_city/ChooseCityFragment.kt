/*
 * Runs the introduction step where the user picks a region and, on the opening screen, accepts the
 * offer and privacy terms before continuing. The fragment only displays state. Each tap goes to
 * the injected ChooseCityPresenter. The presenter answers through the IChooseCityFragment
 * callbacks to flip checkboxes, reveal the next button, show dialogs or advance through the
 * introduction navigation. Those callbacks reach the view binding, so they are only valid between
 * onCreateView and onDestroyView.
 */
package com.miletra.gorod.ui.introduction.choose_city

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentChooseCityBinding
import com.miletra.gorod.ui.introduction.IIntroductionSubscreen
import com.miletra.gorod.widgets.IDialog
import com.google.android.material.snackbar.Snackbar
import ru.drarerex.core.model.IntroductionType
import ru.drarerex.core.model.RegulationType
import ru.drarerex.core.model.network.Region
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.utils.showChildDialogFragment
import ru.drarerex.core_ui.utils.toast
import org.koin.android.ext.android.inject

class ChooseCityFragment : BaseFragment<IChooseCityFragment>(), IChooseCityFragment,
    IIntroductionSubscreen, IDialog {

    companion object {
        /**
         * The screen number is always stored, but the "regions" key is written only when a list is
         * given. The list is copied into an ArrayList because putParcelableArrayList accepts only
         * that type.
         */
        fun newInstance(screenNumber: Int, regions: List<Region>?) = ChooseCityFragment().apply {
            arguments = Bundle().apply {
                putInt("screen_number", screenNumber)
                regions?.let { putParcelableArrayList("regions", ArrayList(it)) }
            }
        }
    }

    private var _binding: FragmentChooseCityBinding? = null
    /**
     * Throws outside the onCreateView–onDestroyView window, since _binding is null there.
     */
    private val binding get() = _binding!!

    private val presenter by inject<ChooseCityPresenter>()

    /**
     * Part of IDialog; hideProgress dismisses whatever dialog this holds.
     */
    override var dialog: AlertDialog? = null

    private var retryingSnackbar: Snackbar? = null

    override fun getMvpPresenter(): ChooseCityPresenter = presenter

    override fun getMvpView(): ChooseCityFragment = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentChooseCityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.regionEditText.setOnClickListener {
            presenter.processRegionInputClick()
        }

        binding.offerTextView.setOnLinkClickListener {
            presenter.openRegulation(RegulationType.OFFER)
        }
        val offerAlarm1 = getString(R.string.offer_alarm_1)
        val offerAlarm2 = getString(R.string.offer_alarm_2)
        val offerAlarm3 = getString(R.string.offer_alarm_3)
        // The three parts are joined with single spaces, and offerAlarm2 must appear verbatim in
        // the result for setClickableWord to locate it.
        binding.offerTextView.text = TextUtils.join(" ", listOf(offerAlarm1, offerAlarm2, offerAlarm3))

        binding.offerTextView.setClickableWord(offerAlarm2, -1)
        binding.offerTextView.setOnClickListener {
            // When both selection ends are -1, the tap landed outside any selected span and counts
            // as a tap on plain text, so it toggles acceptance.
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
        val acceptPrivacyPolicyAlarm1 = getString(R.string.accept_privacy_policy_1)
        val acceptPrivacyPolicyAlarm2 = getString(R.string.accept_privacy_policy_2)
        binding.privacyPolicyTextView.text = TextUtils.join(" ", listOf(acceptPrivacyPolicyAlarm1, acceptPrivacyPolicyAlarm2))

        binding.privacyPolicyTextView.setClickableWord(acceptPrivacyPolicyAlarm2, -1)
        binding.privacyPolicyTextView.setOnClickListener {
            if (binding.privacyPolicyTextView.selectionStart == -1 && binding.privacyPolicyTextView.selectionEnd == -1) {
                presenter.changeCheck(RegulationType.PRIVACY)
            }
        }
        binding.privacyPolicyCheckbox.setOnClickListener {
            presenter.changeCheck(RegulationType.PRIVACY)
        }
        binding.authorizationButton.setOnClickListener {
            presenter.openSignIn()
        }
        binding.nextButton.setOnClickListener {
            presenter.next()
        }
        binding.backImageView.setOnClickListener {
            // Back is delegated to the activity, which decides what the previous step is.
            requireActivity().onBackPressed()
        }
    }

    override fun onDestroyView() {
        // The binding is released before super so nothing keeps the destroyed view hierarchy
        // alive.
        _binding = null
        super.onDestroyView()
    }

    override fun bind(screenNumber: Int) {
        // The next button starts hidden, and only updateInputValid(true) shows it again.
        binding.nextButton.visibility = View.GONE

        binding.titleTextView.text = resources.getString(R.string.welcome)
        binding.subtitleTextView.text = resources.getString(R.string.chose_city_subtitle)

        // Screen numbers of 0 or below count as the opening screen, which offers sign-in and the
        // terms but no back arrow; a value such as 1 takes the else branch and reverses all four
        // visibilities.
        if (screenNumber < 1) {
            val alreadyHasAccount1 = getString(R.string.already_has_account_1)
            val alreadyHasAccount2 = getString(R.string.already_has_account_2)
            val spannable = SpannableString(TextUtils.join("\n", listOf(alreadyHasAccount1, alreadyHasAccount2)))
            // The bold span runs from the end of the first string to the end of the text, so the
            // newline and the second line are bold. With a 10-character first part, the span
            // covers index 10 to the end.
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                alreadyHasAccount1.length,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.authorizationButton.text = spannable
            // The parent must accept FrameLayout.LayoutParams, because these replace the button's
            // existing params.
            binding.authorizationButton.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            binding.authorizationButton.visibility = View.VISIBLE

            binding.backImageView.visibility = View.INVISIBLE

            binding.offerLayout.visibility = View.VISIBLE
            binding.privacyPolicyLayout.visibility = View.VISIBLE
        } else {
            binding.authorizationButton.visibility = View.GONE

            binding.backImageView.visibility = View.VISIBLE

            binding.offerLayout.visibility = View.GONE
            binding.privacyPolicyLayout.visibility = View.GONE
        }
    }

    override fun showRegionSelector(regionNames: List<String>) {
        AlertDialog.Builder(requireContext())
            .setItems(regionNames.toTypedArray()) { _, i ->
                binding.regionEditText.setText(regionNames.getOrNull(i))
                presenter.processRegionSelected(i)
            }
            .show()
    }

    override fun showDialogFragment(dialogFragment: AppCompatDialogFragment) {
        showChildDialogFragment(dialogFragment)
    }

    override fun updateCheckbox(type: RegulationType, checked: Boolean) {
        // Because this when is an expression over the enum, adding a RegulationType fails to
        // compile until a checkbox is mapped here.
        val checkbox = when (type) {
            RegulationType.PRIVACY -> binding.privacyPolicyCheckbox
            RegulationType.OFFER -> binding.offerCheckbox
        }
        checkbox.setImageResource(if (checked) R.drawable.cbx_on_3 else R.drawable.cbx_off_3)
    }

    override fun updateInputValid(isValid: Boolean) {
        binding.nextButton.visibility = if (isValid) View.VISIBLE else View.GONE
    }

    override fun showIntroductionScreen(type: IntroductionType) {
        // When no navigation is found, the call does nothing.
        val introductionNavigation = getIntroductionNavigation(this)
        introductionNavigation?.show(type)
    }

    override fun showNextScreen(selectedScreenGroups: List<String>?) {
        // Screen groups are updated before next() so the navigation advances using the new set.
        getIntroductionNavigation(this)?.updateAvailableScreenGroups(selectedScreenGroups)
        getIntroductionNavigation(this)?.next()
    }

    override fun showConditionsRequired() {
        toast(R.string.login_enter_card_skipping_error)
    }

    override fun showError(message: String?) {
        val dialog = AlertDialog.Builder(requireContext()).create()
        // A null message falls back to the generic connection error text. The OK handler is empty,
        // so the button only closes the dialog.
        dialog.setMessage(message ?: getString(R.string.dialog_message_connection_error))
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.button_ok)) { _, _ -> }
        dialog.show()
    }

    override fun showProgress() {
        // Cancelling the progress dialog clears the presenter's disposables, which drops any
        // request in flight.
        showProgressDialog(requireContext()) {
            presenter.clearDisposables()
        }
    }

    override fun hideProgress() {
        dialog?.dismiss()
    }

    override fun showRetrying(counter: Int) {
        // With no view, nothing is shown and retryingSnackbar keeps its earlier value. The
        // snackbar is indefinite, so it stays until hideRetrying or its cancel action.
        view?.let {
            retryingSnackbar = Snackbar.make(
                it,
                getString(R.string.toast_connection_error_retrying, counter),
                Snackbar.LENGTH_INDEFINITE
            ).apply {
                setAction(R.string.button_cancel) {
                    presenter.clearDisposables()
                }
            }
            retryingSnackbar?.show()
        }
    }

    override fun hideRetrying() {
        // Clearing the reference makes repeated hideRetrying calls harmless.
        retryingSnackbar?.dismiss()
        retryingSnackbar = null
    }
}
