package ru.drarerex.repo.network.services

import b40.l_2
import b40.o_2
import b40.q_2

import io.reactivex.rxjava3.core.Single

import okhttp3.MultipartBody

import ru.drarerex.core.model.network.BaseResponse

import retrofit2.Response

/**
 * Sends one prebuilt part to system/app/logs and returns the call's wrapped BaseResponse.
 */
interface LoggingService {

    @l_2
    @o_2("system/app/logs")
    fun sendLogs(@q_2 part: MultipartBody.Part): Single<Response<BaseResponse>>
}
