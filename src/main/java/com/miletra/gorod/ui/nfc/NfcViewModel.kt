/*
 * Turns an NFC launch into navigation: a tag becomes GorodAction.Nfc with its UID, a missing tag
 * becomes GorodAction.None, and the action goes out on one of two events.
 */
package com.miletra.gorod.ui.nfc

import android.nfc.Tag
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.miletra.gorod.ui.main.MainActivity
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core_ui.utils.getNfcUid

class NfcViewModel(
    private val preferences: IPreferences
) : ViewModel() {

    /**
     * Each mutable event stays private and is exposed as read-only LiveData, so only this view
     * model sets values.
     */
    private val _openMainEvent = SingleLiveEvent<GorodAction>()
    val openMainEvent: LiveData<GorodAction> = _openMainEvent

    private val _openSplashEvent = SingleLiveEvent<GorodAction>()
    val openSplashEvent: LiveData<GorodAction> = _openSplashEvent

    // The main screen is reused only when it already exists and the user is signed in
    private fun processAction(action: GorodAction) {
        // Both checks must pass; an authenticated user still goes to the intro screen if
        // MainActivity has not been created.
        if (MainActivity.isCreated() && preferences.isAuthenticated) {
            _openMainEvent.value = action
        } else {
            _openSplashEvent.value = action
        }
    }

    fun processNfc(tag: Tag?) {
        if (tag != null) {
            processAction(GorodAction.Nfc(tag.getNfcUid()))
        } else {
            processAction(GorodAction.None)
        }
    }
}
