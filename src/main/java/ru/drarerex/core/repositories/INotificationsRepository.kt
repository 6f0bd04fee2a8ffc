/*
 * Declares notification operations as RxJava Single calls, each emitting one response or an error
 * to its subscriber.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.NotificationsResponse

interface INotificationsRepository {

    /**
     * A call with no arguments passes limit 10 and a null lastElementId.
     */
    fun getNotifications(
        limit: Int = 10,
        lastElementId: Long? = null
    ): Single<NotificationsResponse>

    fun readNotifications(): Single<BaseResponse>

    fun readNotification(id: Long?): Single<BaseResponse>

    fun unreadNotification(id: Long?): Single<BaseResponse>

}
