/*
 * Entry screen for a widget tap, following the same flow as the push entry. The launching intent's
 * GorodAction, or GorodAction.None when absent, is passed to WidgetViewModel via Koin. The
 * activity then reacts to whichever of the two navigation events the view model set during
 * construction.
 */
package com.miletra.gorod.ui.widget

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import com.miletra.gorod.ui.intro.IntroActivity
import com.miletra.gorod.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.entity.GorodAction

class WidgetActivity : AppCompatActivity() {

    private val viewModel: WidgetViewModel by viewModel {
        parametersOf(
            getParcelableAction() ?: GorodAction.None
        )
    }

    private fun getParcelableAction(): Parcelable? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(PARAM_GOROD_ACTION, Parcelable::class.java)
        } else {
            intent.getParcelableExtra(PARAM_GOROD_ACTION)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing here is what first creates the view model; LiveData delivers the already-set
        // value once this activity is at least started.
        viewModel.openMainEvent.observe(this) { gorodAction ->
            openMain(gorodAction)
        }
        viewModel.openSplashEvent.observe(this) { gorodAction ->
            openSplash(gorodAction)
        }
    }

    private fun openMain(
        gorodAction: GorodAction,
    ) {
        startActivity(MainActivity.makeIntentClearTop(this, gorodAction))
    }

    private fun openSplash(
        gorodAction: GorodAction,
    ) {
        // Finishing after launching the intro keeps this pass-through screen off the back stack.
        startActivity(IntroActivity.makeIntent(this, gorodAction))
        finish()
    }

    companion object {

        private const val PARAM_GOROD_ACTION = "gorod_action"

        /**
         * gorodAction defaults to null; that null extra is read back as null and replaced by
         * GorodAction.None when the view model is built.
         */
        fun makeIntent(
            context: Context,
            gorodAction: GorodAction? = null,
        ): Intent {
            return Intent(context, WidgetActivity::class.java).apply {
                putExtra(PARAM_GOROD_ACTION, gorodAction)
            }
        }
    }

}
