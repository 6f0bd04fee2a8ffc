/*
 * Declares one suspend call that returns the current track directly, so callers use coroutines
 * here rather than RxJava.
 */
package ru.drarerex.core.repositories

import ru.drarerex.core.model.network.ZharaFmTrack

interface IZharaFmRepository {

    suspend fun getCurrentTrack(): ZharaFmTrack

}
