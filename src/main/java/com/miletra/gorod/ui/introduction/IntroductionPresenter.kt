/*
 * Drives the sign-in, sign-up and recovery introduction flow by choosing which fragment the
 * activity shows. For sign-up it fetches an ordered list of registration screens from the
 * repository. It then moves an index forward and back through that list, passing over screens
 * whose group was skipped or is not among the available groups, and finishes registration once the
 * index runs past the end. The index, the skipped set and the screen list are saved to and
 * restored from a Bundle, and onCreate reads the type and screens, so onExtras and restoreState
 * need to have run first. Call start, success, timeout and error handling come from
 * CallablePresenter.
 */
package com.miletra.gorod.ui.introduction

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.miletra.gorod.ui.introduction.card_enter.CardEnterFragment
import com.miletra.gorod.ui.introduction.choose_city.ChooseCityFragment
import com.miletra.gorod.ui.introduction.confirm_sms.ConfirmSmsFragment
import com.miletra.gorod.ui.introduction.confirm_station.ConfirmStationsFragment
import com.miletra.gorod.ui.introduction.password_enter.PasswordEnterFragment
import com.miletra.gorod.ui.introduction.phone_enter.PhoneEnterFragment
import com.miletra.gorod.ui.introduction.profile_info.ProfileInfoFragment
import com.miletra.gorod.widgets.CallablePresenter
import ru.drarerex.core.model.IntroductionType
import ru.drarerex.core.model.network.BodyLink
import ru.drarerex.core.model.network.RegistrationResponse
import ru.drarerex.core.model.network.RegistrationScreen
import ru.drarerex.core.model.network.UserRegistrationFinishResponse
import ru.drarerex.core.repositories.IAccessRepository
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter
import ru.drarerex.core_ui.utils.interceptTimeout

class IntroductionPresenter(
    private val preferences: IPreferences,
    private val accessRepository: IAccessRepository,
) : BasePresenter<IIntroductionActivity>(), CallablePresenter<IIntroductionActivity> {
    /**
     * Retry count kept here only so CallablePresenter can read and write it through the getter and
     * setter below.
     */
    private var retryCounter = 0
    private var type: IntroductionType? = null
    /**
     * Index into screens; a value equal to the list size means every screen is done and
     * registration should finish.
     */
    private var currentScreen = 0
    /**
     * Positions the user chose to skip; any other screen sharing a group with one of them is
     * passed over when moving either way.
     */
    private var skippedPositions = mutableSetOf<Int>()
    private var screens: List<RegistrationScreen>? = null
    /**
     * Groups allowed to be shown; null or an empty list lets every group through.
     */
    private var availableScreenGroups: List<String>? = null
    private var pushBodyLink: BodyLink? = null

    override fun onExtras(extras: Bundle?) {
        super.onExtras(extras)
        type = extras?.getSerializable("type") as? IntroductionType
        pushBodyLink = extras?.getParcelable("body_link")
    }

    override fun restoreState(state: Bundle?) {
        currentScreen = state?.getInt("screen_number", 0) ?: 0
        // A missing or differently typed value falls back to a new empty set; saveState writes a
        // HashSet so it reads back through this cast.
        skippedPositions = state?.getSerializable("skipped") as? MutableSet<Int>
            ?: mutableSetOf()
        screens = state?.getParcelableArrayList("screens")
    }

    override fun saveState(state: Bundle?) {
        state?.putInt("screen_number", currentScreen)
        // Copied into a HashSet because the Bundle needs a Serializable value.
        state?.putSerializable("skipped", HashSet(skippedPositions))
        screens?.let { state?.putParcelableArrayList("screens", ArrayList(it)) }
    }

    override fun getCallableView(): IIntroductionActivity? = mView

    override fun getRetryCounter(): Int = retryCounter

    override fun setRetryCounter(retryCounter: Int) {
        this.retryCounter = retryCounter
    }

    override fun onCreate(mView: IIntroductionActivity?) {
        super.onCreate(mView)
        when (type) {
            IntroductionType.SIGN_IN -> {
                // A stored token means the user is known, so only the password is asked; otherwise
                // sign-in starts from the phone screen.
                if (preferences.getToken() == null) mView?.showFragment(
                    PhoneEnterFragment.newInstance(
                        IntroductionType.SIGN_IN
                    ), true
                )
                else mView?.showFragment(
                    PasswordEnterFragment.newInstance(
                        IntroductionType.SIGN_IN, true, false
                    ), true
                )
            }
            IntroductionType.SIGN_UP -> {
                // Null screens means no registration was started or restored; restored screens
                // resume at the saved index, or finish if that index is already past the end.
                if (screens == null) startRegistration()
                else if (currentScreen < screens!!.size) showScreenFragmentAt(currentScreen, true) else finishRegistration()
            }
            IntroductionType.RECOVERY -> mView?.showFragment(
                PhoneEnterFragment.newInstance(
                    IntroductionType.RECOVERY
                ), true
            )
            else -> {}
        }
    }

    /**
     * A back stack of one or fewer fragments means the first step, so the activity closes and is
     * told whether this was sign-up.
     */
    fun back(backStackSize: Int) {
        if (backStackSize > 1) {
            mView?.popFragment()
            calculatePreviousScreenIndex()
            // Clearing the mark on the screen returned to lets its group be shown again going
            // forward.
            skippedPositions.remove(currentScreen)
        } else mView?.closeActivity(type == IntroductionType.SIGN_UP)
    }

    fun openNextScreen() {
        calculateNextScreenIndex()
        // With no screens the size counts as 0, so finishing is attempted.
        if (currentScreen < (screens?.size ?: 0)) {
            skippedPositions.remove(currentScreen)
            showScreenFragmentAt(currentScreen, false)
        } else finishRegistration()
    }

    fun skipScreensGroup() {
        // Marking before advancing makes calculateNextScreenIndex pass over the remaining screens
        // of this group.
        skippedPositions.add(currentScreen)
        openNextScreen()
    }

    fun end() {
        mView?.showMainScreen(pushBodyLink)
    }

    private fun calculatePreviousScreenIndex() {
        // The index may equal the list size after a finish attempt, so it is clamped first: with 5
        // screens, index 5 becomes 4, then the loop moves to 3, or lower if 3 is skipped or
        // excluded.
        val lastPosition: Int = screens?.let { it.size - 1 } ?: 0
        if (currentScreen > lastPosition) currentScreen = lastPosition

        // Index 0 is accepted without checking whether it is skipped or excluded.
        do {
            currentScreen--
        } while (currentScreen > 0 && (isScreenSkipped(currentScreen) || !isScreenInAvailableGroup(
                currentScreen
            ))
        )
    }

    private fun calculateNextScreenIndex() {
        // Always advances at least one step: with screens 1 and 2 in the same group and 1 skipped,
        // moving from 1 lands on 3.
        do {
            currentScreen++
        } while (currentScreen < (screens?.size ?: 0) && (isScreenSkipped(currentScreen) || !isScreenInAvailableGroup(
                currentScreen
            ))
        )
    }

    private fun showScreenFragmentAt(screenNumber: Int, init: Boolean) {
        val fragment = getScreenFragmentAt(screenNumber)
        // A screen name with no matching fragment ends the flow on the main screen.
        if (fragment == null) mView?.showMainScreen(pushBodyLink) else mView?.showFragment(
            fragment,
            init
        )
    }

    // A screen counts as skipped when another screen of the same group was skipped
    private fun isScreenSkipped(position: Int): Boolean {
        for (skippedPosition in skippedPositions) {
            // Groups are compared through safe calls, so two screens whose groups are both null
            // count as the same group.
            if (skippedPosition != position && screens?.get(skippedPosition)?.group == screens?.get(
                    position
                )?.group
            ) {
                return true
            }
        }

        return false
    }

    private fun isScreenInAvailableGroup(position: Int): Boolean {
        return if (availableScreenGroups.isNullOrEmpty()) true
        else availableScreenGroups!!.contains(screens?.get(position)?.group)
    }

    private fun getScreenFragmentAt(screenNumber: Int): Fragment? {
        // Only the profile fragment receives this flag; an empty or missing list makes the last
        // index -1.
        val isLastScreen = screenNumber == (screens?.size ?: 0) - 1
        val isScreenSkippable: Boolean = screens?.get(screenNumber)?.status == "skippable"
        // The screen's name picks the fragment; the password fragments are not given the screen
        // index, unlike the others.
        return when (screens?.get(screenNumber)?.name) {
            "phone" -> PhoneEnterFragment.newInstance(IntroductionType.SIGN_UP, screenNumber)
            "phone_confirm" -> ConfirmSmsFragment.newInstance(
                IntroductionType.SIGN_UP,
                screenNumber,
                screens?.get(screenNumber)?.brief,
                screens?.get(screenNumber)?.resendDescription
            )
            "region" -> ChooseCityFragment.newInstance(
                screenNumber, screens?.get(screenNumber)?.regions
            )
            "password" -> PasswordEnterFragment.newInstance(
                IntroductionType.SIGN_UP, false, false
            )
            "profile" -> ProfileInfoFragment.newInstance(
                screenNumber, isScreenSkippable, isLastScreen
            )
            "troika" -> CardEnterFragment.newInstance(screenNumber, isScreenSkippable)
            "troika_stations" -> ConfirmStationsFragment.newInstance(
                screenNumber, isScreenSkippable, screens?.get(screenNumber)?.brief
            )
            "password_confirm" -> PasswordEnterFragment.newInstance(
                IntroductionType.SIGN_UP, false, true
            )
            else -> null
        }
    }

    private fun startRegistration() {
        // Reports the call start, fails over to onCallTimeout after 7000 ms, delivers results on
        // the main thread, and keeps the subscription in disposables.
        onCallStart()

        accessRepository.startRegistration()
            .compose((interceptTimeout(7000L) { onCallTimeout() }))
            .observeOnMainThread()
            .subscribe(
                { response -> onStartRegistrationSuccess(response) },
                { throwable -> onCallError(throwable) }
            )
            .putIn(disposables)
    }

    private fun onStartRegistrationSuccess(response: RegistrationResponse) {
        onCallSuccess()
        // The registration token is kept for the later finishRegistration call.
        preferences.setRegistrationToken(response.token)
        screens = response.metadata.screens
        // Shows the screen at the current index, which is 0 unless a saved index was restored.
        showScreenFragmentAt(currentScreen, true)
    }

    private fun finishRegistration() {
        onCallStart()

        // Completes registration with the token stored when it started; errors go to onCallError.
        accessRepository.finishRegistration(preferences.getRegistrationToken())
            .compose(interceptTimeout(7000L) { onCallTimeout() })
            .observeOnMainThread()
            .subscribe(
                { response -> onFinishRegistrationSuccess(response) },
                { throwable -> onCallError(throwable) }
            )
            .putIn(disposables)
    }

    private fun onFinishRegistrationSuccess(response: UserRegistrationFinishResponse) {
        onCallSuccess()
        // The final token replaces the registration one before leaving for the main screen with
        // any push link.
        preferences.setToken(response.token)
        mView?.showMainScreen(pushBodyLink)
    }

    /**
     * Takes effect on the next index move, not on the screen already shown.
     */
    fun setAvailableScreenGroups(availableScreenGroups: List<String>?) {
        this.availableScreenGroups = availableScreenGroups
    }
}
