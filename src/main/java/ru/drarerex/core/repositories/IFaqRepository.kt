/*
 * Declares FAQ lookups, either the whole set or by a nullable category id, each returned as an
 * RxJava Single.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.Faq
import ru.drarerex.core.model.network.FaqCategories

interface IFaqRepository {

    fun getFaq(): Single<Faq>

    fun getFaqByCategory(categoryId: Long?): Single<FaqCategories>
}
