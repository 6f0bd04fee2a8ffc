package app.format

/**
 * Splits the expiry string (e.g., "1226") into the Month (first two characters)
 * and the Year (the rest).
 */
fun splitExpiry(expiry: String): Pair<String, String> {
    // Two or fewer characters are all month, and empty input gives ("", "").
    return if (expiry.length <= 2) {
        // Month only (e.g., "1" or "12")
        Pair(expiry.take(2), "")
    } else {
        // Month + Year (e.g., "1226")
        Pair(expiry.take(2), expiry.substring(2))
    }
}
