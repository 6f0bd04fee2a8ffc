/*
 * Drives a four-digit code entry screen used for sign-in, sign-up and password recovery. Digits
 * collect in a buffer, and once four are present the introduction type picks a path: sign-in
 * authorizes by phone, sign-up sends and then confirms the code against the registration token,
 * and recovery asks for the code twice before finishing recovery and logging in. Each request is
 * wrapped in onCallStart, a 7000 ms timeout and main-thread delivery, and is kept in disposables.
 * A returned token is stored only after the view saves the password; without one, the view opens a
 * further auth step whose result returns through processAuthResult.
 */
package com.miletra.gorod.ui.introduction.password_enter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResult
import com.miletra.gorod.background.receiver.PushBroadCastReceiver
import com.miletra.gorod.widgets.CallablePresenter
import io.reactivex.Completable
import ru.drarerex.core.model.IntroductionType
import ru.drarerex.core.model.network.AuthorizationResponse
import ru.drarerex.core.repositories.IAccessRepository
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core.utils.subscribeOnComputation
import ru.drarerex.core_ui.ui.base.BasePresenter
import ru.drarerex.core_ui.utils.interceptTimeout

class PasswordEnterPresenter(
    private val preferences: IPreferences,
    private val accessRepository: IAccessRepository,
) : BasePresenter<IPasswordEnterFragment>(), CallablePresenter<IPasswordEnterFragment> {

    /**
     * Never holds more than four characters, because onInput rejects any append that would
     * overflow. Clearing replaces the instance instead of emptying it.
     */
    private var input = StringBuilder()
    private var type: IntroductionType? = null
    /**
     * Code from the first recovery entry. It is passed to the confirmation screen, compared there,
     * and reused to log in after the reset.
     */
    private var previousPassword: String? = null
    private var isFirst = false
    private var isConfirmation = false
    /**
     * Kept in saved state so a sign-up code that was already confirmed is not sent for
     * confirmation again.
     */
    private var isConfirmationCompleted = false
    override var retryCounter = 0

    override val callableView: IPasswordEnterFragment?
        get() = mView

    override fun onExtras(extras: Bundle?) {
        // With no extras, type stays null. Then bind is skipped, and validateInput matches no
        // branch, so a full code does nothing.
        this.type = extras?.getSerializable("type") as? IntroductionType
        this.isConfirmation = extras?.getBoolean("confirmation", false) ?: false
        this.isFirst = extras?.getBoolean("first", false) ?: false
        this.previousPassword = extras?.getString("password")
    }

    override fun onCreate(mView: IPasswordEnterFragment?) {
        super.onCreate(mView)
        if(type != null) mView?.bind(type!!, isFirst, isConfirmation)
        mView?.updateCode(input.toString())
    }

    override fun saveState(state: Bundle?) {
        state?.putString("input", input.toString())
        state?.putBoolean("confirmation_completed", isConfirmationCompleted)
    }

    override fun restoreState(state: Bundle?) {
        // With no saved state, the buffer restarts empty.
        input = StringBuilder(state?.getString("input") ?: "")
        isConfirmationCompleted = state?.getBoolean("confirmation_completed", false) ?: false
    }

    override fun onDestroy() {
        onCallDestroy()
        super.onDestroy()
    }

    fun saveAsLastScreen(){
        preferences.lastVisitedTime = null
        preferences.pushCount = 0
    }

    fun stopSignUpNotification(context: Context){
        PushBroadCastReceiver.alarmStop(context)
    }

    fun startSignUpNotification(context: Context){
        // The reminder alarm is only scheduled outside the sign-in flow.
        if(type != IntroductionType.SIGN_IN) {
            PushBroadCastReceiver.alarmStart(context)
        }
    }

    fun openPasswordReset(){
        mView?.showIntroductionScreen(IntroductionType.RECOVERY)
    }

    fun openNextScreen(){
        mView?.showNextScreen()
    }

    fun onInputBackspace() {
        if(input.isNotEmpty()) input.deleteCharAt(input.length-1)
        mView?.updateCode(input.toString())
        validateInput()
    }

    private fun onInputClear() {
        input = StringBuilder()
        mView?.updateCode(input.toString())
    }

    fun onInput(digit: String) {
        // The whole chunk is dropped, not truncated. With "123" in the buffer, "4" is accepted and
        // validation runs, while "45" (total 5) is ignored.
        if(input.length + digit.length > 4) return
        input.append(digit)
        mView?.updateCode(input.toString())
        validateInput()
    }

    // Acts only once the full 4-digit code has been entered
    private fun validateInput(){
        if(input.length != 4) return
        when(type){
            IntroductionType.SIGN_IN -> authorization(input.toString())
            IntroductionType.SIGN_UP -> handleSignUp()
            IntroductionType.RECOVERY -> handleRecovery()
        }
    }

    private fun handleRecovery(){
        // On the confirmation screen, a match sends the reset. A mismatch shows an error and
        // clears the buffer so the user can retype.
        if(isConfirmation) {
            if(previousPassword == input.toString())
                finishPasswordReset(previousPassword!!)
            else {
                mView?.showPasswordError()
                onInputClear()
            }
        }
        else {
            // On the first entry, a new screen opens in confirmation mode carrying this code, and
            // the local buffer is cleared.
            mView?.showFragment(PasswordEnterFragment.newInstance(
                IntroductionType.RECOVERY,
                isFirst = false,
                isConfirmation = true,
                input.toString(),
            ))
            onInputClear()
        }
    }

    private fun handleSignUp(){
        if(isConfirmation) confirmPasswordForRegistration(input.toString())
        else sendPasswordForRegistration(input.toString())
    }

    private fun sendPasswordForRegistration(password: String){
        onCallStart()
        accessRepository
            .createPasswordForRegistration(preferences.registrationToken, password)
            .compose(interceptTimeout(7000L) { onCallTimeout() })
            .observeOnMainThread()
            .subscribe(::onSendPasswordForRegistrationSuccess, ::onCallError)
            .putIn(disposables)
    }

    private fun onSendPasswordForRegistrationSuccess(unit: Unit){
        onCallSuccess()
        onInputClear()
        mView?.showNextScreen()
    }

    private fun confirmPasswordForRegistration(password: String){
        // After a successful confirm, the view shows help. Another full entry on the same screen
        // then skips the network and moves on.
        if(isConfirmationCompleted) {
            onInputClear()
            mView?.showNextScreen()
        }
        else {
            onCallStart()
            accessRepository
                .confirmPasswordForRegistration(preferences.registrationToken, password)
                .compose(interceptTimeout(7000L) { onCallTimeout() })
                .observeOnMainThread()
                .subscribe(::onConfirmPasswordForRegistrationSuccess, ::onCallError)
                .putIn(disposables)
        }
    }

    private fun onConfirmPasswordForRegistrationSuccess(unit: Unit){
        isConfirmationCompleted = true
        onCallSuccess()
        onInputClear()
        mView?.showPasswordHelp()
    }

    private fun finishPasswordReset(password: String){
        onCallStart()
        accessRepository
            .finishRecovery(preferences.phone, password)
            .compose(interceptTimeout(7000L) { onCallTimeout() })
            .observeOnMainThread()
            .subscribe(::onFinishResetPasswordSuccess, ::onCallError)
            .putIn(disposables)
    }

    private fun onFinishResetPasswordSuccess(unit: Unit){
        onCallSuccess()
        // Logs in with the code that was just set as the new password.
        authorization(previousPassword)
    }

    private fun authorization(password: String?) {
        onCallStart()
        accessRepository
            .authorization(preferences.phone, password)
            .compose(interceptTimeout(7000L) { onCallTimeout() })
            .observeOnMainThread()
            .subscribe({ onAuthorizationSuccess(it, password) }, ::onCallError)
            .putIn(disposables)
    }

    private fun onAuthorizationSuccess(response: AuthorizationResponse, password: String?) {
        val token = response.token
        // A token means the login is complete. onCallSuccess is deferred until the password save
        // finishes in onSecurePasswordSaved.
        if (token != null) {
            saveSecurePassword(token, password)
            return
        }
        onCallSuccess()
        onInputClear()
        // Without a token, the response data (captcha, SMS resend delay, texts) is handed to the
        // view for an extra auth step.
        if(mView != null) {
            mView?.openAuth(
                response.captcha,
                password,
                response.resendSMSDelay,
                response.brief,
                response.resendDescription
            )
        }
    }

    private fun saveSecurePassword(token: String, password: String?) {
        Completable
            .fromAction {
                mView?.onSavePassword(password)
            }
            .subscribeOnComputation()
            .observeOnMainThread()
            .subscribe({
                onSecurePasswordSaved(token)
            }, ::onCallError)
            .putIn(disposables)
    }

    private fun onSecurePasswordSaved(token: String) {
        onCallSuccess()
        // The session token is persisted only after the password save succeeds, so a failed save
        // leaves no token stored.
        preferences.token = token
        onInputClear()
        mView?.showSplashScreen()
    }

    /**
     * Every failed or timed-out request also clears the buffer, so the user re-enters the full
     * code.
     */
    override fun onCallError(throwable: Throwable) {
        super.onCallError(throwable)
        onInputClear()
    }

    fun processAuthResult(activityResult: ActivityResult) {
        // Results other than RESULT_OK are ignored. A token resumes the same save path as a direct
        // login; otherwise the returned message is shown.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val token = activityResult.data?.getStringExtra("token")
            val password = activityResult.data?.getStringExtra("password")
            val errorMessage = activityResult.data?.getStringExtra("error_message")
            if (token != null) {
                // Paired with the onCallSuccess that onSecurePasswordSaved calls after the save.
                onCallStart()
                saveSecurePassword(token, password)
            } else {
                mView?.showError(errorMessage)
            }
        }
    }

}
