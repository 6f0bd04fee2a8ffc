/*
 * User intents sent from the screen: retrying after an error and confirming deletion.
 */
package ru.drarerex.profile.ui.account_deleting

sealed class AccountDeletingViewAction {

    data object OnRetryClick : AccountDeletingViewAction()

    data object OnDeleteClick : AccountDeletingViewAction()

}
