/*
 * Serves widget data through IWidgetRepository by wrapping the single GorodService widget call
 * with the inherited mapResponse and BaseResponse, as the Troika repository does.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.Widget
import ru.drarerex.core.repositories.IWidgetRepository
import ru.drarerex.repo.network.services.GorodService

class WidgetRepository(
    private val retrofit: GorodService,
) : BaseRepository(), IWidgetRepository {

    override fun getWidgetData(): Single<Widget> {
        return mapResponse(retrofit.getWidget(), BaseResponse::class.java)
    }
}
