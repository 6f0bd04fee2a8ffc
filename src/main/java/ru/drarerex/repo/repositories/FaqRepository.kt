package ru.drarerex.repo.repositories

import kr.p_2
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.Faq
import ru.drarerex.core.model.network.FaqCategories
import ru.drarerex.core.repositories.IFaqRepository
import ru.drarerex.repo.network.services.GorodService

class FaqRepository(
    private val retrofit: GorodService,
) : BaseRepository(), IFaqRepository {

    override fun getFaq(): p_2<Faq> {
        return retrofit.getFaq()
            .mapResponse(BaseResponse::class.java)
    }

    /**
     * categoryId may be null and is passed as it is. Nothing here substitutes a default.
     */
    override fun getFaqByCategory(categoryId: Long?): p_2<FaqCategories> {
        return retrofit.getFaqByCategory(categoryId)
            .mapResponse(BaseResponse::class.java)
    }

}
