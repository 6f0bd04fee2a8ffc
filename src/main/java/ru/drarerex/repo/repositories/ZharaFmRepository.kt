/*
 * Implements IZharaFmRepository as a direct suspend call to ZharaFmService, without BaseRepository
 * or mapResponse, so any exception from the service reaches the caller unchanged.
 */
package ru.drarerex.repo.repositories

import ru.drarerex.core.model.network.ZharaFmTrack
import ru.drarerex.core.repositories.IZharaFmRepository
import ru.drarerex.repo.network.services.ZharaFmService

class ZharaFmRepository(
    private val zharaFmService: ZharaFmService,
) : IZharaFmRepository {

    override suspend fun getCurrentTrack(): ZharaFmTrack {
        return zharaFmService.getCurrentTrack()
    }
}
