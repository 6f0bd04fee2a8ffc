/*
 * Models the banner kinds the facilities screen shows as a closed hierarchy, so a when over them
 * must cover every kind. Large and small banners carry an id, a link, an ad creative and an image,
 * while a stub carries only an image.
 */
package ru.drarerex.facilities.model

import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.OrdCreative

sealed class FacilitiesBanner(
    open val id: Long? = null,
    open val link: Link? = null,
) {
    data class LargeBanner(
        override val id: Long?,
        override val link: Link?,
        val ordCreative: OrdCreative?,
        val image: String,
    ) : FacilitiesBanner(id, link)

    data class SmallBanner(
        override val id: Long?,
        override val link: Link?,
        val ordCreative: OrdCreative?,
        val image: String,
    ) : FacilitiesBanner(id, link)

    /**
     * Passes no arguments to the base, so id and link stay null.
     */
    data class Stub(
        val image: String,
    ) : FacilitiesBanner()
}
