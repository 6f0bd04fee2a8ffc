/*
 * Maps ConfigFlags server selection to SDK stages and applies a payment environment to
 * ConfigFlags.
 */
package app.stage

import environment.ConfigFlags
import environment.ServerType
import environment.EnvironmentType
import spay.sdk.api.SPayStage

/**
 * Any server type other than PROD or SANDBOX also maps to SPayStage.Prod.
 */
fun ConfigFlags.toSPayStage(): SPayStage = when (serverType()) {
    ServerType.PROD_SERVER -> SPayStage.Prod
    ServerType.SANDBOX_SERVER -> SPayStage.SandboxRealBankApp
    else -> SPayStage.Prod
}

fun EnvironmentType.applyEnvironment() {
    // The receiver must be a PaymentEnvironment; any other EnvironmentType fails this cast with
    // ClassCastException.
    when (this as PaymentEnvironment) {
        PaymentEnvironment.PROD -> ConfigFlags.useProdServer()
        PaymentEnvironment.SANDBOX -> ConfigFlags.useSandboxServer()
    }
}
