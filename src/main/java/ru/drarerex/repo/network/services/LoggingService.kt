package ru.drarerex.repo.network.services

import b40.l_2
import b40.o_2
import b40.q_2

import kr.p_2

import m00.c0_2

import ru.drarerex.core.model.network.BaseResponse

import y30.x_2

/**
 * Sends one prebuilt part to system/app/logs and returns the call's wrapped BaseResponse.
 */
interface LoggingService {

    @l_2
    @o_2("system/app/logs")
    fun sendLogs(@q_2 part: c0_2.c_2): p_2<x_2<BaseResponse>>
}
