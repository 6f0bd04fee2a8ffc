/*
 * Four authorization type constants: bank, refresh, biometric and ALL.
 */
package app.payment;

public enum AuthType {
    AUTH_BY_BANK,
    AUTH_BY_REFRESH,
    BIOMETRIC_AUTH,
    ALL
}
