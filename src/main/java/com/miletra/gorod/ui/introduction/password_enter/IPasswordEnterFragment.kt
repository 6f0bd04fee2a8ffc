/*
 * Declares the calls that the password-entry screen's logic makes on its view: binding the screen
 * to an introduction type and step, showing entered-code progress, errors, help and dialogs,
 * storing a password, and moving to the next, splash or authorization screen. These calls extend
 * the shared BaseView and CallableView contracts.
 */
package com.miletra.gorod.ui.introduction.password_enter

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment

import com.miletra.gorod.widgets.CallableView

import de.adorsys.android.securestoragelibrary.SecureStorageException

import ru.drarerex.core.model.IntroductionType
import ru.drarerex.core.model.network.AuthorizationCaptcha
import ru.drarerex.core_ui.ui.base.BaseView

interface IPasswordEnterFragment : BaseView, CallableView {
    fun bind(type: IntroductionType, isFirst: Boolean, isConfirmation: Boolean)
    fun showFragment(fragment: Fragment)
    fun showDialogFragment(dialogFragment: AppCompatDialogFragment)
    fun showIntroductionScreen(type: IntroductionType)
    fun showPasswordHelp()
    fun showNextScreen()
    fun updateCode(code: String)
    fun showSplashScreen()
    fun showPasswordError()
    /**
     * Implementations may let SecureStorageException escape, so callers must handle it.
     */
    @Throws(SecureStorageException::class)
    fun onSavePassword(password: String?)
    fun openAuth(
        captcha: AuthorizationCaptcha?,
        password: String?,
        resendSmsDelay: Long?,
        brief: String?,
        resendDescription: String?
    )
}
