/*
 * Two-value enum implementing the Feature marker interface, with no fields or behaviour of its
 * own.
 */
package app.payment;

public enum DeprecationStatus implements Feature {
    IS_NOT_DEPRECATED,
    GET_ACTUAL_SDK_VERSION;

    DeprecationStatus() {
    }
}
