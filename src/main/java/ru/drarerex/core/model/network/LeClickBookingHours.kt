/*
 * Holds the nullable list of hour strings, kept as plain text.
 */
package ru.drarerex.core.model.network

data class LeClickBookingHours(val hours: List<String>?)
