/*
 * Drives the restaurant booking form as the passive view of a Moxy presenter, which gets the
 * restaurant id and a from-market flag from the fragment arguments. Field clicks, text edits,
 * masked phone input and agreement checkbox taps are forwarded to the presenter. The presenter
 * calls back through the show and open methods to fill fields, open pickers and dialogs, report
 * errors and finish the flow. All view access goes through a binding that exists only between
 * onCreateView and onDestroyView, and listeners added in onViewCreated are removed in
 * onDestroyView.
 */
package ru.drarerex.le_click.ui.booking

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickAgreement
import ru.drarerex.core.model.network.LeClickBookingMetadata
import ru.drarerex.core.model.network.LeClickBookingSuccessModal
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.showChildDialogFragment
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.le_click.R
import ru.drarerex.le_click.databinding.DialogLeClickTimePickerBinding
import ru.drarerex.le_click.databinding.FragmentLeClickBookingBinding
import ru.drarerex.le_click.model.BookingErrorFieldType
import ru.drarerex.le_click.ui.booking_error.LeClickBookingErrorFragment
import ru.drarerex.le_click.ui.booking_success.LeClickBookingSuccessFragment
import ru.drarerex.le_click.ui.le_click.LeClickFragment
import ru.drarerex.le_click.widgets.LeClickCheckBoxView

class LeClickBookingFragment : MvpAppCompatFragment(), ILeClickBookingFragment, IMainSubscreen {

    companion object {
        private const val RESTAURANT_ID_KEY = "restaurant_id"
        private const val FROM_MARKET_KEY = "from_market"

        /**
         * Both values travel in the arguments bundle, so they are restored with the fragment and
         * read again in onCreate before the presenter needs them.
         */
        fun newInstance(id: Long, fromMarket: Boolean = false): LeClickBookingFragment {
            return LeClickBookingFragment().apply {
                val args = Bundle()
                args.putLong(RESTAURANT_ID_KEY, id)
                args.putBoolean(FROM_MARKET_KEY, fromMarket)
                arguments = args
            }
        }
    }

    private var _binding: FragmentLeClickBookingBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so presenter callbacks must only
     * arrive while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Recreated on every onViewCreated because the mask listener is tied to the current phone
     * field instance.
     */
    private var phoneChangedListener: MaskedTextChangedListener? = null
    private var phoneValueListener: MaskedTextChangedListener.ValueListener? = null

    private val presenter by moxyPresenter { get<LeClickBookingPresenter>() }

    private val helpRouter: IHelpRouter by inject()

    /**
     * Created once per fragment instance, so the same object can be added in onViewCreated and
     * removed in onDestroyView. This stops listeners from stacking when the view is recreated.
     */
    private val nameTextChangedListener = SimpleTextWatcher {
        presenter.processNameChange(it)
    }
    private val commentTextChangedListener = SimpleTextWatcher {
        presenter.processCommentChange(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 is the default for a missing key and is turned into null, so a missing id and missing
        // arguments both leave restaurantId null.
        presenter.restaurantId = arguments?.getLong(RESTAURANT_ID_KEY, -1L)?.takeIf { it != -1L }
        // Comparing with true turns missing arguments (a null result) into false.
        presenter.fromMarket = arguments?.getBoolean(FROM_MARKET_KEY) == true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentLeClickBookingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Listeners are detached before _binding is cleared, because touching binding afterwards
        // would throw.
        with(binding) {
            phoneEditText.removeTextChangedListener(phoneChangedListener)
            phoneEditText.setOnFocusChangeListener(null)
            phoneValueListener = null

            nameEditText.removeTextChangedListener(nameTextChangedListener)
            requirementsEditText.removeTextChangedListener(commentTextChangedListener)
        }
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            backButton.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            dateEditText.setOnClickListener { presenter.processDateClick() }
            timeEditText.setOnClickListener { presenter.processTimeClick() }
            guestsCountEditText.setOnClickListener { presenter.processGuestCountClick() }

            // Stays disabled until the presenter enables it through showActionAvailability.
            actionButton.isEnabled = false
            actionButton.setOnClickListener { presenter.processActionClick() }

            nameEditText.addTextChangedListener(nameTextChangedListener)
            requirementsEditText.addTextChangedListener(commentTextChangedListener)
            phoneValueListener = object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    maskFilled: Boolean,
                    extractedValue: String,
                    formattedValue: String,
                    tailPlaceholder: String,
                ) {
                    // extractedValue holds only the characters typed into the bracketed mask
                    // slots. For example, the shown text "+7 (912) 345 67 89" yields "9123456789"
                    // without the prefix or separators.
                    presenter.processNumberChange(extractedValue)
                }
            }

            // Each bracket group accepts digits only. Autoskip lets the fixed characters between
            // groups be passed over while typing.
            phoneChangedListener = MaskedTextChangedListener(
                "+7 ([000]) [000] [00] [00]",
                autoskip = true,
                field = phoneEditText,
                valueListener = phoneValueListener,
            )
            phoneEditText.addTextChangedListener(phoneChangedListener)
            // The mask listener also takes focus events, so it replaces any plain focus listener
            // on this field.
            phoneEditText.onFocusChangeListener = phoneChangedListener
        }
        presenter.log()
    }

    /**
     * Setting a value from the presenter also clears that field's validation error, so an old
     * error does not remain after a fix.
     */
    override fun showDate(date: String) {
        with(binding) {
            dateEditText.setText(date)
            dateInputLayout.error = null
        }
    }

    override fun showTime(time: String) {
        with(binding) {
            timeEditText.setText(time)
            timeInputLayout.error = null
        }
    }

    override fun showGuestCount(count: String) {
        with(binding) {
            guestsCountEditText.setText(count)
            guestsCountInputLayout.error = null
        }
    }

    override fun openDatePicker(
        calendarMinDate: Calendar,
        calendarMaxDate: Calendar,
        includedDays: List<Int>,
    ) {
        // The dialog reports the month as zero-based, as Calendar does, and it is passed to the
        // presenter unchanged.
        val datePicker = DatePickerDialog.newInstance { _, year, monthOfYear, dayOfMonth ->
            presenter.processSelectedDate(year, monthOfYear, dayOfMonth)
        }

        datePicker.minDate = calendarMinDate
        datePicker.maxDate = calendarMaxDate
        // Disable every day in the range whose weekday is not among the included days
        while (calendarMinDate.before(calendarMaxDate)) {
            if (!includedDays.contains(calendarMinDate[Calendar.DAY_OF_WEEK])) {
                datePicker.disabledDays = arrayOf(calendarMinDate)
            }
            calendarMinDate.add(Calendar.DAY_OF_MONTH, 1)
        }
        showParentDialogFragment(datePicker)
    }

    override fun openTimePicker(data: List<String>) {
        // The dialog view is inflated against binding.root only for layout params. attachToRoot is
        // false, so the view is not added to the fragment.
        val dialogBinding = DialogLeClickTimePickerBinding.inflate(
            LayoutInflater.from(context), binding.root, false
        )

        val picker = AlertDialog.Builder(requireContext()).create()
        // The picker works on indexes 0..lastIndex and shows the strings from data. On confirm,
        // the chosen index is mapped back to its string, e.g. index 2 of ["18:00","18:30","19:00"]
        // sends "19:00".
        dialogBinding.numberPicker.apply {
            minValue = 0
            maxValue = data.lastIndex
            displayedValues = data.toTypedArray()
        }
        picker.setButton(
            AlertDialog.BUTTON_POSITIVE,
            requireContext().getString(R.string.button_choose)
        ) { _, _ ->
            presenter.processSelectedTime(data[dialogBinding.numberPicker.value])
        }
        picker.setView(dialogBinding.root)

        // AlertDialog creates its buttons only when shown, so getButton must come after show() to
        // return a button to style.
        picker.show()

        picker.getButton(AlertDialog.BUTTON_POSITIVE).apply {
            setTextColor(ContextCompat.getColor(context, R.color.purple_5725BF))
            isAllCaps = false
        }
    }

    /**
     * Reuses the time picker layout, but without displayed values, so the number shown is the
     * number sent to the presenter, from 1 to 100.
     */
    override fun openGuestsCountPicker() {
        val dialogBinding = DialogLeClickTimePickerBinding.inflate(
            LayoutInflater.from(context), binding.root, false
        )

        val picker = AlertDialog.Builder(requireContext()).create()
        dialogBinding.numberPicker.apply {
            minValue = 1
            maxValue = 100
        }
        picker.setButton(
            AlertDialog.BUTTON_POSITIVE,
            requireContext().getString(R.string.button_choose)
        ) { _, _ ->
            presenter.processGuestCount(dialogBinding.numberPicker.value)
        }
        picker.setView(dialogBinding.root)

        picker.show()

        picker.getButton(AlertDialog.BUTTON_POSITIVE).apply {
            setTextColor(ContextCompat.getColor(context, R.color.purple_5725BF))
            isAllCaps = false
        }
    }

    override fun showName(name: String) {
        binding.nameEditText.setText(name)
    }

    override fun showPhone(phone: String) {
        binding.phoneEditText.setText(phone)
    }

    /**
     * checkBoxes maps an agreement name to its checked state. Agreement views are removed before
     * being rebuilt, so calling this again does not duplicate them.
     */
    override fun showMetadata(
        data: LeClickBookingMetadata,
        checkBoxes: Map<String, Int>,
    ) {
        with(binding) {
            titleTextView.text = data.restaurant?.name.orEmpty()
            addressTextView.text = data.restaurant?.address.orEmpty()
            Glide.with(requireContext())
                .load(data.restaurant?.image)
                .centerCrop()
                .into(imageView)
            data.placeholders?.guests_count

            // A null placeholder gives a null text, which leaves the guest field empty.
            guestsCountEditText.setText(data.placeholders?.guests_count?.toString())

            agreementContainer.removeAllViews()
            data.agreements?.forEach { item ->
                addBoundShortInfoItem(agreementContainer, item, checkBoxes)
            }
        }

        // Runs after the bindings are filled and sets the required-field note each time metadata
        // arrives.
        setRequiredFieldSpan()
    }

    override fun showActionAvailability(isAvailable: Boolean) {
        binding.actionButton.isEnabled = isAvailable
    }

    /**
     * The button is disabled while the request runs to block repeated submits. hideProgress puts
     * back the confirm label in place of the spinner.
     */
    override fun showActionProgress(isInProgress: Boolean) {
        binding.actionButton.isEnabled = !isInProgress
        if (isInProgress) {
            binding.actionButton.showProgress { progressColor = Color.WHITE }
        } else {
            binding.actionButton.hideProgress(R.string.le_click_booking_confirm)
        }
    }

    /**
     * All errors are cleared first, so fields missing from the new map lose their old message.
     * Keys that match no field type are ignored, and a date-time error is shown on both the date
     * and the time fields.
     */
    override fun showFieldErrors(fieldErrors: Map<String, String>) {
        clearErrors()
        fieldErrors.keys.forEach {
            when (it) {
                BookingErrorFieldType.NAME.type -> binding.nameInputLayout.error = fieldErrors[it]
                BookingErrorFieldType.GUEST_COUNT.type -> binding.guestsCountInputLayout.error = fieldErrors[it]
                BookingErrorFieldType.PHONE.type -> binding.phoneInputLayout.error = fieldErrors[it]
                BookingErrorFieldType.COMMENT.type -> binding.requirementsInputLayout.error = fieldErrors[it]
                BookingErrorFieldType.DTIME.type -> {
                    binding.dateInputLayout.error = fieldErrors[it]
                    binding.timeInputLayout.error = fieldErrors[it]
                }
            }
        }
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun openErrorResultModal(modal: ResultModal) {
        showChildDialogFragment(LeClickBookingErrorFragment.newInstance(modal))
    }

    /**
     * The success dialog is shown through the parent before this screen is left. From the market
     * the user goes back one step; otherwise main navigation clears the stack down to
     * LeClickFragment.
     */
    override fun openSuccessResultModal(modal: LeClickBookingSuccessModal, fromMarket: Boolean) {
        showParentDialogFragment(LeClickBookingSuccessFragment.newInstance(modal, fromMarket))

        if (fromMarket) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        } else {
            getMainNavigation(this)?.onNavigationAction(
                MainNavigationAction.ClearTo(LeClickFragment::class.java)
            )
        }
    }

    override fun openRegulations(symName: String) {
        val dialogFragment = helpRouter.getRegulationsDialogFragment(symName)
        showParentDialogFragment(dialogFragment)
    }

    override fun openLinkInBrowser(link: String) {
        startBrowserActivity(link)
    }

    /**
     * Each agreement becomes a checkbox row whose clicks carry the agreement item back to the
     * presenter.
     */
    private fun addBoundShortInfoItem(
        container: ViewGroup,
        item: LeClickAgreement,
        checkBox: Map<String, Int>,
    ) {
        val view = LeClickCheckBoxView(requireContext()).apply {
            onCheckBoxClick = { isChecked ->
                presenter.processCheckBoxClick(item, isChecked)
            }
            onLinkClick = { name ->
                presenter.processLinkClick(item, name)
            }
            setName(item.body.orEmpty())

            // Agreements without a name have no key in the state map, so they show as text only. A
            // named agreement missing from the map gets state 0.
            if (item.name == null) {
                setCheckBoxVisibility(false)
            } else {
                isChecked(checkBox[item.name] ?: 0)
            }
        }
        container.addView(view)
    }

    private fun clearErrors() {
        with(binding) {
            nameInputLayout.error = null
            guestsCountInputLayout.error = null
            phoneInputLayout.error = null
            requirementsInputLayout.error = null
            dateInputLayout.error = null
            timeInputLayout.error = null
        }
    }

    /**
     * Only characters 0 and 1 of the string are colored, because the span end index is exclusive.
     */
    private fun setRequiredFieldSpan() {
        val asteriskText = SpannableString(getString(R.string.le_click_booking_required_field))
        asteriskText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.grey_9ba3b9)),
            0,
            2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        binding.requiredFieldTextView.text = asteriskText
    }

}
