/*
 * Single status-screen lifecycle action; getActionValue returns its fixed string for analytic
 * events.
 */
package modern.payments.ecomAndroid.api.analytic.action

import modern.payments.ecomAndroid.api.analytic.Action

public enum class StatusViewAction(
    val value: String,
) : Action {

    LIFECYCLE_STATUS("LifeCycleStatus");

    override fun getActionValue(): String {
        return value
    }
}
