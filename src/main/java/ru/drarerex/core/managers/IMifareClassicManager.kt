/*
 * Reports separately whether NFC is present and whether it is enabled.
 */
package ru.drarerex.core.managers

interface IMifareClassicManager {

    fun isNfcAvailable(): Boolean

    fun isNfcEnabled(): Boolean

}
