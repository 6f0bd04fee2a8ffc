/*
 * Wraps one nullable SystemCheckModal in a data class.
 */
package ru.drarerex.core.model.network

data class SystemCheck(
    val modal: SystemCheckModal?,
)
