/*
 * Tags a loaded items-and-flag pair with the request it was built for, wrapping the result as
 * Response.Success.
 */
package ru.drarerex.home.ui.home

import kotlin.jvm.internal.Lambda
import ru.drarerex.core.model.network.Response
import ru.drarerex.home.model.HomeItem
import ru.drarerex.home.model.HomeUpdateRequest

private class UpdateResultWrapper(
    private val request: HomeUpdateRequest
) : Lambda<Pair<HomeUpdateRequest, Response<Pair<List<HomeItem>, Boolean>>>>(1),
    Function1<Pair<List<HomeItem>, Boolean>, Pair<HomeUpdateRequest, Response<Pair<List<HomeItem>, Boolean>>>> {

    override fun invoke(result: Pair<List<HomeItem>, Boolean>): Pair<HomeUpdateRequest, Response<Pair<List<HomeItem>, Boolean>>> {
        // For example, items [a, b] with flag true become (request, Success(([a, b], true))); this
        // wrapper only ever produces a success response.
        return request to Response.Success(result)
    }

}
