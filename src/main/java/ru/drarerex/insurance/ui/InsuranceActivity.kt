/*
 * Shows an insurance offer screen built from server-provided details: a header image, HTML body
 * text, input fields inflated at runtime, agreement text with a conditions link, and cancel and
 * confirm buttons. The activity is a Moxy view. It passes the service id, field edits, clicks and
 * dialog results to the injected presenter. The presenter calls back into showDetails,
 * showFieldErrors and the other view methods. Each field row is tagged with its field name, which
 * lets later error updates find it. On success the activity returns RESULT_OK with a show_history
 * flag and finishes.
 */
package ru.drarerex.insurance.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import kotlin.math.roundToInt
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.InsuranceDetails
import ru.drarerex.core.model.network.InsuranceField
import ru.drarerex.core.model.network.InsuranceFieldType
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.showDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.listeners.SimpleSourceTextWatcher
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.core_ui.widgets.spans.CustomURLSpan
import ru.drarerex.core_ui.widgets.spans.RoundedBackgroundSpan
import ru.drarerex.insurance.R
import ru.drarerex.insurance.databinding.ActivityInsuranceBinding
import ru.drarerex.insurance.databinding.ItemInsuranceFieldPhoneBinding
import ru.drarerex.insurance.databinding.ItemInsuranceFieldTextBinding
import ru.drarerex.insurance.ui.modal.InsuranceResultDialogFragment
import moxy.MvpAppCompatActivity

class InsuranceActivity: MvpAppCompatActivity(), IInsuranceActivity {

    companion object {
        /**
         * The "service_id" key must match the one onCreate reads back, where a missing extra
         * becomes -1.
         */
        fun makeIntent(context: Context, serviceId: Long): Intent {
            return Intent(context, InsuranceActivity::class.java)
                .putExtra("service_id", serviceId)
        }
    }

    private lateinit var binding: ActivityInsuranceBinding

    /**
     * The presenter is resolved from Koin inside moxyPresenter, so Moxy keeps the same instance
     * across configuration changes.
     */
    private val presenter by moxyPresenter {
        get<InsurancePresenter>()
    }

    /**
     * alphaController is true while the bar has scrolled less than half its range. With
     * totalScrollRange 400, an offset of -150 gives 150 < 200, so the title is white with
     * ic_arrow_left_3; an offset of -250 gives a black title with ic_arrow_left_2.
     */
    private val onAppBarStateChangeListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        val alphaController = abs(verticalOffset) < appBarLayout.totalScrollRange / 2

        val titleTextColor = if (alphaController) Color.WHITE else Color.BLACK
        binding.titleTextView.setTextColor(titleTextColor)

        val iconId = if (alphaController) R.drawable.ic_arrow_left_3 else R.drawable.ic_arrow_left_2
        supportActionBar?.setHomeAsUpIndicator(iconId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInsuranceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The activity is the lifecycle owner, so any fragment result posted under
        // "market_purchase_success" reaches the presenter, including after the activity is
        // recreated.
        supportFragmentManager.setFragmentResultListener("market_purchase_success", this) { requestKey, result ->
            presenter.processDialogResult(requestKey, result)
        }
        // This runs on every creation, including recreation, and always takes the value from the
        // launching intent.
        presenter.serviceId = intent.getLongExtra("service_id", -1)

        initActionBar()
        initAppBar()
        // interceptTrimText styles the trailing trim text that the agreement view appends when its
        // content is shortened.
        binding.agreementTextView.setOnCustomizeSpannable(::interceptTrimText)
        initCancelButton()
        initActionButton()
    }

    override fun onDestroy() {
        // The listener reads binding, so it is detached before the activity goes away.
        binding.appBarLayout.removeOnOffsetChangedListener(onAppBarStateChangeListener)
        super.onDestroy()
    }

    private fun initActionBar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    private fun initAppBar() {
        binding.appBarLayout.addOnOffsetChangedListener(onAppBarStateChangeListener)
    }

    private fun initCancelButton() {
        binding.cancelTextView.setOnClickListener { finish() }
    }

    private fun initActionButton() {
        binding.actionTextView.setOnClickListener { presenter.processActionClick() }
    }

    override fun showDetails(details: InsuranceDetails, inputs: Map<String, String>) {
        binding.titleTextView.text = details.title
        Glide.with(this)
            .load(details.images?.header)
            .into(binding.headerImageView)
        // A null body falls back to an empty string and renders nothing.
        binding.bodyTextView.text = HtmlCompat.fromHtml(details.body ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Rows are rebuilt on each showDetails call, and clearing first prevents duplicate fields.
        binding.fieldsLayout.removeAllViews()
        details.fields?.forEach { field ->
            val input = inputs[field.name]
            // Only PHONE fields use the phone row; every other type goes through the text row.
            if (field.type == InsuranceFieldType.PHONE) {
                addBoundPhoneField(binding.fieldsLayout, field, input)
            } else {
                addBoundTextField(binding.fieldsLayout, field, input)
            }
        }

        binding.agreementTextView.text = HtmlCompat.fromHtml(details.agreement?.text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

        val prefix = details.agreement?.link?.prefix ?: ""
        val text = details.agreement?.link?.text ?: ""
        // The join inserts one space, so the span starts at prefix.length + 1 and only the link
        // text is clickable. For example, "Read" and "terms" give "Read terms", and the span
        // covers 5..10.
        val cta = TextUtils.join(" ", listOf(prefix, text))
        val ctaSpannable = SpannableString(cta).apply {
            setSpan(CustomURLSpan("") { presenter.processConditionsClick() }, prefix.length + 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.conditionsTextView.text = ctaSpannable
        // Without LinkMovementMethod, taps on the span would not trigger its click handler.
        binding.conditionsTextView.movementMethod = LinkMovementMethod.getInstance()

        binding.cancelTextView.text = details.btnCancelLabel
        binding.actionTextView.text = details.btnConfirmLabel
    }

    override fun showActionAvailability(isAvailable: Boolean) {
        // The presenter alone decides whether the confirm button is enabled.
        binding.actionTextView.isEnabled = isAvailable
    }

    /**
     * Each child row comes from addBoundTextField or addBoundPhoneField, so it has an
     * errorTextView, an underlineView and a field-name tag. A field missing from the map is reset
     * to a hidden error and a grey underline. A field with a blank error keeps its message hidden
     * but still gets a red underline.
     */
    override fun showFieldErrors(fieldErrors: Map<String, String>) {
        for (index in 0 until binding.fieldsLayout.childCount) {
            val fieldLayout = binding.fieldsLayout.getChildAt(index)
            val fieldErrorTextView = fieldLayout.findViewById<TextView>(R.id.errorTextView)
            val underlineView = fieldLayout.findViewById<View>(R.id.underlineView)
            val fieldName = fieldLayout.tag as? String
            val fieldError = fieldName?.let { fieldErrors[it] }
            if (fieldError == null) {
                fieldErrorTextView.gone()
                val underlineColor = ContextCompat.getColor(this, R.color.grey_e9eef3)
                underlineView.setBackgroundColor(underlineColor)
            } else {
                fieldErrorTextView.visibility = if (fieldError.isBlank()) View.GONE else View.VISIBLE
                fieldErrorTextView.text = fieldError
                val underlineColor = ContextCompat.getColor(this, R.color.red_fb0164)
                underlineView.setBackgroundColor(underlineColor)
            }
        }
    }

    override fun showError(message: String?) {
        // Toasts are skipped while the presenter reports a restore state for this view. A null
        // message falls back to the connection error string.
        if (!presenter.isInRestoreState(this)) {
            this.toast(message ?: getString(R.string.toast_connection_error))
        }
    }

    override fun openErrorResult(modal: ErrorModal) {
        showDialogFragment(InsuranceResultDialogFragment.newInstance(modal))
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        showDialogFragment(dialogFragment)
    }

    override fun openRegulations(symname: String) {
        showDialogFragment(get<IHelpRouter>().getRegulationsDialogFragment(symname))
    }

    override fun showCompletedSuccessfully(showHistory: Boolean) {
        // The caller reads "show_history" from this result intent.
        setResult(RESULT_OK, Intent().putExtra("show_history", showHistory))
        finish()
    }

    private fun interceptTrimText(ssb: Spannable, trimText: CharSequence) {
        // Both spans cover the last trimText.length characters of ssb. If ssb has length 120 and
        // the trim text has 8 characters, range 112..120 is shrunk to 71.5% and drawn on a rounded
        // blue background.
        ssb.setSpan(RelativeSizeSpan(0.715f), ssb.length - trimText.length, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(RoundedBackgroundSpan(
            backgroundColor = ContextCompat.getColor(this, R.color.blue_f7f9ff),
            textColor = ContextCompat.getColor(this, R.color.grey_707c9b),
            padding = resources.getDimension(R.dimen.size_6).roundToInt(),
            cornerRadius = resources.getDimension(R.dimen.size_4)
        ), ssb.length - trimText.length, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun addBoundTextField(parent: ViewGroup, field: InsuranceField, input: String?) {
        // The row is inflated with attachToParent set to false and added to the parent only once
        // it is fully configured.
        val binding = ItemInsuranceFieldTextBinding.inflate(layoutInflater, parent, false)

        // showFieldErrors uses this tag to match the row to its error.
        binding.root.tag = field.name
        binding.hintTextView.text = field.label
        binding.editText.apply {
            // EMAIL fields get the email-address keyboard variation; all other types get plain
            // text.
            inputType = if (field.type == InsuranceFieldType.EMAIL) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            } else {
                InputType.TYPE_CLASS_TEXT
            }
            // Every row is inflated from the same layout, so the EditTexts share view IDs. If the
            // system restored their state automatically, one field's text could land in the
            // others. Values come from the presenter's inputs instead.
            isSaveEnabled = false
            // Text is set before the watcher is attached, so the restored value is not reported
            // back to the presenter as an edit.
            setText(input)
            addTextChangedListener(SimpleTextWatcher { text -> presenter.processFieldChange(field, text) })
        }

        parent.addView(binding.root)
    }

    private fun addBoundPhoneField(parent: ViewGroup, field: InsuranceField, input: String?) {
        val binding = ItemInsuranceFieldPhoneBinding.inflate(layoutInflater, parent, false)

        binding.root.tag = field.name
        binding.hintTextView.text = field.label
        binding.editText.apply {
            isSaveEnabled = false
            setText(input)
            // The phone watcher reports editText.rawText instead of the displayed text.
            addTextChangedListener(SimpleSourceTextWatcher({ _, editText ->
                presenter.processFieldChange(field, editText.rawText)
            }, binding.editText))
        }

        parent.addView(binding.root)
    }

}
