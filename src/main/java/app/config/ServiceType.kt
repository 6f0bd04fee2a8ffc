/*
 * Service kinds keyed by string; the clickstream service is the only one listed.
 */
package app.config

enum class ServiceType(val key: String) {
    SERVICE_CLICKSTREAM("CLICKSTREAM"),
}
