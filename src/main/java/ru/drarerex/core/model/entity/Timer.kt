package ru.drarerex.core.model.entity

/** A span of time split into days, hours, minutes and seconds (see utils.toTimer / toOtpTimer). */
data class Timer(
    val days: Int,
    val hours: Int,
    val minutes: Int,
    val seconds: Int,
)
