/*
 * Station whose toString gives only its name, and the text "null" when name is null.
 */
package ru.drarerex.core.model.network

data class TroikaStation(
    val id: Long,
    val name: String?
) {
    override fun toString(): String {
        return name.toString()
    }
}
