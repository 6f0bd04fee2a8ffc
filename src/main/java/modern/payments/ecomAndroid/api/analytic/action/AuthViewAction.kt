/*
 * Actions for the authorization flow: curtain swipe, initialization, session creation and the
 * loading view appearing. getActionValue returns each fixed string.
 */
package modern.payments.ecomAndroid.api.analytic.action

import modern.payments.ecomAndroid.api.analytic.Action

public enum class AuthViewAction(
    val value: String,
) : Action {

    INITIALIZATION_CURTAIN_SWIPE("InitializationCurtainSwipe"),
    INITIALIZATION("Initialization"),
    CREATE_SESSION("CreateSession"),
    LIFECYCLE_LOADING_VIEW_APPEARED("LifeCycleLoadingViewAppeared");

    override fun getActionValue(): String {
        return value
    }
}
