package ru.drarerex.repo.repositories

import kr.a_2
import kr.f_2
import kr.p_2

import m00.b0_2
import m00.c0_2
import m00.g0_2

import ru.drarerex.core.managers.IFileManager
import ru.drarerex.core.model.entity.CallCenter
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.OrdCreatives
import ru.drarerex.core.model.network.SystemCheck
import ru.drarerex.core.model.network.SystemContacts
import ru.drarerex.core.model.network.SystemNavBar
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.core.utils.subscribeOnIo
import ru.drarerex.repo.network.CountingRequestBody
import ru.drarerex.repo.network.loggers.FileLogger
import ru.drarerex.repo.network.services.GorodService
import ru.drarerex.repo.network.services.LoggingService

/**
 * Besides the GorodService calls, zips the FileLogger files and uploads them through
 * LoggingService.
 */
class SystemRepository(
    private val gorodService: GorodService,
    private val loggingService: LoggingService,
    private val fileLogger: FileLogger,
    private val fileManager: IFileManager
) : BaseRepository(), ISystemRepository {

    override fun closeTooltip(id: Long): p_2<BaseResponse?> {
        return mapResponse(gorodService.closeTooltip(id), BaseResponse::class.java)
    }

    override fun getCreatives(id: Long): p_2<OrdCreatives> {
        return mapResponse(gorodService.getOrdCreatives(id), BaseResponse::class.java)
    }

    override fun getSystemAppCheck(): p_2<SystemCheck?> {
        return mapResponse(gorodService.getSystemAppCheck(), BaseResponse::class.java)
    }

    override fun getSystemCallCenterStatus(): p_2<CallCenter?> {
        return mapResponse(gorodService.getSystemCallCenterStatus(), BaseResponse::class.java)
    }

    override fun getSystemContacts(): p_2<SystemContacts?> {
        return mapResponse(gorodService.getSystemContacts(), BaseResponse::class.java)
    }

    override fun getSystemLink(id: String): p_2<Link?> {
        return mapResponse(gorodService.getSystemLink(id), BaseResponse::class.java)
    }

    override fun getSystemNavBar(): p_2<SystemNavBar> {
        return mapResponse(gorodService.getSystemNavBar(), BaseResponse::class.java)
    }

    /**
     * Emits upload progress as a fraction of the zip's length, then completes. Zipping and upload
     * both run inside the emitter body, on the thread chosen by subscribeOnIo.
     */
    override fun sendLogs(): f_2<Float> {
        return f_2.f<Float>(
            { emitter ->
                val file = fileManager.zip(fileLogger.files)

                // The media type matches the archive returned by fileManager.zip.
                val requestBody = CountingRequestBody(g0_2.Companion.c(
                    file, b0_2.e.b("application/zip")
                ),
                    object : CountingRequestBody.ProgressListener {
                        override fun onRequestProgress(bytesWritten: Long, contentLength: Long) {
                            // 1.0 * makes the division floating point. With Long division every
                            // value below the full length would be 0. For example, 512 of 2048
                            // bytes emits 0.25.
                            emitter.a((1.0 * bytesWritten / contentLength).toFloat())
                        }
                    })

                // Multipart field "file1", named after the zip file itself.
                val part = c0_2.c_2.c.b("file1", file.name, requestBody)

                mapResponse(loggingService.sendLogs(part), BaseResponse::class.java).c()
                // Reached only if the upload call does not throw. Otherwise the zip is not deleted
                // and onComplete is not emitted.
                file.delete()

                emitter.onComplete()
            }, a_2.LATEST
        ).subscribeOnIo()
    }
}
