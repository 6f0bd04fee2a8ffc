/*
 * Copies a given string into the buffer and returns no result.
 */
package ru.drarerex.core.managers

interface IBufferManager {

    fun copyToBuffer(value: String)

}
