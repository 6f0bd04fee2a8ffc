/*
 * Declares search operations as RxJava Single calls: a general search, hints, partner, deal, map,
 * FAQ and goods searches, and a click event report keyed by search id and object.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.DealsResponse
import ru.drarerex.core.model.network.FaqCategories
import ru.drarerex.core.model.network.GoodsSearch
import ru.drarerex.core.model.network.MapSearchData
import ru.drarerex.core.model.network.Partners
import ru.drarerex.core.model.network.SearchData
import ru.drarerex.core.model.network.SearchHintsElements

interface ISearchRepository {

    /**
     * limit defaults to 4 here, against 10 for partners and deals, 7 for map data and 15 for FAQ.
     */
    fun search(
        query: String?,
        searchIn: String?,
        limit: Int = 4
    ): Single<SearchData>

    fun searchHints(): Single<SearchHintsElements>

    /**
     * searchPartners and searchDeals take the same parameters and differ only in return type;
     * every id is nullable and none has a default.
     */
    fun searchPartners(
        params: Map<String, String>,
        query: String?,
        categoryId: Long?,
        headingId: Long?,
        elementId: Long?,
        searchId: Long?,
        limit: Int = 10
    ): Single<Partners>

    fun searchDeals(
        params: Map<String, String>,
        query: String?,
        categoryId: Long?,
        headingId: Long?,
        elementId: Long?,
        searchId: Long?,
        limit: Int = 10
    ): Single<DealsResponse>

    fun searchMapData(query: String?, limit: Int = 7): Single<MapSearchData>

    /**
     * Unlike the search calls, searchId and objectId are non-null here.
     */
    fun sendClickEvent(
        searchId: Long,
        objectId: Long,
        objectType: String?
    ): Single<BaseResponse>

    fun searchFaq(
        query: String?,
        searchId: Long?,
        categoryId: Long? = null,
        elementId: Long? = null,
        limit: Int = 15
    ): Single<FaqCategories>

    fun searchGoodsProducts(
        query: String?,
        elementId: Long?,
        searchId: Long?
    ): Single<GoodsSearch>

}
