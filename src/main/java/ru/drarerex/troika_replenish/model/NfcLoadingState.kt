/*
 * Sealed set of NFC loading states; only Error carries data, an optional message that defaults to
 * null.
 */
package ru.drarerex.troika_replenish.model

sealed class NfcLoadingState {
    data object None : NfcLoadingState()
    data object Reading : NfcLoadingState()
    data object Request : NfcLoadingState()
    data class Error(val msg:String?=null) : NfcLoadingState()
    data object NfcError : NfcLoadingState()
    data object Writing : NfcLoadingState()
}
