/*
 * Splash screen that works out which action the app was opened for and hands it to a Moxy
 * presenter. The presenter then calls back into the view methods to choose where to go next.
 * onCreate sets the presenter's action before anything else runs. It uses a push's JSON link when
 * one is present and otherwise a parcelable extra. The navigation methods fall back to an NFC
 * action, built from the launching tag, when they get no action. Results from dialogs keyed
 * "splash_error" and the end of the motion animation are passed back to the presenter.
 */
package com.miletra.gorod.ui.splash

import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import com.miletra.gorod.R
import com.miletra.gorod.databinding.ActivitySplashBinding
import com.miletra.gorod.ui.main.MainActivity
import com.google.gson.Gson
import kotlin.random.Random
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.model.network.BodyLink
import ru.drarerex.core.routers.IAuthRouter
import ru.drarerex.core_ui.utils.getNfcUid
import ru.drarerex.core_ui.utils.showDialogFragment
import ru.drarerex.core_ui.utils.startMarketActivity

class SplashActivity : MvpAppCompatActivity(), ISplashActivity, ActivityCompat.OnRequestPermissionsResultCallback {

    companion object {

        fun makeIntent(context: Context, gorodAction: GorodAction? = null): Intent {
            // The extra key "gorod_action" must match the key that onCreate reads on both SDK
            // branches.
            return Intent(context, SplashActivity::class.java).putExtra("gorod_action", gorodAction)
        }

        // A push's link (JSON) and message id, as onCreate reads them.
        fun makeIntent(context: Context, bodyLink: String?, messageUid: String?): Intent {
            return Intent(context, SplashActivity::class.java).putExtra("bodyLink", bodyLink).putExtra("messageUid", messageUid)
        }

    }

    private lateinit var binding: ActivitySplashBinding
    private val authRouter: IAuthRouter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }
    private val presenter by moxyPresenter { getKoin().get<SplashPresenter>() }

    // Fallback action when none was passed: NFC if the activity was started by a tag discovery.
    private val gorodActionOrNfc: GorodAction
        get() = if (intent.action == NfcAdapter.ACTION_TECH_DISCOVERED) {
            // Read from the current intent on each access. A missing tag or UID gives an empty UID
            // string rather than null.
            GorodAction.Nfc(
                (intent.getParcelableExtra(NfcAdapter.EXTRA_TAG) as? android.nfc.Tag)?.getNfcUid().orEmpty()
            )
        } else {
            GorodAction.None
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A push link takes priority: when it parses to non-null, any "gorod_action" extra is
        // ignored. Malformed JSON makes Gson throw here.
        val pushDto = intent.getStringExtra("bodyLink")?.let { push ->
            Gson().fromJson(push, BodyLink::class.java)
        }
        val messageUid = intent.getStringExtra("messageUid")
        if (pushDto != null) {
            presenter.gorodAction = GorodAction.Push(pushDto, messageUid, null)
        } else {
            // The typed getParcelableExtra overload exists only from API 33, so older builds use
            // the untyped call. A missing extra leaves gorodAction null.
            presenter.gorodAction =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("gorod_action", GorodAction::class.java)
                } else {
                    intent.getParcelableExtra("gorod_action")
                }
        }

        // Picks one of the two images at random on every creation, including a recreation.
        val imageResId = if (Random.nextBoolean()) {
            R.drawable.img_man
        } else {
            R.drawable.img_woman
        }
        binding.humanImageView.setImageResource(imageResId)

        // The listener is tied to this activity's lifecycle, so "splash_error" results reach the
        // presenter only while the activity is started.
        supportFragmentManager.setFragmentResultListener("splash_error", this) { requestKey, result ->
            presenter.processDialogResult(requestKey, result)
        }
    }

    override fun checkTask() {
        // When the launcher starts this activity in a task that already has other activities, the
        // duplicate splash closes instead of restarting the flow.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            Intent.ACTION_MAIN == intent.action
        ) {
            finish()
        }
    }

    override fun openAuthIntro(gorodAction: GorodAction?) {
        val intent = authRouter.getIntroActivity(
            this,
            true,
            gorodAction ?: gorodActionOrNfc
        )
        startActivity(intent)
        finish()
    }

    override fun openMain(gorodAction: GorodAction?) {
        val intent = MainActivity.makeIntentClearTop(
            this,
            gorodAction ?: gorodActionOrNfc
        )
        // Unlike the sign-in and intro paths, this path does not call finish() itself.
        startActivity(intent)
    }

    override fun openMarket() {
        startMarketActivity()
    }

    override fun openSignIn(gorodAction: GorodAction?) {
        val intent = authRouter.getSignInActivity(this, gorodAction ?: gorodActionOrNfc)
        startActivity(intent)
        finish()
    }

    override fun showAnimation() {
        // The transition must be set before transitionToEnd. The presenter hears about the end
        // only through this completion callback.
        binding.motionContainer.setTransition(R.id.transition)
        binding.motionContainer.transitionToEnd { presenter.processAnimationEnd() }
    }

    override fun showDialog(dialog: DialogFragment) {
        showDialogFragment(dialog)
    }

    /**
     * Closes the splash without starting any other screen.
     */
    override fun exit() = finish()

}
