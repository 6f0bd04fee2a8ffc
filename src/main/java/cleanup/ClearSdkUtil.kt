package cleanup

/**
 * Clears what one payment session left in the SDK (cookies, server IP, merchant data) before the
 * next one starts.
 */
interface ClearSdkUtil {
    suspend fun clear()
}
