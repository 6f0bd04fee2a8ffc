/*
 * Declares the Koin dependency module for the save-time feature: one shared router binding and a
 * factory for each screen presenter. When a presenter is requested, each factory resolves its
 * constructor arguments by interface type from the Koin container. Repositories, analytics and
 * location managers therefore come from whatever bindings are loaded alongside this module. The
 * router is a single instance shared across screens, while presenters are rebuilt on every
 * request.
 */
package ru.drarerex.save_time.di

import org.koin.dsl.module
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IGeoLocationManager
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.ISaveTimeRepository
import ru.drarerex.core.routers.ISaveTimeRouter
import ru.drarerex.save_time.routers.SaveTimeRouter
import ru.drarerex.save_time.ui.SaveTimePresenter
import ru.drarerex.save_time.ui.address.ChooseAddressPresenter
import ru.drarerex.save_time.ui.basket.SaveTimeBasketPresenter
import ru.drarerex.save_time.ui.card.SaveTimeCardPresenter
import ru.drarerex.save_time.ui.card.comments.SaveTimeCardCommentsPresenter
import ru.drarerex.save_time.ui.card.feedback.SaveTimeFeedBackPresenter
import ru.drarerex.save_time.ui.card.info.SaveTimeCardInfoPresenter
import ru.drarerex.save_time.ui.categories.SaveTimeCategoriesPresenter
import ru.drarerex.save_time.ui.empty_address.SaveTimeEmptyAddressPresenter
import ru.drarerex.save_time.ui.error.SaveTimeErrorPresenter
import ru.drarerex.save_time.ui.order.SaveTimeOrderPresenter
import ru.drarerex.save_time.ui.order.replace_product.SaveTimeReplaceProductPresenter
import ru.drarerex.save_time.ui.payment.SaveTimePaymentPresenter
import ru.drarerex.save_time.ui.payment_confirm.SaveTimePaymentConfirmPresenter
import ru.drarerex.save_time.ui.payment_confirm.payment_success.SaveTimePaymentSuccessPresenter
import ru.drarerex.save_time.ui.products.SaveTimeProductsPresenter
import ru.drarerex.save_time.ui.search.SaveTimeSearchPresenter

/**
 * The module must be passed to startKoin or loadKoinModules before any of these types are
 * resolved. A get for an interface with no loaded binding throws when the presenter is requested,
 * not when the module is declared.
 */
val saveTimeModule = module {
    // The binding is registered under the ISaveTimeRouter interface, so callers must ask for that
    // type; requesting SaveTimeRouter directly finds no definition.
    single<ISaveTimeRouter> { SaveTimeRouter() }
    // Each injection yields a fresh presenter, so presenter state is not carried between screen
    // instances. The explicit type arguments on get select the bindings by interface.
    factory { SaveTimePresenter(get<ISaveTimeRepository>(), get<IDashboardRepository>(), get<IAnalyticsManager>()) }
    factory { ChooseAddressPresenter(get<IGeoLocationManager>(), get<ISaveTimeRepository>(), get<IAnalyticsManager>()) }
    factory { SaveTimeCategoriesPresenter(get<ISaveTimeRepository>(), get<IAnalyticsManager>()) }
    factory { SaveTimeProductsPresenter(get<ISaveTimeRepository>(), get<IAnalyticsManager>()) }
    factory { SaveTimeEmptyAddressPresenter(get<IAnalyticsManager>()) }
    factory { SaveTimeBasketPresenter(get<ISaveTimeRepository>(), get<IAnalyticsManager>()) }
    factory { SaveTimePaymentPresenter(get<IProfileRepository>(), get<ISaveTimeRepository>(), get<IAnalyticsManager>()) }
    factory { SaveTimePaymentConfirmPresenter(get<ISaveTimeRepository>(), get<IAnalyticsManager>()) }
    factory { SaveTimeOrderPresenter(get<ISaveTimeRepository>(), get<IAnalyticsManager>()) }
    // Presenters with no constructor arguments pull nothing from the container, so they resolve
    // even when no repositories are bound.
    factory { SaveTimeReplaceProductPresenter() }
    factory { SaveTimeCardPresenter(get<ISaveTimeRepository>(), get<IAnalyticsManager>()) }
    factory { SaveTimeCardInfoPresenter() }
    // The card comments and feedback presenters depend on IGoodsRepository rather than
    // ISaveTimeRepository, so that binding must also be loaded.
    factory { SaveTimeCardCommentsPresenter(get<IGoodsRepository>()) }
    factory { SaveTimeFeedBackPresenter(get<IGoodsRepository>()) }
    factory { SaveTimeSearchPresenter(get<ISaveTimeRepository>(), get<IAnalyticsManager>()) }
    factory { SaveTimeErrorPresenter() }
    factory { SaveTimePaymentSuccessPresenter() }
}
