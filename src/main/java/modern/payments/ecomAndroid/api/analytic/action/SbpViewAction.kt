/*
 * Actions on the SBP screen: touching a bank app or the search view, curtain swipe, successful or
 * failed redirects to a bank app or bank web app, and the screen appearing, becoming ready and
 * ending its in-progress state.
 */
package modern.payments.ecomAndroid.api.analytic.action

import modern.payments.ecomAndroid.api.analytic.Action

public enum class SbpViewAction(
    val value: String,
) : Action {

    TOUCH_BANK_APP("TouchBankApp"),
    TOUCH_SEARCH_VIEW("TouchSearchView"),
    SBP_CURTAIN_SWIPE("SbpCurtainSwipe"),
    LIFECYCLE_GOOD_REDIRECT_TO_BANK_APP("LifeCycleGoodRedirectToBankApp"),
    LIFECYCLE_FAIL_REDIRECT_TO_BANK_APP("LifeCycleFailRedirectToBankApp"),
    LIFECYCLE_GOOD_REDIRECT_TO_BANK_WEB_APP("LifeCycleGoodRedirectToBankWebApp"),
    LIFECYCLE_FAIL_REDIRECT_TO_BANK_WEB_APP("LifeCycleFailRedirectToBankWebApp"),
    LIFECYCLE_SBP_APPEARED("LifeCycleSbpAppeared"),
    LIFECYCLE_SBP_READY("LifeCycleSbpReady"),
    LIFECYCLE_SBP_IN_PROGRESS_END("LifeCycleSbpInProgressEnd");

    override fun getActionValue(): String {
        return value
    }
}
