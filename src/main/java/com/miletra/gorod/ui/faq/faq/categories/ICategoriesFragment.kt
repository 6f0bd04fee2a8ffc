/*
 * View callbacks that CategoriesPresenter calls: progress first, then either the category list or
 * an error message.
 */
package com.miletra.gorod.ui.faq.faq.categories

import ru.drarerex.core.model.network.AboutCategory
import ru.drarerex.core_ui.ui.base.BaseView

interface ICategoriesFragment : BaseView {

    fun populateQuestions(categories: List<AboutCategory>)

    fun showError(message: String?)

    fun showProgress()
}
