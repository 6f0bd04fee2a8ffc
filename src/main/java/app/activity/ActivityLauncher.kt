/*
 * A single-method interface, so a lambda can implement launch.
 */
package app.activity

import android.app.Activity
import payment.result.RequestState

fun interface ActivityLauncher {
    fun launch(activity: Activity, callback: (requestState: RequestState?) -> Unit)
}
