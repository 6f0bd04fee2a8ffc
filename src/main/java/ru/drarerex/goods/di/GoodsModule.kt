/*
 * Builds the Koin definitions for the goods feature: one shared router bound to its interface and
 * a factory for each screen presenter. Each get() inside a factory resolves one constructor
 * argument by its expected type from the modules loaded alongside this one. Lookups happen when a
 * presenter is requested, not when the module loads, so the order of entries here does not matter,
 * but a missing type fails only at that request.
 */
package ru.drarerex.goods.di

import org.koin.dsl.module

import ru.drarerex.core.routers.IGoodsRouter
import ru.drarerex.goods.routers.GoodsRouter
import ru.drarerex.goods.ui.card.GoodsCardPresenter
import ru.drarerex.goods.ui.card.comments.GoodsCardCommentsPresenter
import ru.drarerex.goods.ui.card.comments.complain.ComplainDialogPresenter
import ru.drarerex.goods.ui.card.info.GoodsCardInfoPresenter
import ru.drarerex.goods.ui.cheque_form.GoodsChequeFormPresenter
import ru.drarerex.goods.ui.cheque_how_to.GoodsChequeHowToPresenter
import ru.drarerex.goods.ui.cheque_info.GoodsChequeInfoPresenter
import ru.drarerex.goods.ui.cheque_source.GoodsChequeSourcePresenter
import ru.drarerex.goods.ui.cheques.GoodsChequesPresenter
import ru.drarerex.goods.ui.dashboard.DashboardPresenter
import ru.drarerex.goods.ui.deal_card.DealCardPresenter
import ru.drarerex.goods.ui.deal_products.DealProductsPresenter
import ru.drarerex.goods.ui.deals.DealsPresenter
import ru.drarerex.goods.ui.favorites.GoodsFavoritesPresenter
import ru.drarerex.goods.ui.feedback.GoodsFeedbackPresenter
import ru.drarerex.goods.ui.more.GoodsMorePresenter
import ru.drarerex.goods.ui.policy.GoodsPolicyPresenter
import ru.drarerex.goods.ui.preview.GoodsPreviewPresenter
import ru.drarerex.goods.ui.result.GoodsResultPresenter
import ru.drarerex.goods.ui.scan_history.GoodsScanHistoryPresenter
import ru.drarerex.goods.ui.scanner.GoodsScannerPresenter
import ru.drarerex.goods.ui.search.SearchPresenter
import ru.drarerex.goods.ui.similar_products.GoodsSimilarProductsPresenter

val goodsModule = module {
    // single makes every request for IGoodsRouter return one shared GoodsRouter; the concrete
    // GoodsRouter type itself has no definition here.
    single<IGoodsRouter> { GoodsRouter() }

    // factory builds a new presenter on each request, so presenter state never outlives the screen
    // that asked for it; the number of get() calls must match each constructor's parameter list.
    factory { GoodsChequeHowToPresenter(get(), get()) }
    factory { GoodsChequeSourcePresenter(get(), get(), get(), get()) }
    factory { GoodsChequesPresenter(get(), get()) }
    factory { GoodsFavoritesPresenter(get(), get()) }
    // Arguments are matched by declared type, so parameters that share a type all receive the same
    // definition.
    factory { GoodsScanHistoryPresenter(get(), get(), get(), get(), get()) }
    factory { SearchPresenter(get(), get(), get()) }
    factory { GoodsSimilarProductsPresenter(get(), get(), get()) }

    factory { DashboardPresenter(get(), get(), get()) }

    factory { GoodsCardCommentsPresenter(get()) }
    factory { GoodsCardInfoPresenter(get(), get(), get()) }
    factory { GoodsCardPresenter(get(), get(), get()) }
    factory { GoodsChequeFormPresenter(get()) }
    factory { GoodsFeedbackPresenter(get()) }

    factory { GoodsMorePresenter(get(), get(), get(), get()) }
    factory { GoodsPolicyPresenter(get()) }
    factory { GoodsPreviewPresenter(get(), get(), get()) }
    factory { GoodsResultPresenter(get()) }
    factory { GoodsScannerPresenter(get(), get()) }

    factory { DealsPresenter(get(), get(), get()) }
    factory { DealCardPresenter(get(), get(), get(), get()) }
    factory { DealProductsPresenter(get(), get()) }
    factory { ComplainDialogPresenter(get()) }
    factory { GoodsChequeInfoPresenter(get(), get()) }
}
