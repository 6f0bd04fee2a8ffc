/*
 * A closed set of list entries: a banner, a category or a restaurant, each wrapping one network
 * model.
 */
package ru.drarerex.le_click.model

import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.LeClickCategory
import ru.drarerex.core.model.network.LeClickRestaurant

sealed class LeClickItem {
    /**
     * The banner field is mutable and may be null.
     */
    data class Banner(var banner: BannerResponse?) : LeClickItem()
    data class Category(val category: LeClickCategory) : LeClickItem()
    data class Restaurant(val restaurant: LeClickRestaurant) : LeClickItem()
}
