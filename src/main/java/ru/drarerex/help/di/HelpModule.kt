/*
 * Declares the Koin module that wires the help feature: one shared router, plus view models and a
 * presenter built anew on each request. Some factories also take values from the caller's
 * parameters, which Koin reads either by position (destructured lambdas) or by type (it.get()).
 */
package ru.drarerex.help.di

import org.koin.dsl.module
import ru.drarerex.core.model.entity.CustomPermissionType
import ru.drarerex.core.repositories.IRegulationsRepository
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.help.routers.HelpRouter
import ru.drarerex.help.ui.custom_permission.CustomPermissionViewModel
import ru.drarerex.help.ui.document.DocumentViewModel
import ru.drarerex.help.ui.documents.DocumentsViewModel
import ru.drarerex.help.ui.faq.FaqViewModel
import ru.drarerex.help.ui.faq.category.FaqCategoryViewModel
import ru.drarerex.help.ui.faq.feedback.FeedBackViewModel
import ru.drarerex.help.ui.faq.feedback.ask.FaqAskViewModel
import ru.drarerex.help.ui.faq.feedback.success.FaqAskSuccessViewModel
import ru.drarerex.help.ui.faq.feedback.themes.ThemesViewModel
import ru.drarerex.help.ui.logs_export.LogsExportViewModel
import ru.drarerex.help.ui.pdf.PdfPresenter
import ru.drarerex.help.ui.pdf.PdfViewModel
import ru.drarerex.help.ui.regualtions.RegulationsViewModel

val helpModule = module {
    // single keeps one HelpRouter, so every IHelpRouter injection shares the same instance and its
    // state.
    single<IHelpRouter> { HelpRouter() }

    factory {
        LogsExportViewModel(
            get<ISystemRepository>()
        )
    }

    // Destructuring is positional, so callers must pass the type string first and the nullable id
    // second.
    factory { (type: String, id: Long?) ->
        RegulationsViewModel(
            type,
            id,
            get<IRegulationsRepository>()
        )
    }

    factory { (type: CustomPermissionType) ->
        CustomPermissionViewModel(
            type,
            get<IRegulationsRepository>()
        )
    }

    factory { (title: String, url: String) -> PdfViewModel(title, url) }

    factory { PdfPresenter() }

    factory {
        FaqAskViewModel(
            profileRepository = get(),
            feedBackRepository = get()
        )
    }

    factory { FeedBackViewModel() }

    // Parameters are looked up by type, not by position
    factory {
        // Both values come from caller parameters, and resolution fails if no parameter of the
        // needed type was passed.
        ThemesViewModel(
            id = it.get(),
            themes = it.get()
        )
    }

    factory {
        FaqAskSuccessViewModel(
            information = it.get()
        )
    }

    factory {
        FaqViewModel(
            faqRepository = get(),
            searchRepository = get(),
        )
    }

    factory { (faqCategoryId: Long, initialCategoryId: Long?) ->
        FaqCategoryViewModel(
            categoryId = faqCategoryId,
            faqId = initialCategoryId,
            faqRepository = get(),
            searchRepository = get(),
        )
    }

    factory {
        DocumentViewModel(
            regulation = it.get(),
            regulationsRepository = get(),
        )
    }

    factory {
        DocumentsViewModel(
            profileRepository = get()
        )
    }
}
