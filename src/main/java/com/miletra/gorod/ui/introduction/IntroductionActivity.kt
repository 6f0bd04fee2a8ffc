/*
 * Hosts the introduction flow in a single activity whose fragments are swapped into one container
 * and kept on the back stack. Navigation requests (next, skip, end, back, screen-group updates)
 * are forwarded to a Koin-injected presenter, and the view methods let that presenter push or pop
 * fragments, open another introduction type, move to the main screen or close. It also shows error
 * and progress dialogs and a retry snackbar, whose cancel action clears the presenter's
 * disposables.
 */
package com.miletra.gorod.ui.introduction

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.miletra.gorod.R
import com.miletra.gorod.databinding.ActivityIntroductionBinding
import com.miletra.gorod.ui.main.MainActivity
import com.miletra.gorod.widgets.IDialog
import com.google.android.material.snackbar.Snackbar

import org.koin.android.ext.android.inject

import ru.drarerex.core.model.IntroductionType
import ru.drarerex.core.model.network.BodyLink
import ru.drarerex.core_ui.ui.base.BaseActivity

class IntroductionActivity : BaseActivity<IIntroductionActivity>(), IIntroductionActivity,
    IIntroductionNavigation, IDialog {

    companion object {
        /**
         * Builds the launch intent with "type" and optional "body_link" extras. With clearStack,
         * NEW_TASK plus CLEAR_TASK make the new activity the root of a fresh task. Without it, the
         * activity is stacked on the caller.
         */
        fun makeIntent(
            context: Context,
            type: IntroductionType,
            clearStack: Boolean,
            bodyLink: BodyLink? = null
        ): Intent {

            val intent = Intent(context, IntroductionActivity::class.java)
                .putExtra("type", type)
                .putExtra("body_link", bodyLink)

            if (clearStack) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }

            return intent
        }
    }

    /**
     * Assigned in onViewCreated; showRetrying reads it, so it must not be called earlier.
     */
    private lateinit var binding: ActivityIntroductionBinding

    override var dialog: AlertDialog? = null
    private var retryingSnackbar: Snackbar? = null
    private val presenter: IntroductionPresenter by inject()

    override fun getMvpPresenter(): IntroductionPresenter = presenter

    override fun getMvpView(): IntroductionActivity = this

    /**
     * Inflates the layout whose containerLayout hosts every introduction fragment.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding = ActivityIntroductionBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * super is not called, so the system never pops fragments itself. The presenter gets the
     * current back-stack depth and decides whether to pop or close.
     */
    override fun onBackPressed() {
        presenter.back(supportFragmentManager.backStackEntryCount)
    }

    override fun next() {
        presenter.openNextScreen()
    }

    override fun skip() {
        presenter.skipScreensGroup()
    }

    override fun end() {
        presenter.end()
    }

    override fun show(type: IntroductionType) {
        // Passes clearStack false, so the current introduction stays below the new one.
        startActivity(makeIntent(this, type, false))
    }

    override fun pushFragment(fragment: Fragment) {
        try {
            // Each push replaces the container, tags the fragment with its simple class name and
            // adds a back-stack entry, so back pops exactly one screen. commitAllowingStateLoss
            // lets this run after the state has been saved.
            supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.containerLayout, fragment, fragment::class.java.simpleName)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        } catch (e: Exception) {

        }
    }

    override fun updateAvailableScreenGroups(availableScreenGroups: List<String>?) {
        presenter.setAvailableScreenGroups(availableScreenGroups)
    }

    /**
     * With init true, it pushes only into an empty container, so a fragment restored after
     * recreation is kept. With init false, it always pushes.
     */
    override fun showFragment(fragment: Fragment, init: Boolean) {
        if (supportFragmentManager.findFragmentById(R.id.containerLayout) == null || !init)
            pushFragment(fragment)
    }

    override fun showMainScreen(bodyLink: BodyLink?) {
        startActivity(MainActivity.makeIntentClearTask(this, bodyLink))
        finish()
    }

    override fun popFragment() {
        supportFragmentManager.popBackStack()
    }

    /**
     * This local dialog is not the dialog property, so hideProgress never dismisses it. "No" only
     * dismisses, while "yes" finishes.
     */
    override fun closeActivity(showDialog: Boolean) {
        if (showDialog) {
            val dialog = AlertDialog.Builder(this).create()
            dialog.setTitle(getString(R.string.exit_dialog_text))
            dialog.setButton(
                AlertDialog.BUTTON_POSITIVE, getString(R.string.exit_dialog_yes)
            ) { _: DialogInterface?, _: Int -> finish() }
            dialog.setButton(
                AlertDialog.BUTTON_NEGATIVE, getString(R.string.exit_dialog_no)
            ) { _: DialogInterface?, _: Int -> }
            dialog.show()
        } else {
            finish()
        }
    }

    override fun showError(message: String?) {
        val dialog = AlertDialog.Builder(this).create()
        // A null message falls back to the generic connection-error text.
        dialog.setMessage(message ?: getString(R.string.dialog_message_connection_error))
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.button_ok)) { _, _ -> }
        dialog.show()
    }

    override fun showRetrying(counter: Int) {
        // Indefinite, so it stays until hideRetrying or cancel. The counter is formatted into the
        // string.
        retryingSnackbar = Snackbar.make(
            binding.containerLayout, getString(R.string.toast_connection_error_retrying, counter),
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction(R.string.button_cancel) { presenter.clearDisposables() }
        retryingSnackbar?.show()
    }

    override fun hideRetrying() {
        retryingSnackbar?.dismiss()
        retryingSnackbar = null
    }

    override fun showProgress() {
        showProgressDialog(this) { presenter.clearDisposables() }
    }

    override fun hideProgress() {
        // Dismisses whatever the dialog property holds, and does nothing if it is null.
        dialog?.dismiss()
    }

}
