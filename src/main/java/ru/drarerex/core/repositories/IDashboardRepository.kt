package ru.drarerex.core.repositories

import kr.p_2
import ru.drarerex.core.model.network.BannersResponse
import ru.drarerex.core.model.network.CashbackDashboard

interface IDashboardRepository {

    fun getCashbackDashboard(): p_2<CashbackDashboard>

    fun getBanners(
        place: String,
        limit: Int = 10
    ): p_2<BannersResponse>

    /**
     * Both overloads default limit to 10, and their differing first parameter types keep calls
     * unambiguous.
     */
    fun getBanners(
        params: Map<String, String>,
        limit: Int = 10
    ): p_2<BannersResponse>
}
