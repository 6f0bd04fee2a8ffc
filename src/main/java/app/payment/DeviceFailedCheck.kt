/*
 * Device check result holding the map of device parameters that were not passed.
 */
package app.payment

import java.util.LinkedHashMap

internal data class DeviceFailedCheck(
    internal val notPassedDeviceParams: LinkedHashMap<*, *>
) : DeviceCheckResult()
