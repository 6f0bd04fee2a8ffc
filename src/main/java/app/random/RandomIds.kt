/*
 * Generates random identifiers: a hex string with one random hex digit per requested length, and a
 * UUID string with its hyphens removed.
 */
package app.random

import java.util.UUID
import kotlin.random.Random

internal object RandomIds {
    /**
     * @param length nibble amount
     */
    fun randomHex(length: Int): String {
        return buildString {
            repeat(length) {
                append(Random.nextInt(0x10).toString(16))
            }
        }
    }

    fun randomUuid(): String = UUID.randomUUID().toString().replace("-", "")
}
