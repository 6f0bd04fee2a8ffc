/*
 * Collects a state flow with an OtpTextCollector built from the OTP handler and the context;
 * because a StateFlow never completes, run suspends until its coroutine is cancelled.
 */
package app.payment

import android.content.Context
import kotlinx.coroutines.flow.StateFlow

open class FlowCollectorTask(
    open val flow: StateFlow<*>,
    open val getAndroidInjector: OtpCodeHandler,
    open val context: Context
) {

    suspend fun run() = flow.collect(OtpTextCollector(getAndroidInjector, context))

}
