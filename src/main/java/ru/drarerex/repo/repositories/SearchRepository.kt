/*
 * Groups search requests over several domains and one click event: general search, deals,
 * partners, FAQ, goods, map data and hints. Each method passes its arguments in the same order to
 * the matching GorodService method and hands the result to mapResponse with BaseResponse. The
 * searchId taken by several methods is forwarded as given, and sendClickEvent sends it alongside
 * the clicked object's id and type.
 */
package ru.drarerex.repo.repositories

import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.repositories.ISearchRepository
import ru.drarerex.repo.network.services.GorodService

class SearchRepository(private val retrofit: GorodService) : BaseRepository(), ISearchRepository {

    override fun search(query: String?, searchIn: String?, limit: Int) = mapResponse(retrofit.search(query, searchIn, limit), BaseResponse::class.java)

    /**
     * params carries extra key-value pairs sent beside the named filters; every nullable id is
     * forwarded as given, including null, and searchPartners below takes the same argument list.
     */
    override fun searchDeals(params: Map<String, String>, query: String?, categoryId: Long?, headingId: Long?, elementId: Long?, searchId: Long?, limit: Int) = mapResponse(retrofit.searchDeals(params, query, categoryId, headingId, elementId, searchId, limit), BaseResponse::class.java)

    override fun searchFaq(query: String?, searchId: Long?, categoryId: Long?, elementId: Long?, limit: Int) = mapResponse(retrofit.searchFaq(query, searchId, categoryId, elementId, limit), BaseResponse::class.java)

    override fun searchGoodsProducts(query: String?, elementId: Long?, searchId: Long?) = mapResponse(retrofit.searchGoodsProducts(query, elementId, searchId), BaseResponse::class.java)

    override fun searchHints() = mapResponse(retrofit.searchHints(), BaseResponse::class.java)

    override fun searchMapData(query: String?, limit: Int) = mapResponse(retrofit.searchMapData(query, limit), BaseResponse::class.java)

    override fun searchPartners(params: Map<String, String>, query: String?, categoryId: Long?, headingId: Long?, elementId: Long?, searchId: Long?, limit: Int) = mapResponse(retrofit.searchPartners(params, query, categoryId, headingId, elementId, searchId, limit), BaseResponse::class.java)

    /**
     * This maps to the service's sendSearchClickEvent and takes a search id, unlike the type-based
     * sendClickEvent in StatisticsRepository.
     */
    override fun sendClickEvent(searchId: Long, objectId: Long, objectType: String?) = mapResponse(retrofit.sendSearchClickEvent(searchId, objectId, objectType), BaseResponse::class.java)

}
