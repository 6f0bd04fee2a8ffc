package ru.drarerex.core.repositories

import kr.p_2
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.NotificationsResponse

interface INotificationsRepository {

    /**
     * Both parameters have defaults, so getNotifications() with no arguments is a valid call.
     */
    fun getNotifications(
        limit: Int = 10,
        lastElementId: Long? = null
    ): p_2<NotificationsResponse>

    fun readNotifications(): p_2<BaseResponse>

    /**
     * The id is nullable here and in unreadNotification, so implementations must handle a null id.
     */
    fun readNotification(id: Long?): p_2<BaseResponse>

    fun unreadNotification(id: Long?): p_2<BaseResponse>

}
