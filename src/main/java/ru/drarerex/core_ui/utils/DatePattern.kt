/*
 * Named SimpleDateFormat patterns; each constant's value is what the date helpers pass to the
 * formatter.
 */
package ru.drarerex.core_ui.utils

enum class DatePattern(val value: String) {
    PATTERN_DEFAULT("yyyy-MM-dd'T'HH:mm:ss"),
    PATTERN_2("dd MMMM"),
    PATTERN_3("yyyy-MM-dd"),
    PATTERN_4("HH:mm"),
    PATTERN_5("dd MMMM yyyy"),
    PATTERN_6("HH:mm, dd MMMM"),
    PATTERN_7("d MMMM yyyy"),
    PATTERN_10("dd.MM"),
    /**
     * Cyrillic letters are not pattern letters, so they are printed literally, unquoted.
     */
    PATTERN_11("до dd.MM"),
    PATTERN_12("EEEE"),
    PATTERN_13("dd MMMM yyyy, в HH:mm"),
    PATTERN_14("dd MMMM yyyy, HH:mm"),
    PATTERN_15("до dd.MM.yyyy"),
    PATTERN_16("dd.MM.yyyy"),
    PATTERN_17("dd MMMM в HH:mm"),
}
