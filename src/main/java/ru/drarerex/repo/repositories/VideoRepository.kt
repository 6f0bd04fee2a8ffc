/*
 * Reports video playback status to the server. Both methods call the same setVideoStatus endpoint
 * with the id and a different status string, then pass the call to the inherited mapResponse with
 * BaseResponse as the target type.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.repositories.IVideoRepository
import ru.drarerex.repo.network.services.GorodService

class VideoRepository(private val retrofit: GorodService): BaseRepository(), IVideoRepository {

    override fun setVideoStarted(id: Long): Single<BaseResponse> {
        return mapResponse(retrofit.setVideoStatus(id, "start"), BaseResponse::class.java)
    }

    override fun setVideoEnded(id: Long): Single<BaseResponse> {
        return mapResponse(retrofit.setVideoStatus(id, "finish"), BaseResponse::class.java)
    }

}
