/*
 * Drives a top-up screen where the user enters a phone number and splits an amount between rubles
 * and bonuses, acting as the passive view for MonetaPresenter. Edits and clicks go from text
 * watchers and listeners into presenter calls, and the presenter answers through the
 * IMonetaActivity callbacks below, which redraw the form. showInfo puts the form into an editable
 * state, while showFormCheck locks the inputs and switches the button to confirmation. Progress,
 * error and availability callbacks switch overlays and the action button between those states, and
 * showBuyingSuccess returns the result to the caller and closes the screen.
 */
package ru.drarerex.moneta.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment

import br.com.sapereaude.maskedEditText.MaskedEditText

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import org.koin.android.ext.android.inject

import ru.drarerex.core.model.network.BuyProductModal
import ru.drarerex.core.model.network.MonetaCheckModal
import ru.drarerex.core.model.network.MonetaDetails
import ru.drarerex.core_ui.ui.base.BaseActivity
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.showDialogFragment
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.LinkTransformationMethod
import ru.drarerex.core_ui.widgets.listeners.SimpleSourceTextWatcher
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.core_ui.widgets.spans.CustomURLSpan
import ru.drarerex.moneta.R
import ru.drarerex.moneta.databinding.ActivityMonetaBinding

class MonetaActivity : BaseActivity<IMonetaActivity>(), IMonetaActivity {

    /**
     * Injected lazily through Koin and handed to the base class through getMvpPresenter.
     */
    private val presenter: MonetaPresenter by inject()
    private lateinit var binding: ActivityMonetaBinding

    /**
     * The watchers are kept in fields so showBonuses and showRubles can detach them around
     * programmatic setText, and so onDestroy can remove them. They stay null until initView runs.
     */
    private var phoneTextWatcher: SimpleSourceTextWatcher<MaskedEditText>? = null
    private var rublesTextWatcher: SimpleTextWatcher? = null
    private var bonusesTextWatcher: SimpleTextWatcher? = null

    companion object {
        /**
         * The same "product_id" key is written back into the result Intent by showBuyingSuccess,
         * so the caller can match the result to the product it opened.
         */
        fun makeIntent(context: Context, productId: Long): Intent {
            return Intent(context, MonetaActivity::class.java).putExtra("product_id", productId)
        }
    }

    override fun getMvpView() = this

    override fun getMvpPresenter() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initView reads binding, so it relies on onViewCreated having inflated the layout before
        // super.onCreate returns. Running it earlier would throw on the uninitialized lateinit.
        initView()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding = ActivityMonetaBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initView() {
        setSupportActionBar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.titleTextView.setText(R.string.moneta_title)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Passes the masked field's rawText rather than its displayed text. Each edit hides the
        // phone error message but leaves the red tint, which only a focus change resets.
        phoneTextWatcher = SimpleSourceTextWatcher<MaskedEditText>({ _, view ->
            binding.phoneErrorTextView.gone()
            presenter.processPhoneInput(view.rawText)
        }, binding.phoneEditText)
        binding.phoneEditText.addTextChangedListener(phoneTextWatcher)
        binding.phoneEditText.onFocusChangeListener = View.OnFocusChangeListener(::onPhoneFocusChange)

        // Rubles and bonuses share one error line, so typing in either field clears the balance
        // error.
        rublesTextWatcher = SimpleTextWatcher {
            binding.balanceErrorTextView.gone()
            presenter.processRublesInput(it)
        }
        binding.moneyEditText.addTextChangedListener(rublesTextWatcher)
        binding.moneyEditText.onFocusChangeListener = View.OnFocusChangeListener(::onBalanceFocusChange)

        bonusesTextWatcher = SimpleTextWatcher {
            binding.balanceErrorTextView.gone()
            presenter.processBonusesInput(it)
        }
        binding.bonusesEditText.addTextChangedListener(bonusesTextWatcher)
        binding.bonusesEditText.onFocusChangeListener = View.OnFocusChangeListener(::onBalanceFocusChange)

        binding.cancelTextView.setOnClickListener {
            onBackPressed()
        }

        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }
    }

    /**
     * Tints the indicator yellow while the field is focused and grey otherwise. This also
     * overwrites a red tint set by showPhoneError.
     */
    private fun onPhoneFocusChange(v: View, hasFocus: Boolean) {
        binding.phoneStateView.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                if (hasFocus) {
                    R.color.yellow_ffe249
                } else {
                    R.color.grey_e9eef3
                }
            )
        )
    }

    /**
     * Shared by both balance fields, so moving focus between rubles and bonuses leaves the
     * indicator yellow, and any red error tint is replaced.
     */
    private fun onBalanceFocusChange(v: View, hasFocus: Boolean) {
        binding.balanceStateView.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                if (hasFocus) {
                    R.color.yellow_ffe249
                } else {
                    R.color.grey_e9eef3
                }
            )
        )
    }

    override fun showDialog(fragment: DialogFragment) {
        // Hides the full-screen progress overlay first so it does not stay up behind the dialog.
        binding.progressLayout.root.gone()
        showDialogFragment(fragment)
    }

    override fun onDestroy() {
        // Detaches all three watchers before super.onDestroy, so later text changes in these
        // fields no longer reach the presenter.
        binding.phoneEditText.removeTextChangedListener(phoneTextWatcher)
        binding.moneyEditText.removeTextChangedListener(rublesTextWatcher)
        binding.bonusesEditText.removeTextChangedListener(bonusesTextWatcher)
        super.onDestroy()
    }

    override fun showProgress() {
        // Hides the keyboard, then shows the overlay. showInfo, showFormCheck, showDialog, both
        // field-error callbacks and showError hide it again.
        binding.root.hideKeyboard()
        binding.progressLayout.root.visible()
    }

    override fun showBonusesProgress() {
        // Swaps the bonuses field for a spinner. showBonuses reverses this swap.
        binding.bonusesProgressBar.visible()
        binding.bonusesEditText.invisible()
    }

    override fun showRublesProgress() {
        binding.moneyProgressBar.visible()
        binding.moneyEditText.invisible()
    }

    override fun showBonuses(value: Int) {
        binding.bonusesProgressBar.gone()
        binding.bonusesEditText.visible()
        // The watcher is detached around setText so a value the presenter computed is not fed back
        // into processBonusesInput as if it were typed. For example, if rubles input leads to
        // showBonuses(150), then without the detach "150" would re-enter the presenter as bonuses
        // input.
        bonusesTextWatcher?.let {
            binding.bonusesEditText.removeTextChangedListener(it)
        }
        binding.bonusesEditText.setText(value.toString())
        bonusesTextWatcher?.let {
            binding.bonusesEditText.addTextChangedListener(it)
        }
    }

    override fun showRubles(value: Int) {
        binding.moneyProgressBar.gone()
        binding.moneyEditText.visible()
        // Same detach-and-reattach as in showBonuses, keeping programmatic amounts out of
        // processRublesInput.
        rublesTextWatcher?.let {
            binding.moneyEditText.removeTextChangedListener(it)
        }
        binding.moneyEditText.setText(value.toString())
        rublesTextWatcher?.let {
            binding.moneyEditText.addTextChangedListener(it)
        }
    }

    override fun showInfo(modal: MonetaDetails) {
        // Sets the editable state: fields enabled, hints black, state indicators shown, background
        // overlays hidden and the replenish label on the button. The agreement views are not made
        // visible here.
        binding.progressLayout.root.gone()

        // Status dependent
        binding.conditionsTextView.visible()
        binding.phoneEditText.isEnabled = true
        binding.moneyEditText.isEnabled = true
        binding.bonusesEditText.isEnabled = true
        binding.actionButton.setText(R.string.moneta_button_replenish)

        binding.phoneHintTextView.setTextColor(Color.BLACK)
        binding.moneyHintTextView.setTextColor(Color.BLACK)
        binding.bonusesHintTextView.setTextColor(Color.BLACK)

        binding.phoneStateView.visible()
        binding.balanceStateView.visible()

        binding.phoneBgView.invisible()
        binding.moneyBgView.invisible()
        binding.bonusesBgView.invisible()

        Glide.with(this)
            .load(modal.images?.mobile?.modal)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.logoImageView)
        binding.screenTitleTextView.text = modal.title
        binding.screenSubtitleTextView.text =
            HtmlCompat.fromHtml(modal.body.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The phone watcher stays attached at this point, so setting the stored phone also
        // triggers processPhoneInput.
        binding.phoneEditText.setText(modal.phone)
        // A missing bonuses value or amount is shown as 0.
        showBonuses(modal.bonuses ?: 0)
        showRubles(modal.amount ?: 0)

        // Last character of the hint is highlighted in red
        val hintBuilder = SpannableStringBuilder(getString(R.string.moneta_hint_bonuses))
        // The span covers only the final index; for a 10-character hint it runs from 9 to 10. An
        // empty resource string would give a start of -1, which setSpan rejects with an exception.
        hintBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_fb0164)),
            hintBuilder.length - 1,
            hintBuilder.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.bonusesHintTextView.text = hintBuilder

        binding.agreement1.text =
            HtmlCompat.fromHtml(modal.agreementPart1.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Link taps in the agreement HTML go to presenter.openLink through
        // LinkTransformationMethod. LinkMovementMethod is what lets the spans receive clicks.
        binding.agreement1.transformationMethod = LinkTransformationMethod(presenter::openLink)
        binding.agreement1.movementMethod = LinkMovementMethod.getInstance()

        binding.agreement2.text =
            HtmlCompat.fromHtml(modal.agreementPart2.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.agreement2.transformationMethod = LinkTransformationMethod(presenter::openLink)
        binding.agreement2.movementMethod = LinkMovementMethod.getInstance()

        val conditionsText =
            SpannableString(modal.agreement?.linkText.orEmpty())
        // The whole link text becomes one clickable span that calls presenter.openConditions. If
        // linkText is null, the string is empty and nothing is clickable.
        conditionsText.setSpan(
            CustomURLSpan("") {
                presenter.openConditions()
            },
            0,
            conditionsText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.conditionsTextView.text = conditionsText
        binding.conditionsTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun showFormCheck(modal: MonetaCheckModal) {
        // Locks the form for confirmation. Inputs are disabled, hints turn grey, indicators are
        // hidden, background overlays are shown and any field errors are cleared.
        binding.progressLayout.root.gone()

        // status dependent
        binding.conditionsTextView.gone()
        binding.agreement1.gone()
        binding.agreement2.gone()
        // Only agreement1 is reused, and only when the check returns an agreement. agreement2 and
        // the conditions link stay hidden.
        if (modal.agreement != null) {
            binding.agreement1.text = modal.agreement
            binding.agreement1.transformationMethod = LinkTransformationMethod(presenter::openLink)
            binding.agreement1.movementMethod = LinkMovementMethod.getInstance()
            binding.agreement1.visible()
        }

        binding.phoneEditText.isEnabled = false
        binding.moneyEditText.isEnabled = false
        binding.bonusesEditText.isEnabled = false
        // The button is enabled explicitly, clearing any disabled state left by an earlier error
        // callback.
        binding.actionButton.isEnabled = true
        binding.actionButton.setText(R.string.moneta_button_confirm)

        val colorGrey = ContextCompat.getColor(this, R.color.grey_a4b1c2)
        binding.phoneHintTextView.setTextColor(colorGrey)
        binding.moneyHintTextView.setTextColor(colorGrey)
        binding.bonusesHintTextView.setTextColor(colorGrey)

        binding.phoneStateView.invisible()
        binding.balanceStateView.invisible()

        binding.phoneBgView.visible()
        binding.moneyBgView.visible()
        binding.bonusesBgView.visible()

        binding.balanceErrorTextView.gone()
        binding.phoneErrorTextView.gone()

        Glide.with(this)
            .load(modal.icon)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.logoImageView)
        binding.screenTitleTextView.text = modal.name
        binding.screenSubtitleTextView.text =
            HtmlCompat.fromHtml(modal.subtitle.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Last character of the hint is highlighted in red
        val hintBuilder = SpannableStringBuilder(getString(R.string.moneta_hint_bonuses_confirm))
        hintBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_fb0164)),
            hintBuilder.length - 1,
            hintBuilder.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.bonusesHintTextView.text = hintBuilder
    }

    override fun showBalanceError(message: String) {
        binding.progressLayout.root.gone()

        // Turns the balance indicator red and disables the action button. Typing only hides the
        // message text, so the button comes back through showActionAvailability or showFormCheck.
        binding.balanceStateView.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.red_fb0164))

        binding.actionButton.isEnabled = false

        binding.balanceErrorTextView.visible()
        binding.balanceErrorTextView.text = message
    }

    override fun showPhoneError(message: String) {
        binding.progressLayout.root.gone()

        binding.phoneStateView.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.red_fb0164))

        // Same rule as the balance error: the button stays disabled until the presenter re-enables
        // it.
        binding.actionButton.isEnabled = false

        binding.phoneErrorTextView.visible()
        binding.phoneErrorTextView.text = message
    }

    override fun openLinkInBrowser(link: String) {
        startBrowserActivity(link)
    }

    override fun showActionAvailability(enabled: Boolean) {
        binding.actionButton.isEnabled = enabled
    }

    override fun showBuyingSuccess(productId: Long, modal: BuyProductModal) {
        val intent = Intent()
        // Returns the product id and purchase data under "product_id" and "modal_data" with
        // RESULT_OK, then finishes. putExtra only accepts BuyProductModal if it is Parcelable or
        // Serializable.
        intent.putExtra("product_id", productId)
        intent.putExtra("modal_data", modal)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showError(message: String?) {
        binding.progressLayout.root.gone()
        // A null message falls back to the generic connection-error string.
        toast(message ?: getString(R.string.toast_connection_error))
    }
}
