/*
 * Implements IHelpRouter by passing each request straight to the matching help screen's
 * `newInstance` or `makeIntent` factory. Callers get fragments, dialogs and a feedback intent
 * without building those classes themselves. Each method is a one-line pass-through, and no state
 * is kept between calls. The two `getRegulationsDialogFragment` overloads pick the dialog either
 * by a type string or by an object id.
 */
package ru.drarerex.help.routers

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import ru.drarerex.core.model.entity.CustomPermissionType
import ru.drarerex.core.model.network.Regulation
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.help.ui.custom_permission.CustomPermissionDialogFragment
import ru.drarerex.help.ui.document.DocumentFragment
import ru.drarerex.help.ui.documents.DocumentsFragment
import ru.drarerex.help.ui.faq.FaqFragment
import ru.drarerex.help.ui.faq.category.FaqCategoryFragment
import ru.drarerex.help.ui.faq.feedback.FeedBackActivity
import ru.drarerex.help.ui.logs_export.LogsExportFragment
import ru.drarerex.help.ui.pdf.PdfFragment
import ru.drarerex.help.ui.regualtions.RegulationsDialogFragment

class HelpRouter : IHelpRouter {

    override fun getDocumentFragment(regulation: Regulation): Fragment {
        return DocumentFragment.newInstance(regulation)
    }

    override fun getFeedBackActivity(context: Context): Intent {
        return FeedBackActivity.makeIntent(context)
    }

    override fun getCustomPermissionDialogFragment(type: CustomPermissionType): CustomPermissionDialogFragment {
        return CustomPermissionDialogFragment.newInstance(type)
    }

    override fun getDocumentsFragment(): DocumentsFragment {
        return DocumentsFragment.newInstance()
    }

    /**
     * A null `faqId` is passed through unchanged, so `FaqCategoryFragment` must accept a category
     * with no preselected question.
     */
    override fun getFaqCategoryFragment(categoryId: Long, faqId: Long?): FaqCategoryFragment {
        return FaqCategoryFragment.newInstance(categoryId, faqId)
    }

    override fun getFaqFragment(): FaqFragment {
        return FaqFragment.newInstance()
    }

    override fun getLogsExportFragment(): LogsExportFragment {
        return LogsExportFragment.newInstance()
    }

    override fun getPdfFragment(url: String, title: String?): PdfFragment {
        // `orEmpty` means `PdfFragment` never gets a null title; for example, `null` becomes ""
        // while "Guide" stays "Guide".
        return PdfFragment.newInstance(url, title.orEmpty())
    }

    override fun getRegulationsDialogFragment(type: String): RegulationsDialogFragment {
        return RegulationsDialogFragment.newInstance(type)
    }

    override fun getRegulationsDialogFragment(objectId: Long): RegulationsDialogFragment {
        return RegulationsDialogFragment.newInstance(objectId)
    }

}
