/*
 * Declares a Retrofit multipart POST that uploads one log part and returns the raw Retrofit
 * response wrapped in an RxJava Single.
 */
package ru.drarerex.repo.network.services

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

import io.reactivex.rxjava3.core.Single

import okhttp3.MultipartBody

import ru.drarerex.core.model.network.BaseResponse

import retrofit2.Response

interface LoggingService {

    @Multipart
    @POST("system/app/logs")
    fun sendLogs(@Part part: MultipartBody.Part): Single<Response<BaseResponse>>
}
