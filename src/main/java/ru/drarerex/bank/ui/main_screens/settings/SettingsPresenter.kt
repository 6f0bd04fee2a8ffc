/*
 * Turns settings-screen clicks and returned results into commands on the view state and logs
 * analytics events. The activity must set type, id and availableSettings before the first view
 * attaches, because onFirstViewAttach reads them to build the screen. Several rows only open a
 * chat dialog. Reissuing a card opens a result dialog whose outcome returns through
 * processResultDialogResult. Changing the PIN opens a separate screen whose result returns through
 * processChangePinResult.
 */
package ru.drarerex.bank.ui.main_screens.settings

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import ru.drarerex.bank.model.AvailableSettings
import ru.drarerex.bank.model.BankAccountsType
import ru.drarerex.bank.model.ResultDialogType
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.bank.ui.chat.chat_dialog.ChatDialogFragment
import ru.drarerex.bank.ui.main_screens.settings.change_pin.error.ChangePinErrorDialogFragment
import ru.drarerex.bank.ui.main_screens.settings.change_pin.success.ChangePinSuccessDialogFragment
import ru.drarerex.bank.ui.result.ResultDialogFragment
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.ResultType

class SettingsPresenter(private val analyticsManager: IAnalyticsManager) : BankMvpPresenter<ISettingsActivity>() {

    var type: BankAccountsType? = null
    var id: String? = null
    var availableSettings: List<AvailableSettings>? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // With a null type, initView is never called and row visibility is left unchanged.
        type?.apply {
            viewState.initView(this, availableSettings)
        }
    }

    fun onCardNotificationClick() {
        viewState.showDialog(ChatDialogFragment.newInstance())
    }

    fun onSetLimitsClick() {
        viewState.showDialog(ChatDialogFragment.newInstance())
    }

    fun onBlockCardClick() {
        viewState.showDialog(ChatDialogFragment.newInstance())
    }

    /**
     * Logs the click before handing off to the activity, which launches the PIN screen for a
     * result.
     */
    fun onChangePinCodeClick() {
        analyticsManager.logEvent(
            "click",
            "block",
            "rb_change_pin",
            screen = "rb_settings_credit_card"
        )
        viewState.openChangePinCode()
    }

    /**
     * The dialog's answer returns through the activity's "bank_result" listener into
     * processResultDialogResult.
     */
    fun onReissueCardClick() {
        viewState.showDialog(ResultDialogFragment.newInstance(ResultDialogType.REISSUE_CARD))
    }

    fun onStatementsClick() {
        viewState.showDialog(ChatDialogFragment.newInstance())
    }

    fun onRequisitesClick() {
        viewState.openRequisites(id, type)
    }

    /**
     * Opens the chat only when the dialog reported success and its type is REISSUE_CARD. A missing
     * "success" key counts as false, and an unreadable type counts as null.
     */
    fun processResultDialogResult(result: Bundle) {
        val isSuccess = result.getBoolean("success", false)
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.getSerializable("type", ResultDialogType::class.java)
        } else {
            result.getSerializable("type") as? ResultDialogType
        }
        if (isSuccess && type == ResultDialogType.REISSUE_CARD) viewState.openChat()
    }

    fun processChangePinResult(it: ActivityResult) {
        // Any other result code, such as a cancelled PIN screen, is ignored.
        if (it.resultCode == Activity.RESULT_OK) {
            val resultType = it.data?.let { data ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializableExtra("result_type", ResultType::class.java)
                } else {
                    data.getSerializableExtra("result_type") as? ResultType
                }
            }
            // A null intent, or a result_type other than SUCCESS or ERROR, shows nothing and logs
            // nothing.
            when (resultType) {
                ResultType.SUCCESS -> {
                    analyticsManager.logEvent(
                        "open",
                        "modal",
                        "rb_change_pin",
                        "success",
                        "rb_settings_credit_card"
                    )
                    viewState.showDialog(ChangePinSuccessDialogFragment.newInstance())
                }

                ResultType.ERROR -> {
                    analyticsManager.logEvent(
                        "open",
                        "modal",
                        "rb_change_pin",
                        "fail",
                        "rb_settings_credit_card"
                    )
                    viewState.showDialog(ChangePinErrorDialogFragment.newInstance())
                }
                else -> {}
            }
        }
    }

    fun log() {
        // Any type other than the two credit kinds, including CURRENT_ACCOUNT and null, logs the
        // savings-account screen event.
        when (type) {
            BankAccountsType.CREDIT_CARD -> {
                analyticsManager.logEvent(
                    "open",
                    "screen",
                    "rb_settings_credit_card"
                )
            }

            BankAccountsType.CREDIT_ACCOUNT -> {
                analyticsManager.logEvent(
                    "open",
                    "screen",
                    "rb_settings_credit_account"
                )
            }

            else -> {
                analyticsManager.logEvent(
                    "open",
                    "screen",
                    "rb_settings_savings_account"
                )
            }
        }
    }

}
