/*
 * Declares the facilities data source; each call returns an RxJava Single that emits one result or
 * an error.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.Facilities
import ru.drarerex.core.model.network.FacilitiesBanners
import ru.drarerex.core.model.network.FacilitiesCategories

interface IFacilitiesRepository {

    fun getFacilities(bannersLimit: Int = 15): Single<Facilities>

    fun getHeadings(): Single<FacilitiesCategories>

    /**
     * Every filter is optional, so a bare call requests banners with only the limit of 15 set;
     * implementations inherit these defaults because Kotlin forbids redeclaring them in an
     * override.
     */
    fun getBanners(
        lastElementId: Long? = null,
        headingIds: String? = null,
        query: String? = null,
        searchId: Long? = null,
        limit: Int = 15,
    ): Single<FacilitiesBanners>
}
