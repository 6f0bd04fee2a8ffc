package ru.drarerex.core.repositories

import kr.p_2
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.Home
import ru.drarerex.core.model.network.HomeMenuElements

interface IHomeRepository {

    fun getHome(): p_2<Home>

    /**
     * query is non-null and has no default, so callers always supply a String.
     */
    fun getMenu(
        query: String,
    ): p_2<HomeMenuElements>

    fun disableLastRoute(): p_2<BaseResponse>
}
