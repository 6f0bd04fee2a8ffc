/*
 * Drives a player by commands and exposes its nullable state as a StateFlow; refresh periods are
 * given in seconds.
 */
package ru.drarerex.core.managers

import kotlinx.coroutines.flow.StateFlow

interface IZharaFmPlayerManager {

    val state: StateFlow<ZharaFmPlayerState?>

    fun connect()

    fun play()

    fun pause()

    fun toggle()

    fun onAppRemovedFromRecents()

    fun setRefreshPeriod(seconds: Int)

}
