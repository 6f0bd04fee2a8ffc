/*
 * Registers with Koin a single FavouriteRouter shared as IFavouriteRouter, plus factories for
 * three favourites view models. Their constructor arguments are all resolved from the graph by
 * type.
 */
@file:JvmName("FavouriteModuleKt")

package ru.drarerex.favourite.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.drarerex.core.routers.IFavouriteRouter
import ru.drarerex.favourite.routers.FavouriteRouter
import ru.drarerex.favourite.ui.favourite.FavouriteViewModel
import ru.drarerex.favourite.ui.favourite_coupon.FavouriteCouponViewModel
import ru.drarerex.favourite.ui.favourite_partner.FavouritePartnerViewModel

val favouriteModule = module {

    single<IFavouriteRouter> { FavouriteRouter() }

    // The eight get() calls fill the constructor by position. Each parameter type needs a matching
    // definition in a loaded module, or Koin throws when the view model is created.
    viewModel {
        FavouriteViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // Takes four dependencies resolved the same way, in constructor order.
    viewModel {
        FavouritePartnerViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel {
        FavouriteCouponViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }
}
