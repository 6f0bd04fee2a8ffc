/*
 * Holds a list of bank entries and a version, defaulting to an empty list and "1.0"; entries
 * implement Comparable, so a sorted list places main-screen banks first.
 */
package modern.payments.ecomAndroid.domain.model.response

import app.ecom.ext.intOrDefault
import java.util.Locale

data class EcomSbpConfig(
    val dictionary: List<SbpBankInfo> = emptyList(),
    val version: String = "1.0"
) {
    data class SbpBankInfo(
        val bankName: String,
        val logoURL: String,
        val schema: String,
        val packageName: String? = null,
        val webClientUrl: String? = null,
        val isWebClientActive: Boolean? = null,
        val showMain: Boolean? = null,
        val position: Int? = null,
        val wordList: List<String> = emptyList()
    ) : Comparable<SbpBankInfo> {
        // Banks shown on the main screen come first, ordered by position and then name;
        // the rest are ordered by name ignoring case.
        override fun compareTo(other: SbpBankInfo): Int {
            // Only showMain == true counts as main; null and false are treated alike.
            return if (this.showMain == true && other.showMain == true) {
                when {
                    // A null position counts as Int.MAX_VALUE, so position 2 sorts before a
                    // missing position.
                    this.position.intOrDefault(Int.MAX_VALUE) < other.position.intOrDefault(Int.MAX_VALUE) -> {
                        -1
                    }
                    this.position.intOrDefault(Int.MAX_VALUE) > other.position.intOrDefault(Int.MAX_VALUE) -> {
                        1
                    }
                    else -> {
                        // Equal positions fall back to a case-sensitive name comparison, unlike
                        // the other branch.
                        this.bankName.compareTo(other.bankName)
                    }
                }
            } else if (this.showMain == true && other.showMain != true) {
                -1
            } else if (this.showMain != true && other.showMain == true) {
                1
            } else {
                // Locale.ROOT keeps lowercasing independent of the device locale.
                this.bankName.lowercase(Locale.ROOT).compareTo(other.bankName.lowercase(Locale.ROOT))
            }
        }
    }
}
