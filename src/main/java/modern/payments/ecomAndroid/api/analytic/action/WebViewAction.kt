/*
 * Actions for the 3DS web view: curtain swipe, and the view appearing, becoming ready or timing
 * out. The leading underscore lets the first name begin with a digit.
 */
package modern.payments.ecomAndroid.api.analytic.action

import modern.payments.ecomAndroid.api.analytic.Action

public enum class WebViewAction(
    val value: String,
) : Action {

    _3DS_VIEW_CURTAIN_SWIPE("3DSViewCurtainSwipe"),
    LIFECYCLE_3DS_VIEW_APPEARED("LifeCycle3DSViewAppeared"),
    LIFECYCLE_3DS_VIEW_READY("LifeCycle3DSViewReady"),
    LIFECYCLE_3DS_VIEW_TIMEOUT("LifeCycle3DSViewTimeout");

    override fun getActionValue(): String {
        return value
    }
}
