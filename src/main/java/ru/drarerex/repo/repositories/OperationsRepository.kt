/*
 * Loads the operations list and its last update time from GorodService, each through mapResponse
 * from BaseRepository. It also keeps an in-memory set of operation filter types for callers to
 * read and replace.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.OperationListResponse
import ru.drarerex.core.model.network.OperationsFilterType
import ru.drarerex.core.model.network.OperationsUpdate
import ru.drarerex.core.repositories.IOperationsRepository
import ru.drarerex.repo.network.services.GorodService

class OperationsRepository(
    private val retrofit: GorodService,
) : BaseRepository(), IOperationsRepository {

    /**
     * Starts with these five types. The set lives only in this instance.
     */
    private var filterOperations = setOf(
        OperationsFilterType.PURCHASE,
        OperationsFilterType.TROIKA,
        OperationsFilterType.CREDIT,
        OperationsFilterType.QUEST,
        OperationsFilterType.OTHER
    )

    override fun getFilterOperations() = filterOperations
    /**
     * The setter replaces the whole set. The getOperations method never reads it, so callers pass
     * their own filter string there.
     */
    override fun setFilterOperations(types: Set<OperationsFilterType>) { filterOperations = types }

    override fun getLastUpdateTime(): Single<OperationsUpdate> {
        return mapResponse(retrofit.getLastUpdateOperations())
    }

    override fun getOperations(
        limit: Int,
        lastElementId: Long?,
        filter: String?,
    ): Single<OperationListResponse> {
        // The lastElementId value is sent as elementId, and a null filter is forwarded as is.
        return mapResponse(
            retrofit.getOperations(
                limit = limit,
                elementId = lastElementId,
                filter = filter
            )
        )
    }
}
