/*
 * Stand-in for the LiveTex chat SDK's message streams (ru.livetex.sdk.logic.MessagesHandler, not
 * served here): only the members LivetexPresenter calls. No server sends events, so the streams stay
 * silent and every send fails.
 */
package ru.livetex.sdk.logic

import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import ru.livetex.sdk.entity.AttributesRequest
import ru.livetex.sdk.entity.DepartmentRequestEntity
import ru.livetex.sdk.entity.DialogState
import ru.livetex.sdk.entity.FileUploadedResponse
import ru.livetex.sdk.entity.HistoryEntity
import ru.livetex.sdk.entity.ResponseEntity
import ru.livetex.sdk.entity.TypingEvent

class MessagesHandler {
    private fun <T : Any> failed(): Single<T> = Single.error(IOException("LiveTex is not available"))

    fun attributesRequest(): Observable<AttributesRequest> = Observable.never()
    fun departmentRequest(): Observable<DepartmentRequestEntity> = Observable.never()
    fun dialogStateUpdate(): Observable<DialogState> = Observable.never()
    fun employeeTyping(): Observable<TypingEvent> = Observable.never()
    fun historyUpdate(): Observable<HistoryEntity> = Observable.never()

    fun sendAttributes(name: String?, phone: String?, email: String?, attributes: Map<String, Any?>?) {}
    fun sendDepartmentSelectionEvent(departmentId: String): Single<ResponseEntity> = failed()
    fun sendTextEvent(text: String): Single<ResponseEntity> = failed()
    fun sendFileMessage(file: FileUploadedResponse): Single<ResponseEntity> = failed()
    fun sendRatingEvent(isPositive: Boolean) {}
}
