/*
 * Handles an NFC launch intent by reading the tag extra, passing it, or null, to NfcViewModel, and
 * then starting either the main screen or the intro screen with the GorodAction carried by
 * whichever event the view model fires.
 */
package com.miletra.gorod.ui.nfc

import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.miletra.gorod.ui.intro.IntroActivity
import com.miletra.gorod.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drarerex.core.model.entity.GorodAction

class NfcActivity() : AppCompatActivity() {

    private val viewModel by viewModel<NfcViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On API 33 and above the typed getParcelableExtra overload is used, because the untyped
        // one is deprecated there; either call yields null when the intent has no tag.
        val tag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG, Tag::class.java)
            } else {
                intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
            }

        viewModel.processNfc(tag)

        viewModel.openMainEvent.observe(this, ::openMain)
        viewModel.openSplashEvent.observe(this, ::openSplash)
    }

    private fun openMain(gorodAction: GorodAction) {
        startActivity(MainActivity.makeIntentClearTop(this, gorodAction))
    }

    private fun openSplash(gorodAction: GorodAction) {
        startActivity(IntroActivity.makeIntent(this, gorodAction))
    }
}
