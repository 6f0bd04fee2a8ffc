/*
 * Fetches the home screen and its menu, with the query sent as given, and calls disableLastRoute,
 * which returns only a BaseResponse; each call goes through mapResponse from BaseRepository.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single

import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.Home
import ru.drarerex.core.model.network.HomeMenuElements
import ru.drarerex.core.repositories.IHomeRepository
import ru.drarerex.repo.network.services.GorodService

internal class HomeRepository(private val retrofit: GorodService) : BaseRepository(), IHomeRepository {

    override fun getHome(): Single<Home> {
        return mapResponse(retrofit.getHome())
    }

    override fun getMenu(query: String): Single<HomeMenuElements> {
        return mapResponse(retrofit.getHomeMenu(query))
    }

    override fun disableLastRoute(): Single<BaseResponse> {
        return mapResponse(retrofit.disableLastRoute())
    }
}
