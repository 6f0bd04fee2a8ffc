/*
 * Extends BaseResponse with nullable information and the same unwritten-tickets type the success
 * result uses.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishResultError(
    val information: Information?,

    val unwrittenTickets: TroikaReplenishWriteMethods?

) : BaseResponse()
