/*
 * Fetches facilities banners, the facilities overview and its headings from GorodService,
 * unwrapping each reply with BaseResponse as the error class.
 */
package ru.drarerex.repo.repositories

import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.repositories.IFacilitiesRepository
import ru.drarerex.repo.network.services.GorodService

class FacilitiesRepository(
    private val retrofit: GorodService,
) : BaseRepository(), IFacilitiesRepository {

    /**
     * headingIds arrives as a String and may be null, as may query and searchId. None of them is
     * reformatted here.
     */
    override fun getBanners(
        lastElementId: Long?,
        headingIds: String?,
        query: String?,
        searchId: Long?,
        limit: Int
    ) = retrofit.getFacilitiesBanners(
        lastElementId,
        headingIds,
        query,
        searchId,
        limit
    ).mapResponse(BaseResponse::class.java)

    override fun getFacilities(bannersLimit: Int) = retrofit.getFacilities(bannersLimit).mapResponse(BaseResponse::class.java)

    override fun getHeadings() = retrofit.getFacilitiesHeadings().mapResponse(BaseResponse::class.java)

}
