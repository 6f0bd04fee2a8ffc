package ru.drarerex.repo.repositories

import kr.p_2

import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.Home
import ru.drarerex.core.model.network.HomeMenuElements
import ru.drarerex.core.repositories.IHomeRepository
import ru.drarerex.repo.network.services.GorodService

/**
 * Each method forwards a single service call through mapResponse with its arguments unchanged;
 * query in getMenu may be null.
 */
internal class HomeRepository(private val retrofit: GorodService) : BaseRepository(), IHomeRepository {

    override fun getHome(): p_2<Home> {
        return mapResponse(retrofit.getHome())
    }

    override fun getMenu(query: String?): p_2<HomeMenuElements> {
        return mapResponse(retrofit.getHomeMenu(query))
    }

    override fun disableLastRoute(): p_2<BaseResponse> {
        return mapResponse(retrofit.disableLastRoute())
    }
}
