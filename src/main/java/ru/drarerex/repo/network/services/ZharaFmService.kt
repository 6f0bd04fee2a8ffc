package ru.drarerex.repo.network.services

import b40.f_2

import ru.drarerex.core.model.network.ZharaFmTrack

interface ZharaFmService {

    /**
     * Suspending call that returns the parsed track directly, with no BaseResponse wrapper.
     */
    @f_2("microit/zharafm/fmgid/small.json")
    suspend fun getCurrentTrack(): ZharaFmTrack
}
