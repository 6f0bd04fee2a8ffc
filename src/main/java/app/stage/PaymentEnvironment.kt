/*
 * Lists the two payment environments, production and sandbox, as EnvironmentType values.
 */
package app.stage

import environment.EnvironmentType

enum class PaymentEnvironment : EnvironmentType {
    PROD,
    SANDBOX,
}
