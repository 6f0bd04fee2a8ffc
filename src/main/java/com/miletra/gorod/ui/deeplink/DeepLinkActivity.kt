/*
 * Receives a deep-link intent, asks DeepLinkViewModel which screen should handle it, and starts
 * that screen with the link wrapped as a GorodAction. onCreate subscribes to all three navigation
 * events before calling processDeepLink, so the event that call sets already has an observer.
 */
package com.miletra.gorod.ui.deeplink

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.miletra.gorod.ui.intro.IntroActivity
import com.miletra.gorod.ui.main.MainActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.drarerex.auth.ui.unauthorized_replenish.UnauthorizedReplenishActivity
import ru.drarerex.core.model.entity.GorodAction

class DeepLinkActivity : AppCompatActivity() {

    private val viewModel: DeepLinkViewModel by viewModel()

    /**
     * Main and unauthorized replenish are opened with clear-top intents, while the splash path
     * uses the plain intro intent.
     */
    private fun openMain(action: GorodAction) {
        MainActivity.makeIntentClearTop(this, action).let(::startActivity)
    }

    private fun openSplash(action: GorodAction) {
        IntroActivity.makeIntent(this, action).let(::startActivity)
    }

    private fun openUnauthorizedReplenish(action: GorodAction) {
        UnauthorizedReplenishActivity.makeIntentClearTop(this, action).let(::startActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.openMainEvent.observe(this, ::openMain)
        viewModel.openSplashEvent.observe(this, ::openSplash)
        viewModel.openUnauthorizedReplenishEvent.observe(this, ::openUnauthorizedReplenish)

        // Passes the raw intent URI, which may be null, plus whether MainActivity and
        // UnauthorizedReplenishActivity report being created; the view model uses these flags to
        // choose the target.
        viewModel.processDeepLink(
            intent.data,
            MainActivity.isCreated(),
            UnauthorizedReplenishActivity.isCreated
        )
    }
}
