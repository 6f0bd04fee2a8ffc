/*
 * Writes the message through OkHttp's Platform logger only while the owner's FlagHolder flag is
 * false.
 */
package app.payment

import okhttp3.internal.platform.Platform

class DebugLogAction(
    private val owner: LoggerAdapter,
    private val message: String
) : Function0<Unit> {
    override fun invoke() {
        val status = (owner.owner as FlagHolder).flag
        if (!status) {
            Platform.get().log(message)
        }
    }
}
