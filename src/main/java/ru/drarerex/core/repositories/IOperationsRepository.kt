package ru.drarerex.core.repositories

import kr.p_2
import ru.drarerex.core.model.network.OperationListResponse
import ru.drarerex.core.model.network.OperationsFilterType
import ru.drarerex.core.model.network.OperationsUpdate

interface IOperationsRepository {

    /**
     * These two filter methods work directly on Set values; every other method here returns a p_2.
     */
    fun setFilterOperations(types: Set<OperationsFilterType>)

    fun getFilterOperations(): Set<OperationsFilterType>

    fun getLastUpdateTime(): p_2<OperationsUpdate>

    /**
     * limit has a default but lastElementId and filter do not. Callers must pass them, even as
     * null, and must name them to skip limit.
     */
    fun getOperations(
        limit: Int = 10,
        lastElementId: Long?,
        filter: String?
    ): p_2<OperationListResponse>

}
