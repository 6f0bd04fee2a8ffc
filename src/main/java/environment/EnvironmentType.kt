package environment

/**
 * The gateway environment a merchant sets the SDK up for (see app.stage.PaymentEnvironment).
 */
interface EnvironmentType
