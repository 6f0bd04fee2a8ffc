/*
 * Hosts the sign-up profile form of the introduction flow and forwards each user action to an
 * injected presenter, which answers through the view methods here. The arguments set in
 * newInstance are read by the presenter's onExtras under the same keys. The birthday picker's
 * choice comes back as a fragment result under "date_picker". The view binding exists from
 * onCreateView to onDestroyView, and the view callbacks use it unchecked in between. While the
 * screen is resumed, the sign-up reminder alarm is stopped and the stored last-visit data cleared;
 * pausing restarts the alarm.
 */
package com.miletra.gorod.ui.introduction.profile_info

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResultListener
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentProfileInfoBinding
import com.miletra.gorod.ui.common.HoloDatePickerDialog
import com.miletra.gorod.ui.introduction.IIntroductionSubscreen
import com.miletra.gorod.widgets.IDialog
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.Gender
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.utils.showParentDialogFragment
import java.util.Calendar

class ProfileInfoFragment : BaseFragment<IProfileInfoFragment>(), IProfileInfoFragment,
        IIntroductionSubscreen,
        IDialog {

    companion object {
        /**
         * Keys must match those read in ProfileInfoPresenter.onExtras; an unknown key falls back
         * to screen 0, not skippable and not finishing.
         */
        fun newInstance(numberScreen: Int, isSkippable: Boolean, isFinish: Boolean): ProfileInfoFragment {
            val fragment = ProfileInfoFragment()
            val args = Bundle()
            args.putInt("screen_number", numberScreen)
            args.putBoolean("skippable", isSkippable)
            args.putBoolean("finish", isFinish)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Resolved lazily from Koin the first time it is used.
     */
    private val presenter by inject<ProfileInfoPresenter>()

    private var binding: FragmentProfileInfoBinding? = null

    override fun getMvpPresenter() = presenter
    override fun getMvpView() = this

    /**
     * Progress dialog held for the IDialog contract; hideProgress dismisses whatever is stored
     * here.
     */
    override var dialog: AlertDialog? = null

    /**
     * Kept so hideRetrying can dismiss the indefinite snackbar from the latest showRetrying.
     */
    private var retryingSnackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter ignores other keys and reads the chosen Calendar from the "date" entry.
        setFragmentResultListener("date_picker") { requestKey, result ->
            presenter.processDialogResult(requestKey, result)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentProfileInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.birthdayTextView.setOnClickListener { presenter.openBirthdayPicker() }
        binding!!.backImageView.setOnClickListener { requireActivity().onBackPressed() }
        binding!!.manCheckbox.setOnClickListener { presenter.selectGender(gender = Gender.MALE) }
        binding!!.womanCheckbox.setOnClickListener { presenter.selectGender(gender = Gender.FEMALE) }
        // Text is passed as typed; the presenter decides which fields are required.
        binding!!.nextButton.setOnClickListener {
            presenter.next(
                binding!!.surnameEditText.text.toString(),
                binding!!.nameEditText.text.toString(),
                binding!!.patronymicEditText.text.toString(),
                binding!!.emailEditText.text.toString()
            )
        }
        // With no navigation host found, skip does nothing.
        binding!!.skipButton.setOnClickListener { getIntroductionNavigation(this@ProfileInfoFragment)?.skip() }
    }

    override fun onResume() {
        super.onResume()

        // Entering the form cancels the reminder alarm and resets the stored last visit time and
        // push count to zero.
        presenter.run {
            stopSignUpNotification(requireContext())
            deleteLastScreen()
        }
    }

    override fun onPause() {
        // Leaving the form before finishing it schedules the sign-up reminder again.
        presenter.startSignUpNotification(requireContext())

        view?.hideKeyboard()

        super.onPause()
    }

    override fun onDestroyView() {
        // After this point, any binding!! access throws, so callbacks must not arrive once the
        // view is gone.
        binding = null

        super.onDestroyView()
    }

    override fun bind(screenNumber: Int, isSkippable: Boolean, isFinish: Boolean) {
        // Screen 0 hides back but keeps its space with INVISIBLE, while skip uses GONE and
        // collapses.
        binding!!.backImageView.visibility = if (screenNumber > 0) View.VISIBLE else View.INVISIBLE
        binding!!.skipButton.visibility = if (isSkippable) View.VISIBLE else View.GONE
    }

    override fun showNextScreen() {
        getIntroductionNavigation(this@ProfileInfoFragment)?.next()
    }

    override fun showBirthdayDialogFragment(calendar: Calendar?) {
        // The calendar is null until a date has been picked.
        showParentDialogFragment(HoloDatePickerDialog.newInstance(calendar))
    }

    override fun updateBirthday(birthday: String) {
        binding!!.birthdayTextView.text = birthday
    }

    override fun updateGender(gender: Gender) {
        // Both enum values are covered, and the images are swapped so that exactly one checkbox
        // shows as on.
        when (gender) {
            Gender.MALE -> {
                binding!!.manCheckbox.setImageResource(R.drawable.cbx_on_1)
                binding!!.womanCheckbox.setImageResource(R.drawable.cbx_off_1)
            }
            Gender.FEMALE -> {
                binding!!.manCheckbox.setImageResource(R.drawable.cbx_off_1)
                binding!!.womanCheckbox.setImageResource(R.drawable.cbx_on_1)
            }
        }
    }

    override fun showValidationError() {
        showError(getString(R.string.fill_all_fields))
    }

    override fun showError(text: String?) {
        // This dialog is local and never stored in the dialog field, so hideProgress does not
        // close it.
        val dialog = AlertDialog.Builder(requireContext()).create()
        // A null text falls back to the generic connection error message.
        dialog.setMessage(text ?: getString(R.string.dialog_message_connection_error))
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.button_ok)) { _, _ -> }
        dialog.show()
    }

    override fun showRetrying(counter: Int) {
        view?.let {
            // The counter is formatted into the message, and the snackbar stays until hidden or
            // cancelled.
            retryingSnackbar = Snackbar.make(it, getString(R.string.toast_connection_error_retrying, counter), Snackbar.LENGTH_INDEFINITE)
            // Cancelling clears the presenter's disposables, which drops the pending request.
            retryingSnackbar!!.setAction(R.string.button_cancel) { presenter.clearDisposables() }
            retryingSnackbar!!.show()
        }
    }

    override fun hideRetrying() {
        retryingSnackbar?.dismiss()
        retryingSnackbar = null
    }

    override fun showProgress() {
        // Cancelling the progress dialog also clears the presenter's disposables.
        showProgressDialog(requireContext()) { presenter.clearDisposables() }
    }

    override fun hideProgress() {
        dialog?.dismiss()
    }
}
