/*
 * Decides where a deep link should go and publishes that choice through exactly one of three
 * events, each carrying the URI as GorodAction.DeepLink. The activity observes these events and
 * does the navigation; preferences supply the authentication check.
 */
package com.miletra.gorod.ui.deeplink

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.storage.IPreferences

class DeepLinkViewModel(
    private val preferences: IPreferences,
) : ViewModel() {

    private val _openMainEvent = SingleLiveEvent<GorodAction>()
    val openMainEvent: LiveData<GorodAction> = _openMainEvent

    private val _openSplashEvent = SingleLiveEvent<GorodAction>()
    val openSplashEvent: LiveData<GorodAction> = _openSplashEvent

    private val _openUnauthorizedReplenishEvent = SingleLiveEvent<GorodAction>()
    val openUnauthorizedReplenishEvent: LiveData<GorodAction> = _openUnauthorizedReplenishEvent

    fun processDeepLink(
        uri: Uri?,
        mainIsCreated: Boolean,
        unauthorizedReplenishIsCreated: Boolean,
    ) {
        // A null URI or one without a host gives an empty host, which never matches the
        // unauthorized host.
        val host = uri?.host.orEmpty()
        val isUnauthorizedDeeplink = host == "anon.app.example"

        // This check comes first, so an anonymous link goes to an open replenish screen even when
        // main is created and the user is authenticated.
        if (unauthorizedReplenishIsCreated && isUnauthorizedDeeplink) {
            _openUnauthorizedReplenishEvent.value = GorodAction.DeepLink(uri)
        } else if (mainIsCreated && preferences.isAuthenticated) {
            _openMainEvent.value = GorodAction.DeepLink(uri)
        } else {
            _openSplashEvent.value = GorodAction.DeepLink(uri)
        }
    }
}
