/*
 * Runs the sign-in flow on one screen. AuthPresenter reads the extras that makeIntent builds, then
 * calls showInitFragment, which puts either the captcha step or the SMS step into containerLayout.
 * The child fragments drive the next steps through the IAuthNavigation methods: replaceFragment
 * swaps one step for another, and closeScreen hands the outcome back to the caller as an activity
 * result. The presenter is injected and tied to this activity through getMvpView and
 * getMvpPresenter.
 */
package com.miletra.gorod.ui.introduction.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.miletra.gorod.R
import com.miletra.gorod.databinding.ActivityAuthBinding
import com.miletra.gorod.ui.introduction.auth.auth_sms.AuthSmsFragment
import com.miletra.gorod.ui.introduction.auth.captcha_enter.CaptchaEnterFragment
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.AuthorizationCaptcha
import ru.drarerex.core_ui.ui.base.BaseActivity

class AuthActivity : BaseActivity<IAuthActivity>(), IAuthActivity, IAuthNavigation {

    companion object {
        fun makeIntent(
            context: Context,
            password: String?,
            captcha: AuthorizationCaptcha?,
            smsDelay: Long?,
            brief: String?,
            resendDescription: String?
        ): Intent {
            // These extra keys must match the ones AuthPresenter.onExtras reads, or that value
            // arrives as null (or 0 for sms_delay).
            return Intent(context, AuthActivity::class.java)
                .putExtra("password", password)
                .putExtra("captcha", captcha)
                .putExtra("sms_delay", smsDelay)
                .putExtra("brief", brief)
                .putExtra("resend_description", resendDescription)
        }
    }

    private val presenter: AuthPresenter by inject()

    private lateinit var binding: ActivityAuthBinding

    override fun getMvpView(): AuthActivity = this

    override fun getMvpPresenter(): AuthPresenter = presenter

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // containerLayout belongs to this layout, so every fragment transaction needs this content
        // view in place first.
        binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun showInitFragment(
        captcha: AuthorizationCaptcha?,
        password: String?,
        smsDelay: Long?,
        brief: String?,
        resendDescription: String?
    ) {
        // Keep the already restored fragment, if any
        if (supportFragmentManager.findFragmentById(R.id.containerLayout) != null) return

        // A null captcha starts with the SMS step, and any captcha starts with the captcha step.
        // smsDelay goes only to the SMS step, and captcha goes only to the captcha step.
        val fragment =
            if (captcha == null) {
                AuthSmsFragment.newInstance(
                    password,
                    smsDelay,
                    brief,
                    resendDescription
                )
            } else {
                CaptchaEnterFragment.newInstance(
                    captcha,
                    password,
                    brief,
                    resendDescription
                )
            }
        // The first step is added without a tag, unlike the steps opened by replaceFragment, so a
        // lookup by tag finds only later steps.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.containerLayout, fragment)
            .commit()
    }

    /**
     * Tagged with the class simple name so the current step can be looked up by tag. The commit
     * allows state loss, so a step asked for after the state was saved still opens.
     */
    private fun replaceFragment(fragment: Fragment) {
        try {
            supportFragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.containerLayout, fragment, fragment.javaClass.simpleName)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
        }
    }

    override fun openCaptcha(
        password: String?,
        captcha: AuthorizationCaptcha?,
        brief: String?,
        resendDescription: String?
    ) {
        // The captcha is passed on as given, even when it is null.
        replaceFragment(CaptchaEnterFragment.newInstance(captcha, password, brief, resendDescription))
    }

    override fun openSms(
        password: String?,
        smsDelay: Long?,
        brief: String?,
        resendDescription: String?
    ) {
        replaceFragment(
            AuthSmsFragment.newInstance(
                password,
                smsDelay,
                brief,
                resendDescription
            )
        )
    }

    override fun closeScreen(token: String?, password: String?, errorMessage: String?) {
        // The result is RESULT_OK even when only errorMessage is set, so the caller must read the
        // token and error_message extras to tell success from failure.
        val intent = Intent()
        intent.putExtra("token", token)
        intent.putExtra("password", password)
        intent.putExtra("error_message", errorMessage)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
