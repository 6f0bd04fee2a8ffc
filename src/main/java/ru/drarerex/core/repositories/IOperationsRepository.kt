package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.OperationListResponse
import ru.drarerex.core.model.network.OperationsFilterType
import ru.drarerex.core.model.network.OperationsUpdate

interface IOperationsRepository {

    /**
     * These two filter methods work directly on Set values; every other method here returns a Single.
     */
    fun setFilterOperations(types: Set<OperationsFilterType>)

    fun getFilterOperations(): Set<OperationsFilterType>

    fun getLastUpdateTime(): Single<OperationsUpdate>

    /**
     * limit has a default but lastElementId and filter do not. Callers must pass them, even as
     * null, and must name them to skip limit.
     */
    fun getOperations(
        limit: Int = 10,
        lastElementId: Long?,
        filter: String?
    ): Single<OperationListResponse>

}
