/*
 * Four fingerprint states: none, fingerprint, error and authenticated.
 */
package ui.util

enum class FingerprintState {
    NONE,
    FINGERPRINT,
    FINGERPRINT_ERROR,
    FINGERPRINT_AUTHENTICATED
}
