/*
 * Declares the home screen fetch, a menu search by a required query String, and disableLastRoute,
 * which emits only a BaseResponse; each returns a Single.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.Home
import ru.drarerex.core.model.network.HomeMenuElements

interface IHomeRepository {

    fun getHome(): Single<Home>

    fun getMenu(
        query: String,
    ): Single<HomeMenuElements>

    fun disableLastRoute(): Single<BaseResponse>
}
