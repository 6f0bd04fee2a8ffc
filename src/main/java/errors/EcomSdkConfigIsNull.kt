/*
 * Declares the validation exception thrown when the SDK config is null.
 */
package errors

internal data object EcomSdkConfigIsNull : IllegalArgumentException("Config is null")
