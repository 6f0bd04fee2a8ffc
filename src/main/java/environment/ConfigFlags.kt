package environment

/**
 * The SDK's process-wide switches: which gateway it talks to (set from the merchant's stage), and
 * its debug options, all off in a release build.
 */
object ConfigFlags {

    @Volatile
    private var serverType: ServerType = ServerType.PROD_SERVER

    /** Fixed 3DS method data instead of the gateway's (debug only). */
    const val isEnabled: Boolean = false

    /** Keeps the last SDK config instead of loading it again (debug only). */
    const val isCacheEnabled: Boolean = false

    fun serverType(): ServerType = serverType

    fun serverEnvironment(): ServerType = serverType

    fun currentEnvironment(): ServerType = serverType

    fun useProdServer() {
        serverType = ServerType.PROD_SERVER
    }

    fun useSandboxServer() {
        serverType = ServerType.SANDBOX_SERVER
    }

    fun isSslEnabled(): Boolean = true

    fun isMockEnabled(): Boolean = false

    fun logMode(): LogMode = LogMode.ALL
}

/**
 * The gateway's stands; key names a stand in the SDK config's service schemas.
 */
enum class ServerType(val key: String) {
    PROD_SERVER("prod"),
    SANDBOX_SERVER("sandbox"),
    IFT_SERVER("ift"),
    PSI_SERVER("psi"),
    LOCAL_MOCKS("mocks"),
}

/**
 * Which lines the SDK's log keeps: all, the network requests only, or requests and metrics.
 */
enum class LogMode {
    ALL,
    REQUESTS,
    METRICS,
}
