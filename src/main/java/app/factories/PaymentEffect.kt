/*
 * Defines an effect interface with three nested implementations: a data class wrapping a
 * RequestState, a clipboard effect class, and a singleton callback object.
 */
package app.factories

import android.content.ClipboardManager
import payment.result.RequestState

interface PaymentEffect {
    data class HandleSPaySdkResult(
        val result: RequestState
    ) : PaymentEffect

    class ClipboardEffect : PaymentEffect {
        val clipboard: ClipboardManager get() = throw NullPointerException()
    }

    data object SendCallback : PaymentEffect
}
