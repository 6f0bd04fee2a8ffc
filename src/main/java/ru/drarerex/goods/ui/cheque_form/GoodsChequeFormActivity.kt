/*
 * Renders a receipt form that the server describes, sends each user action to a Moxy presenter,
 * and shows the presenter's loading states. onCreate hands the "token" extra to the presenter and
 * wires the buttons, the retry action and the "goods_result" fragment results. showMetadata
 * rebuilds every field row from the form description. It prefills each row from maps keyed by
 * field name, and each date, time or text change is reported back to the presenter per field.
 * showSuccess returns RESULT_OK to the caller and closes the screen, and makeIntent builds the
 * launch intent.
 */
package ru.drarerex.goods.ui.cheque_form

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.GoodsChequeFormField
import ru.drarerex.core.model.network.GoodsChequeFormFieldType
import ru.drarerex.core.model.network.GoodsScannerMetadata
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.ActivityGoodsChequeFormBinding
import ru.drarerex.goods.databinding.ItemGoodsChequeFormDtimeBinding
import ru.drarerex.goods.databinding.ItemGoodsChequeFormTextBinding
import java.util.Calendar

internal class GoodsChequeFormActivity : MvpAppCompatActivity(), IGoodsChequeFormActivity {

    private lateinit var binding: ActivityGoodsChequeFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoodsChequeFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The token is null when makeIntent was called without one.
        presenter.token = intent.getStringExtra("token")
        setSupportActionBarToActivity(binding.toolbar)
        binding.exampleImageView.setOnClickListener { presenter.processExampleClick() }
        binding.completeButton.setOnClickListener { presenter.processCompleteClick() }
        binding.metadataStateView.onRetryClick = presenter::processRetryClick
        // Results that dialog fragments post under "goods_result" reach the presenter, but only
        // while this activity is at least started.
        supportFragmentManager.setFragmentResultListener("goods_result",
            this) { requestKey: String, result: Bundle ->
            presenter.processDialogResult(requestKey, result)
        }
    }

    override fun showActionAvailability(isAvailable: Boolean) {
        binding.completeButton.isEnabled = isAvailable
    }

    override fun showChequeFormSendingState(
        loadingState: LoadingState,
        showErrorMessage: Boolean,
        errorMessage: String?,
    ) {
        // Only LOADING shows progress, while NONE and ERROR both show the idle state. A send error
        // is reported by toast instead.
        binding.actionStateView.state = (
            when (loadingState) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )
        // Moxy replays view commands when the view re-attaches, and this check keeps a restored
        // ERROR from showing the toast again. A null message falls back to the generic
        // connection-error string.
        if (!presenter.isInRestoreState(this) && loadingState == LoadingState.ERROR && showErrorMessage) {
            toast(errorMessage ?: getString(R.string.toast_connection_error))
        }
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        showDialogFragment(dialogFragment)
    }

    override fun showMetadata(
        metadata: GoodsScannerMetadata,
        dateInputs: Map<String, Triple<Int, Int, Int>>,
        timeInputs: Map<String, Pair<Int, Int>>,
        textInputs: Map<String, String>,
    ) {
        val chequeForm = metadata.chequeForm
        setTitle(chequeForm?.title)
        // Each call rebuilds the form from scratch, so calling it again does not duplicate rows.
        binding.fieldsContainer.removeAllViews()
        // A null form or a null field list leaves the container empty. Any field type other than
        // DATE_TIME, FLOAT or NUMBER becomes a plain text row.
        chequeForm?.fields?.forEach {
            when (it.type) {
                GoodsChequeFormFieldType.DATE_TIME -> addBoundDateTimeField(binding.fieldsContainer,
                    it,
                    dateInputs,
                    timeInputs)
                GoodsChequeFormFieldType.FLOAT -> addBoundFloatField(binding.fieldsContainer,
                    it,
                    textInputs)
                GoodsChequeFormFieldType.NUMBER -> addBoundNumberField(binding.fieldsContainer,
                    it,
                    textInputs)
                else -> addBoundTextField(binding.fieldsContainer, it, textInputs)
            }
        }
        Glide.with(this)
            .load(chequeForm?.chequeExampleIcon)
            .into(binding.exampleImageView)
        binding.completeButton.text = chequeForm?.btnLabel
    }

    private fun addBoundDateTimeField(
        container: ViewGroup,
        field: GoodsChequeFormField,
        dateInputs: Map<String, Triple<Int, Int, Int>>,
        timeInputs: Map<String, Pair<Int, Int>>,
    ) {
        val epv = ItemGoodsChequeFormDtimeBinding.inflate(layoutInflater, container, false)
        epv.dateInputLayout.hint = field.label
        // A field without a name is never prefilled.
        val date = field.name?.let { dateInputs[it] }
        if (date != null) {
            setFormattedDate(epv.dateEditText, date.first, date.second, date.third)
        }
        val onDateSetListener =
            DatePickerDialog.OnDateSetListener { datePicker: DatePicker?, year: Int, month: Int, day: Int ->
                setFormattedDate(epv.dateEditText, year, month, day)
                presenter.processDateFieldInput(field, year, month, day)
            }
        // The picker always opens at today's date, even when a value was already chosen.
        epv.dateEditText.setOnClickListener {
            val calendar = Calendar.getInstance()
            DatePickerDialog(this,
                onDateSetListener,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]).show()
        }
        // The time half of the row takes its hint from label2.
        epv.timeInputLayout.hint = field.label2
        val time = field.name?.let { timeInputs[it] }
        if (time != null) {
            setFormattedTime(epv.timeEditText, time.first, time.second)
        }
        val onTimeSetListener =
            TimePickerDialog.OnTimeSetListener { timePicker: TimePicker?, hour: Int, minute: Int ->
                setFormattedTime(epv.timeEditText, hour, minute)
                presenter.processTimeFieldInput(field, hour, minute)
            }
        epv.timeEditText.setOnClickListener {
            val calendar = Calendar.getInstance()
            TimePickerDialog(this,
                onTimeSetListener,
                calendar[Calendar.HOUR_OF_DAY],
                calendar[Calendar.MINUTE],
                true).show()
        }
        container.addView(epv.root)
    }

    private fun addBoundFloatField(
        container: ViewGroup,
        field: GoodsChequeFormField,
        textInputs: Map<String, String>,
    ) {
        val epv = ItemGoodsChequeFormTextBinding.inflate(layoutInflater, container, false)
        epv.templateInputLayout.hint = field.label
        // Allows digits and one decimal separator, but no sign.
        epv.templateEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // The prefill happens before the watcher is attached, so restoring a value is not reported
        // to the presenter as new input.
        epv.templateEditText.setText(field.name?.let { textInputs[it] })
        // Every edit, including clearing the field, sends the current text so the presenter keeps
        // the latest value for this field.
        epv.templateEditText.addTextChangedListener(SimpleTextWatcher { text: String? ->
            presenter.processTextFieldInput(
                field,
                text!!)
        })
        container.addView(epv.root)
    }

    private fun addBoundNumberField(
        container: ViewGroup,
        field: GoodsChequeFormField,
        textInputs: Map<String, String>,
    ) {
        val epv = ItemGoodsChequeFormTextBinding.inflate(layoutInflater, container, false)
        epv.templateInputLayout.hint = field.label
        // Digits only, with no decimal separator and no sign.
        epv.templateEditText.inputType = InputType.TYPE_CLASS_NUMBER
        epv.templateEditText.setText(field.name?.let { textInputs[it] })
        epv.templateEditText.addTextChangedListener(SimpleTextWatcher { text: String? ->
            presenter.processTextFieldInput(
                field,
                text!!)
        })
        container.addView(epv.root)
    }

    private fun addBoundTextField(
        container: ViewGroup,
        field: GoodsChequeFormField,
        textInputs: Map<String, String>,
    ) {
        val epv = ItemGoodsChequeFormTextBinding.inflate(layoutInflater, container, false)
        epv.templateInputLayout.hint = field.label
        // Free text, used for every type not handled above.
        epv.templateEditText.inputType = InputType.TYPE_CLASS_TEXT
        epv.templateEditText.setText(field.name?.let { textInputs[it] })
        epv.templateEditText.addTextChangedListener(SimpleTextWatcher { text: String? ->
            presenter.processTextFieldInput(
                field,
                text!!)
        })
        container.addView(epv.root)
    }

    override fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?) {
        // The error text is set even when the state is not ERROR. The when below lists every
        // LoadingState value without an else, so adding a value to the enum forces an update here.
        binding.metadataStateView.errorText = errorMessage
        binding.metadataStateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun showSuccess() {
        // The result carries no data; RESULT_OK alone signals that the form was sent.
        setResult(RESULT_OK)
        finish()
    }

    private fun setFormattedDate(editText: EditText, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        // This is set(year, month, day), and the month is zero-based, so (y, 0, 5) means 5
        // January. The time of day stays at the current moment.
        calendar[year, month] = day
        editText.setText(calendar.format(DatePattern.PATTERN_16))
    }

    private fun setFormattedTime(editText: EditText, hours: Int, minutes: Int) {
        val calendar = Calendar.getInstance()
        // Only hour and minute are replaced, so the date part stays today's.
        calendar[Calendar.HOUR_OF_DAY] = hours
        calendar[Calendar.MINUTE] = minutes
        editText.setText(calendar.format(DatePattern.PATTERN_4))
    }

    /**
     * The presenter comes from Koin, and moxyPresenter keeps it across configuration changes. It
     * is created on first access.
     */
    private val presenter by moxyPresenter {
        get<GoodsChequeFormPresenter>()
    }

    companion object {

        /**
         * The token is stored under the same key that onCreate reads; it defaults to null.
         */
        fun makeIntent(context: Context, token: String? = null): Intent {
            return Intent(context, GoodsChequeFormActivity::class.java).also {
                it.putExtra("token", token)
            }
        }
    }
}
