package ru.drarerex.core.repositories

import kr.p_2
import ru.drarerex.core.model.network.Faq
import ru.drarerex.core.model.network.FaqCategories

interface IFaqRepository {

    fun getFaq(): p_2<Faq>

    /**
     * categoryId accepts null but has no default, so callers must pass null explicitly.
     */
    fun getFaqByCategory(categoryId: Long?): p_2<FaqCategories>
}
