/*
 * Booking form fields an error can point to; GUEST_COUNT's code is guests_count, not guest_count.
 */
package ru.drarerex.core.model

enum class LeClickBookingErrorFieldType constructor(val type: String) {
    NAME("name"),
    DTIME("dtime"),
    PHONE("phone"),
    GUEST_COUNT("guests_count"),
    COMMENT("comment"),
    AGREEMENT("agreement");
}
