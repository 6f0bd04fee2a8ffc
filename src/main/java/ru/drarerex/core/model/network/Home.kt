/*
 * Collects the home data: menu, wallet and banner lists are required, while stories, tooltip,
 * metroMap and zharaFM may be null.
 */
package ru.drarerex.core.model.network

data class Home(

    val stories: List<HomeStory>?,

    val tooltip: HomeTooltip?,

    val menu: List<HomeMenu>,

    val wallet: List<HomeWallet>,

    val metroMap: MetroMap?,

    val bannerMetadata: List<BannerMetadata>,

    val zharaFM: HomeZharaFM?,
)
