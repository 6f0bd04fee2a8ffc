/*
 * Extends BaseResponse with an optional Hamster, which is null when absent.
 */
package ru.drarerex.core.model.network

data class HamsterData(

    val hamster: Hamster?
) : BaseResponse()
