/*
 * Declares a Retrofit suspend GET that fetches the current track as a ZharaFmTrack.
 */
package ru.drarerex.repo.network.services

import retrofit2.http.GET

import ru.drarerex.core.model.network.ZharaFmTrack

interface ZharaFmService {

    @GET("microit/zharafm/fmgid/small.json")
    suspend fun getCurrentTrack(): ZharaFmTrack
}
