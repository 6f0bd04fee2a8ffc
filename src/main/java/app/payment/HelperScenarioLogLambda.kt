/*
 * Singleton callback that logs a fixed message under the HELPER SCENARIO STATE tag each run.
 */
package app.payment

internal object HelperScenarioLogLambda : () -> Unit {
    override fun invoke() {
        Logger.Companion.log("HELPER SCENARIO STATE").message("Карты отсутствуют и помогашки отключены")
    }
}
