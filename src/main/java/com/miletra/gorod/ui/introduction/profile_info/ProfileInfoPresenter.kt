/*
 * Holds the profile form's state and turns the form input into a registration profile request. The
 * fragment forwards clicks here, and answers go back through mView. Birthday and gender are kept
 * across recreation by saveState and restoreState, then pushed to the new view in onCreate. next
 * validates the input, converts gender and birthday to request strings and sends them with the
 * stored registration token. The CallablePresenter hooks cover start, timeout, error and success,
 * and a success moves the flow on.
 */
package com.miletra.gorod.ui.introduction.profile_info

import android.content.Context
import android.os.Bundle
import com.miletra.gorod.background.receiver.PushBroadCastReceiver
import com.miletra.gorod.widgets.CallablePresenter
import ru.drarerex.core.model.Gender
import ru.drarerex.core.repositories.IAccessRepository
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter
import ru.drarerex.core_ui.utils.DatePattern
import ru.drarerex.core_ui.utils.format
import ru.drarerex.core_ui.utils.formatDate
import ru.drarerex.core_ui.utils.interceptTimeout
import java.util.Calendar

class ProfileInfoPresenter : BasePresenter<IProfileInfoFragment>,
    CallablePresenter<IProfileInfoFragment> {

    private val accessRepository : IAccessRepository
    private val preferences: IPreferences

    constructor(preferences: IPreferences, accessRepository : IAccessRepository)
    {
        this.preferences = preferences
        this.accessRepository = accessRepository
    }

    private var screenNumber = 0
    private var isSkippable = false
    private var isFinish = false
    private var birthdayCalendar: Calendar? = null
    private var gender: Gender? = null

    override var retryCounter = 0

    /**
     * Gives the CallablePresenter hooks the attached view, which is null while detached.
     */
    override val callableView: IProfileInfoFragment?
        get() = mView

    override fun onExtras(args: Bundle?) {
        // A missing bundle leaves the defaults of 0, false and false.
        screenNumber = args?.getInt("screen_number") ?: 0
        isSkippable = args?.getBoolean("skippable") ?: false
        isFinish = args?.getBoolean("finish") ?: false
    }

    override fun onCreate(view: IProfileInfoFragment?) {
        super<BasePresenter>.onCreate(view)

        // Re-applies the kept state to a freshly created view, so a restored birthday and gender
        // appear again.
        view?.bind(screenNumber, isSkippable, isFinish)
        updateBirthday()
        gender?.run { selectGender(this) }
    }

    override fun saveState(outState: Bundle?) {
        // Only non-null values are written; the safe casts in restoreState turn absent keys back
        // into null.
        birthdayCalendar?.run { outState?.putSerializable("birthday", this) }
        gender?.run { outState?.putSerializable("gender", gender) }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        birthdayCalendar = savedInstanceState?.getSerializable("birthday") as? Calendar
        gender = savedInstanceState?.getSerializable("gender") as? Gender
    }

    override fun onDestroy() {
        onCallDestroy()
        super<BasePresenter>.onDestroy()
    }

    fun processDialogResult(requestKey: String, result: Bundle) {
        if (requestKey == "date_picker") {
            // as? yields null for a missing or non-Calendar value.
            birthdayCalendar = result.getSerializable("date") as? Calendar
            updateBirthday()
        }
    }


    fun deleteLastScreen() {
        preferences.setLastVisitedTime(null)
        preferences.setPushCount(0)
    }

    fun startSignUpNotification(context: Context) {
        PushBroadCastReceiver.alarmStart(context)
    }

    fun stopSignUpNotification(context: Context) {
        PushBroadCastReceiver.alarmStop(context)
    }

    fun next(lastName: String, firstName: String, middleName: String, mail: String) {
        when {
            // Patronymic is the only optional field; isEmpty is checked, so text of only spaces
            // passes.
            lastName.isEmpty() || firstName.isEmpty() || mail.isEmpty() || birthdayCalendar == null || gender == null -> {
                mView?.showValidationError()
            }
            else -> {
                confirmProfile(
                    lastName, firstName, middleName, mail,
                    when (gender!!) {
                        Gender.MALE -> "male"
                        Gender.FEMALE -> "female"
                    },
                    (birthdayCalendar?.timeInMillis ?: 0L).formatDate(DatePattern.PATTERN_3)
                )
            }
        }
    }

    fun openBirthdayPicker() {
        mView?.showBirthdayDialogFragment(birthdayCalendar)
    }

    fun selectGender(gender: Gender) {
        this.gender = gender
        mView?.updateGender(gender)
    }

    private fun updateBirthday() {
        // Without a birthday, the view's text is left unchanged.
        birthdayCalendar?.run { mView?.updateBirthday(format(this, DatePattern.PATTERN_7)) }
    }

    private fun confirmProfile(lastName: String, firstName: String, middleName: String, mail: String, gender: String, birthday: String) {
        onCallStart()

        // First name comes before last name here, the reverse of next's order. After 7000 ms
        // onCallTimeout runs, results are handled on the main thread, and the subscription goes
        // into disposables so cancel can drop it.
        accessRepository.createProfileInfoForRegistration(preferences.getRegistrationToken(), firstName, lastName, middleName, mail, gender, birthday)
            .compose(interceptTimeout(7000L, { onCallTimeout() }))
            .observeOnMainThread()
            .subscribe(::onProfileConfirmed, ::onCallError)
            .putIn(disposables)
    }

    /**
     * The returned user is ignored; only the success hook and navigation follow.
     */
    private fun onProfileConfirmed(user: Any?) {
        onCallSuccess()
        mView?.showNextScreen()
    }

}
