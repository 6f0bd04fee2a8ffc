/*
 * Pairs each field constant with its string key; GUEST_COUNT uses "guests_count".
 */
package ru.drarerex.le_click.model

enum class BookingErrorFieldType(val type: String) {
    NAME("name"),
    DTIME("dtime"),
    PHONE("phone"),
    GUEST_COUNT("guests_count"),
    COMMENT("comment"),
    AGREEMENT("agreement"),
}
