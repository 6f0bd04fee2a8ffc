/*
 * Names the format strings used with SimpleDateFormat and DateTimeFormatter, with value holding
 * the raw pattern. Some entries share identical strings (PATTERN_DEFAULT, PATTERN_9, PATTERN_21;
 * PATTERN_7, PATTERN_8, PATTERN_23), so a value does not identify a single entry.
 */
package ru.drarerex.core.utils

enum class DatePattern(val value: String) {
    PATTERN_DEFAULT("yyyy-MM-dd'T'HH:mm:ss"),
    PATTERN_DEFAULT_TIME_ZONE("yyyy-MM-dd'T'HH:mm:ssZZZZZ"),
    PATTERN_2("dd MMMM"),
    PATTERN_3("yyyy-MM-dd"),
    PATTERN_4("HH:mm"),
    PATTERN_5("dd MMMM yyyy"),
    PATTERN_6("HH:mm, dd MMMM"),
    PATTERN_7("d MMMM"),
    PATTERN_8("d MMMM"),
    PATTERN_10("dd.MM"),
    PATTERN_11("d.MM.yy"),
    PATTERN_12("EEEE"),
    PATTERN_13("dd MMMM yyyy, в HH:mm"),
    PATTERN_16("dd.MM.yyyy"),
    PATTERN_17("dd MMMM в HH:mm"),
    PATTERN_19("MM/yy"),
    PATTERN_20("yyyy-MM-dd HH:mm:ss.SSS"),
    PATTERN_9("yyyy-MM-dd'T'HH:mm:ss"),
    PATTERN_18("yyyy"),
    PATTERN_21("yyyy-MM-dd'T'HH:mm:ss"),
    PATTERN_22("LLLL"),
    PATTERN_23("d MMMM")
}
