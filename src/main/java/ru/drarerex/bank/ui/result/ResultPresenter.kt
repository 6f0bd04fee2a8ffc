/*
 * Drives the result dialog: it holds the type and modal that the fragment injects, picks the
 * analytics screen names for that type, and remembers whether the action button was pressed. On
 * first attach it renders the dialog. An action click logs a type-specific event, marks success
 * and asks the view to close. The dismissal that follows calls `processDismiss`, which reports the
 * stored flag and type.
 */
package ru.drarerex.bank.ui.result

import ru.drarerex.bank.model.ResultDialogType
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.ResultModal

class ResultPresenter(
    private val analyticsManager: IAnalyticsManager,
) : BankMvpPresenter<IResultDialogFragment>() {

    /**
     * Must be assigned before `log`, `onFirstViewAttach`, `processActionClick` or `processDismiss`
     * run, otherwise access throws `UninitializedPropertyAccessException`.
     */
    lateinit var type: ResultDialogType
    var modal: ResultModal? = null
    /**
     * Stays false unless the action button was clicked, so any other dismissal reports failure.
     */
    private var isSuccess = false

    fun log() {
        // Only seven types have an open-event screen name; the rest, such as `INCORRECT_PIN`, map
        // to null and are not logged.
        val screenValue = when (type) {
            ResultDialogType.UNKNOWN_ERROR -> "rb_smth_wrong_mod"
            ResultDialogType.BLOCKED_CARD -> "rb_blocked_card"
            ResultDialogType.ROOTED_DEVICE -> "rb_root"
            ResultDialogType.CUSTOM -> "rb_bind_custom_error"
            ResultDialogType.BINDING_SUCCESS -> "rb_bind_success"
            ResultDialogType.ACTIVATION_ERROR -> "rb_activate_fail"
            ResultDialogType.ACTIVATION_SUCCESS -> "rb_activate_success"
            else -> null
        }

        if (screenValue != null) {
            analyticsManager.logEvent(
                "open",
                "modal",
                screenValue
            )
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.showInfo(type, modal)
    }

    fun processActionClick() {
        val action = "button"

        when (type) {
            ResultDialogType.UNKNOWN_ERROR -> {
                analyticsManager.logEvent("click", action, "rb_try_again", screen = "rb_smth_wrong_mod")
            }
            ResultDialogType.BLOCKED_CARD -> {
                analyticsManager.logEvent("click", action, "rb_chat", screen = "rb_blocked_card")
            }
            ResultDialogType.BOUND_BUT_NOT_ACTIVATED -> {
                // The activation click is attributed to the "rb_bind_success" screen, even though
                // this type sends no open event.
                analyticsManager.logEvent("click", action, "rb_activate", screen = "rb_bind_success")
            }
            else -> Unit
        }

        // Set for every type, including those without a logged click event.
        isSuccess = true

        viewState.exit()
    }

    fun processDismiss() {
        viewState.showResult(isSuccess, type)
    }

}
