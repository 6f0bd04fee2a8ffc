package ru.drarerex.core.routers

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.drarerex.core.model.entity.CustomPermissionType
import ru.drarerex.core.model.network.Regulation

interface IHelpRouter {
    fun getFeedBackActivity(context: Context): Intent
    fun getFaqFragment(): Fragment
    /**
     * faqId is optional and defaults to null; categoryId is always required.
     */
    fun getFaqCategoryFragment(categoryId: Long, faqId: Long? = null): Fragment
    fun getDocumentsFragment(): Fragment
    fun getDocumentFragment(regulation: Regulation): Fragment
    /**
     * url is required; title defaults to null.
     */
    fun getPdfFragment(url: String, title: String? = null): Fragment
    /**
     * The PDF viewer screen for a url or a local path. The default names help's PdfActivity by
     * class name (core can't import a feature) with the extras its makeIntent puts.
     */
    fun getPdfActivity(context: Context, url: String, title: String? = null): Intent =
        Intent().setClassName(context, "ru.drarerex.help.ui.pdf.PdfActivity")
            .putExtra("url", url)
            .putExtra("title", title)
    fun getLogsExportFragment(): Fragment
    /**
     * Overloaded: this one is keyed by a String type, the next by a Long objectId.
     */
    fun getRegulationsDialogFragment(type: String): DialogFragment
    fun getRegulationsDialogFragment(objectId: Long): DialogFragment
    fun getCustomPermissionDialogFragment(type: CustomPermissionType): DialogFragment
}
