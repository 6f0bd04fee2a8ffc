package app.payment

/**
 * Returns the first UI state when it is non-null, otherwise the second, so the result is null only
 * if both are.
 */
internal class NullableFallbackCombiner : suspend (UiState?, UiState?) -> UiState? {

    override suspend fun invoke(
        first: UiState?,
        second: UiState?
    ): UiState? {
        return first ?: second
    }
}
