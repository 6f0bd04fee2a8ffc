/*
 * Fetches the FAQ and the FAQ by category from GorodService, unwrapping each reply with
 * BaseResponse as the error class.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.Faq
import ru.drarerex.core.model.network.FaqCategories
import ru.drarerex.core.repositories.IFaqRepository
import ru.drarerex.repo.network.services.GorodService

class FaqRepository(
    private val retrofit: GorodService,
) : BaseRepository(), IFaqRepository {

    override fun getFaq(): Single<Faq> {
        return retrofit.getFaq()
            .mapResponse(BaseResponse::class.java)
    }

    /**
     * categoryId is nullable and passed through as is, with no default applied here.
     */
    override fun getFaqByCategory(categoryId: Long?): Single<FaqCategories> {
        return retrofit.getFaqByCategory(categoryId)
            .mapResponse(BaseResponse::class.java)
    }

}
