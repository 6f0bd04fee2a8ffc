/*
 * Declares RxJava 3 calls that report a video, by id, as started or ended.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.BaseResponse

interface IVideoRepository {

    fun setVideoStarted(id: Long): Single<BaseResponse>

    fun setVideoEnded(id: Long): Single<BaseResponse>

}
