/*
 * Turns a failed replenish request into screen updates. Field messages from a ClientException's
 * errors are written into the matching inputs, then validate() runs. The exception's response,
 * read as a TroikaReplenishResultError, can push an information screen, expand the
 * not-enough-bonuses modal, or open a writing-methods dialog. A toast with the exception message
 * appears only when none of these specific errors is present. Finally the screen state is reset to
 * None.
 */
package ru.drarerex.troika_replenish.ui.troika_replenish

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ModalState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.TroikaReplenishResultError
import ru.drarerex.troika_replenish.ui.information.InformationFragment
import ru.drarerex.troika_replenish.ui.writing_methods.WritingMethodsDialogFragment

internal suspend fun TroikaReplenishViewModel.onError(
    e: Syntax<RoublesReplenishScreenState, RoublesReplenishSideEffect>,
    throwable: Throwable
) {
    // Each lookup takes the first error entry with the matching key and only the message of its
    // first description. A throwable that is not a ClientException, a missing key or an empty list
    // all give null.
    val troikaNumberErrorMessage = (throwable as? ClientException)?.errors
        ?.firstOrNull { it.key == "troika_number" }
        ?.descriptions
        ?.firstOrNull()?.message

    val ticketCountErrorMessage = (throwable as? ClientException)?.errors
        ?.firstOrNull { it.key == "amount" }
        ?.descriptions
        ?.firstOrNull()?.message

    val phoneErrorMessage = (throwable as? ClientException)?.errors
        ?.firstOrNull { it.key == "phone" }
        ?.descriptions
        ?.firstOrNull()?.message

    val emailErrorMessage = (throwable as? ClientException)?.errors
        ?.firstOrNull { it.key == "email" }
        ?.descriptions
        ?.firstOrNull()?.message

    val serviceIdErrorMessage = (throwable as? ClientException)?.errors
        ?.firstOrNull { it.key == "service_id" }
        ?.descriptions
        ?.firstOrNull()?.message

    // Every input's errorMessage is overwritten here, so a field with no matching key gets null,
    // which clears any message left from an earlier failure.
    e.reduce {
        a().copy(
            troikaNumberInput = a().troikaNumberInput.copy(
                errorMessage = troikaNumberErrorMessage
            ),
            amountInput = a().amountInput.copy(
                errorMessage = ticketCountErrorMessage
            ),
            serviceIdErrorMessage = serviceIdErrorMessage,
            phoneInput = a().phoneInput.copy(
                errorMessage = phoneErrorMessage
            ),
            emailInput = a().emailInput.copy(
                errorMessage = emailErrorMessage
            )
        )
    }

    // Runs after the reduce above, so it sees the server messages already in state.
    validate()

    val informationError =
        ((throwable as? ClientException)?.response as TroikaReplenishResultError?)?.information
    if (informationError != null) {
        e.postSideEffect(
            RoublesReplenishSideEffect.OnNavigationAction(
                action = MainNavigationAction.PushFragment(
                    fragment = InformationFragment.newInstance(
                        information = informationError
                    )
                )
            )
        )
    }

    val modalError =
        ((throwable as? ClientException)?.response as TroikaReplenishResultError?)?.modal
    if (modalError != null) {
        e.reduce {
            a().copy(
                notEnoughBonusesModal = a().notEnoughBonusesModal.copy(
                    data = modalError,
                    state = ModalState.EXPANDED
                )
            )
        }
    }

    val unwrittenTicketsError =
        ((throwable as? ClientException)?.response as TroikaReplenishResultError?)?.unwrittenTickets
    if (unwrittenTicketsError != null) {
        e.postSideEffect(
            RoublesReplenishSideEffect.OpenParentDialogFragment(
                WritingMethodsDialogFragment.newInstance(
                    result = unwrittenTicketsError
                )
            )
        )
    }

    // A generic toast is shown only when none of the specific errors above was present
    val isNeedToShowToast = listOf(
        troikaNumberErrorMessage,
        ticketCountErrorMessage,
        phoneErrorMessage,
        emailErrorMessage,
        unwrittenTicketsError,
        informationError,
        modalError,
        serviceIdErrorMessage,
    ).all { it == null }
    // Example: a ClientException carrying only an "email" error sets emailErrorMessage, so no
    // toast is posted. A non-ClientException leaves every value null, so a toast is posted with a
    // null message.
    if (isNeedToShowToast) {
        e.postSideEffect(
            value = RoublesReplenishSideEffect.ShowToast(
                message = (throwable as? ClientException)?.message
            )
        )
    }

    // The reset comes last, after all of the side effects above have been posted.
    e.reduce {
        a().copy(
            screenState = ScreenState.None
        )
    }
}
