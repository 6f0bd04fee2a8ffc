/*
 * Returns a new ShakeDetector on every call and never caches one.
 */
package app.payment

internal object NewInstanceSupplier : () -> ShakeDetector {
    override operator fun invoke(): ShakeDetector {
        return ShakeDetector()
    }
}
