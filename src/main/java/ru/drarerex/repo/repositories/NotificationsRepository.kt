/*
 * Fetches notification pages and changes their read state through GorodService, passing each call
 * through mapResponse from BaseRepository. After any read or unread request finishes, successfully
 * or not, it starts an account reload in the profile repository.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.NotificationsResponse
import ru.drarerex.core.repositories.INotificationsRepository
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.repo.network.services.GorodService

/**
 * The accountRepository field is used only for the account reloads after read-state changes.
 */
class NotificationsRepository(
    private val retrofit: GorodService,
    private val accountRepository: IProfileRepository,
) : BaseRepository(), INotificationsRepository {

    override fun getNotifications(
        limit: Int,
        lastElementId: Long?,
    ): Single<NotificationsResponse> {
        // The lastElementId value is sent as the service's elementId parameter, and null is
        // forwarded unchanged.
        return mapResponse(retrofit.getNotifications(limit = limit, elementId = lastElementId))
    }

    override fun readNotification(id: Long?): Single<BaseResponse> {
        // Calls accountRepository.getAccount().subscribe() in both the g block and the e block. All three read
        // and unread methods follow the same pattern, so it runs whichever of the two applies.
        return mapResponse(retrofit.readNotification(id = id)).doOnSuccess {
            // The reload is fire-and-forget: its Disposable is discarded and its result is never
            // combined with the value returned here.
            accountRepository.getAccount().subscribe()
        }.doOnError { accountRepository.getAccount().subscribe() }
    }

    override fun readNotifications(): Single<BaseResponse> {
        return mapResponse(retrofit.readNotifications()).doOnSuccess {
            accountRepository.getAccount().subscribe()
        }.doOnError { accountRepository.getAccount().subscribe() }
    }

    override fun unreadNotification(id: Long?): Single<BaseResponse> {
        return mapResponse(retrofit.unReadNotification(id = id)).doOnSuccess {
            accountRepository.getAccount().subscribe()
        }.doOnError { accountRepository.getAccount().subscribe() }
    }
}
