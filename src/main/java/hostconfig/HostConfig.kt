/*
 * Target scheme, host and optional port that HostOverrideInterceptor writes into redirected
 * request URLs.
 */
package hostconfig

internal data class HostConfig(
    val protocol: String,
    val host: String,
    val port: Int? = null,
)
