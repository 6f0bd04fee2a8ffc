/*
 * Unregisters the owner's sensorHolder listener; nothing happens when sensorManager is null.
 */
package app.payment

internal class SensorUnregisterTask(
    private val owner: LoggerBottomSheetFragment
) : kotlin.jvm.internal.Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        with(owner) {
            sensorManager?.unregisterListener(sensorHolder.value)
        }
    }

}
