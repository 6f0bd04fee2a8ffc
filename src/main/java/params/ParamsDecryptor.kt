/*
 * Suspending contract that decodes an encrypted string into parameters; the channel defaults to
 * BRW.
 */
package params

import app.config.ChannelType

interface ParamsDecryptor {
    suspend fun getParamsMap(
        encryptedString: String,
        deviceCategory: ChannelType = ChannelType.BRW
    ): Map<String, String>
}
