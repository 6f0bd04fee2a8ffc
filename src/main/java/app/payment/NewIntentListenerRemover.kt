/*
 * A Throwable callback that ignores its cause and unregisters listener from the activity's
 * new-intent listeners whenever it runs.
 */
package app.payment

import android.content.Intent
import androidx.core.util.Consumer
import kotlin.jvm.internal.Lambda
import spay.sdk.RedirectActivity

class NewIntentListenerRemover(val activity: RedirectActivity, val listener: Consumer<Intent>) : Lambda<Unit>(1), (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        activity.removeOnNewIntentListener(listener)
    }
}
