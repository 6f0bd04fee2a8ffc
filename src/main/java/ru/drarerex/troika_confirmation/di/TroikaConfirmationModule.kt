/*
 * Registers this feature's objects with Koin: one router shared as a single instance, presenters
 * built anew on each request, and a view model created through Koin's view model support.
 */
package ru.drarerex.troika_confirmation.di

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module
import ru.drarerex.core.routers.ITroikaConfirmationRouter
import ru.drarerex.troika_confirmation.router.TroikaConfirmationRouter
import ru.drarerex.troika_confirmation.ui.camera.CameraPresenter
import ru.drarerex.troika_confirmation.ui.camera_preview.CameraPreviewPresenter
import ru.drarerex.troika_confirmation.ui.number.TroikaNumberViewModel
import ru.drarerex.troika_confirmation.ui.photo_form.PhotoFormPresenter
import ru.drarerex.troika_confirmation.ui.result.ResultPresenter
import ru.drarerex.troika_confirmation.ui.stations.StationsPresenter
import ru.drarerex.troika_confirmation.ui.troika_confirmation.TroikaConfirmationPresenter
import ru.drarerex.troika_confirmation.ui.user_data.UserDataPresenter

val troikaConfirmationModule = module {
    // Bound only under the interface type, so a lookup by the concrete router class finds nothing.
    single<ITroikaConfirmationRouter> { TroikaConfirmationRouter() }

    // Each get() resolves one constructor argument by type at request time, and each request
    // yields a fresh presenter.
    factory { TroikaConfirmationPresenter(get()) }
    factory { StationsPresenter(get(), get()) }
    factory { CameraPresenter(get()) }
    factory { PhotoFormPresenter(get(), get()) }
    factory { CameraPreviewPresenter() }
    factory { UserDataPresenter(get()) }
    factory { ResultPresenter(get()) }

    viewModelOf(::TroikaNumberViewModel)
}
