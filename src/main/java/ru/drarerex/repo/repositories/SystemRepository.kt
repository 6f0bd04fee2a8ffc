/*
 * Reads system data from GorodService, such as status, app check, contacts, navigation bar, links
 * and call-centre status, and uploads the app's log files through LoggingService. Most methods are
 * a single call mapped by mapResponse into a Single. sendLogs is the exception: it zips the files
 * from FileLogger using IFileManager, streams the archive as multipart, reports upload progress as
 * fractions and then deletes the archive.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import ru.drarerex.core.managers.IFileManager
import ru.drarerex.core.model.entity.CallCenter
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.OrdCreatives
import ru.drarerex.core.model.network.SystemCheck
import ru.drarerex.core.model.network.SystemContacts
import ru.drarerex.core.model.network.SystemNavBar
import ru.drarerex.core.model.network.SystemStatus
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.core.utils.subscribeOnIo
import ru.drarerex.repo.network.CountingRequestBody
import ru.drarerex.repo.network.loggers.FileLogger
import ru.drarerex.repo.network.services.GorodService
import ru.drarerex.repo.network.services.LoggingService

class SystemRepository(
    private val gorodService: GorodService,
    private val loggingService: LoggingService,
    private val fileLogger: FileLogger,
    private val fileManager: IFileManager
) : BaseRepository(), ISystemRepository {

    override fun closeTooltip(id: Long): Single<BaseResponse> {
        return mapResponse(gorodService.closeTooltip(id), BaseResponse::class.java)
    }

    override fun getCreatives(id: Long): Single<OrdCreatives> {
        return mapResponse(gorodService.getOrdCreatives(id), BaseResponse::class.java)
    }

    override fun getSystemStatus(): Single<SystemStatus> {
        return mapResponse(gorodService.getSystemStatus(), BaseResponse::class.java)
    }

    override fun getSystemAppCheck(): Single<SystemCheck> {
        return mapResponse(gorodService.getSystemAppCheck(), BaseResponse::class.java)
    }

    override fun getSystemCallCenterStatus(): Single<CallCenter> {
        return mapResponse(gorodService.getSystemCallCenterStatus(), BaseResponse::class.java)
    }

    override fun getSystemContacts(): Single<SystemContacts> {
        return mapResponse(gorodService.getSystemContacts(), BaseResponse::class.java)
    }

    override fun getSystemLink(id: String): Single<Link> {
        return mapResponse(gorodService.getSystemLink(id), BaseResponse::class.java)
    }

    override fun getSystemNavBar(): Single<SystemNavBar> {
        return mapResponse(gorodService.getSystemNavBar(), BaseResponse::class.java)
    }

    override fun sendLogs(): Flowable<Float> {
        // LATEST backpressure keeps only the newest progress value, so a slow subscriber skips old
        // fractions instead of buffering them.
        return Flowable.create<Float>(
            { emitter ->
                val file = fileManager.zip(fileLogger.getFiles())

                // CountingRequestBody wraps the zip body and reports bytes as they are written,
                // which drives onNext during the upload.
                val requestBody = CountingRequestBody(file.asRequestBody(
                    "application/zip".toMediaTypeOrNull()
                ),
                    object : CountingRequestBody.ProgressListener {
                        override fun onRequestProgress(bytesWritten: Long, contentLength: Long) {
                            // Multiplying by 1.0 makes the division Double. With Long division,
                            // 512 of 2048 bytes would give 0 instead of 0.25.
                            emitter.onNext((1.0 * bytesWritten / contentLength).toFloat())
                        }
                    })

                // The archive is sent in the form field file1 under its own file name.
                val part = MultipartBody.Part.createFormData("file1", file.name, requestBody)

                try {
                    // blockingGet keeps the emitter open until the server replies. Any error it
                    // throws leaves the create lambda, and Flowable.create then passes it to the
                    // subscriber as onError.
                    mapResponse(loggingService.sendLogs(part), BaseResponse::class.java).blockingGet()
                } finally {
                    // Runs whether or not the upload call throws. If it throws, onComplete is not
                    // emitted.
                    file.delete()
                }

                emitter.onComplete()
            }, BackpressureStrategy.LATEST
        ).subscribeOnIo()
    }
}
