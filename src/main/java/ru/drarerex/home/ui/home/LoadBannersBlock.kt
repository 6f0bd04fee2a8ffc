/*
 * Decides, for each of three home screen banner slots, whether its banners come from the view
 * model, from a Yandex ad placement, or not at all. Metadata is looked up by place string, and for
 * each entry that is found and enabled, its source selects the branch. The internal branch hands
 * off to a HomeViewModel loader and leaves that slot's state untouched here. The other branches
 * reduce the state so that the slot's internal banner list is emptied and its Yandex banner is
 * either set or cleared. The slots are handled in order: first, second, then raffle.
 */
package ru.drarerex.home.ui.home

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.BannerYandex
import ru.drarerex.core.model.network.BannerMetadata
import ru.drarerex.core.model.network.BannerSource

internal class LoadBannersBlock(
    private val bannerMetadata: List<BannerMetadata>,
    private val model: HomeViewModel,
) {

    suspend operator fun invoke(intent: Syntax<HomeScreenState, HomeSideEffect>) {
        // Only the first entry with each place string is used, so any later duplicates are
        // ignored. A missing place yields null, which clears that slot below.
        val firstBannerMetadata =
            bannerMetadata.firstOrNull { it.place == "home_bottom_first" }
        val secondBannerMetadata =
            bannerMetadata.firstOrNull { it.place == "home_bottom_second" }
        val thirdBannerMetadata =
            bannerMetadata.firstOrNull { it.place == "home_bottom_raffle" }

        // A disabled entry is handled the same way as an absent one.
        if (firstBannerMetadata != null && firstBannerMetadata.enabled) {
            when (firstBannerMetadata.source) {
                BannerSource.INTERNAL -> model.loadBannersFirst()
                // A YANDEX entry needs non-null yandexPlaceId and ratio. Otherwise the !! throws,
                // and the slots after this one are not processed.
                BannerSource.YANDEX -> {
                    intent.reduce {
                        state.copy(
                            bannersFirst = emptyList(),
                            bannerYandexFirst = BannerYandex(
                                adId = firstBannerMetadata.yandexPlaceId!!,
                                ratio = firstBannerMetadata.ratio!!
                            )
                        )
                    }
                }

                else -> {
                    // Any other source clears the slot, just as a disabled entry does.
                    intent.reduce {
                        state.copy(
                            bannersFirst = emptyList(),
                            bannerYandexFirst = null
                        )
                    }
                }
            }
        } else {
            intent.reduce {
                state.copy(
                    bannersFirst = emptyList(),
                    bannerYandexFirst = null
                )
            }
        }

        // The second slot follows the same rules, using loadBannersSecond and the Second state
        // fields.
        if (secondBannerMetadata != null && secondBannerMetadata.enabled) {
            when (secondBannerMetadata.source) {
                BannerSource.INTERNAL -> model.loadBannersSecond()
                BannerSource.YANDEX -> {
                    intent.reduce {
                        state.copy(
                            bannersSecond = emptyList(),
                            bannerYandexSecond = BannerYandex(
                                adId = secondBannerMetadata.yandexPlaceId!!,
                                ratio = secondBannerMetadata.ratio!!
                            )
                        )
                    }
                }

                else -> {
                    intent.reduce {
                        state.copy(
                            bannersSecond = emptyList(),
                            bannerYandexSecond = null
                        )
                    }
                }
            }
        } else {
            intent.reduce {
                state.copy(
                    bannersSecond = emptyList(),
                    bannerYandexSecond = null
                )
            }
        }

        // The raffle slot, found by home_bottom_raffle, follows the same rules with
        // loadBannersRaffle.
        if (thirdBannerMetadata != null && thirdBannerMetadata.enabled) {
            when (thirdBannerMetadata.source) {
                BannerSource.INTERNAL -> model.loadBannersRaffle()
                BannerSource.YANDEX -> {
                    intent.reduce {
                        state.copy(
                            bannersRaffle = emptyList(),
                            bannerYandexRaffle = BannerYandex(
                                adId = thirdBannerMetadata.yandexPlaceId!!,
                                ratio = thirdBannerMetadata.ratio!!
                            )
                        )
                    }
                }

                else -> {
                    intent.reduce {
                        state.copy(
                            bannersRaffle = emptyList(),
                            bannerYandexRaffle = null
                        )
                    }
                }
            }
        } else {
            intent.reduce {
                state.copy(
                    bannersRaffle = emptyList(),
                    bannerYandexRaffle = null
                )
            }
        }
    }
}
