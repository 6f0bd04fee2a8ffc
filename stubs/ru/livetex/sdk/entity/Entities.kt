/*
 * Stand-in for the LiveTex chat SDK's entities (ru.livetex.sdk.entity, not served here): only the
 * classes and fields LivetexPresenter and LivetexActivity read.
 */
package ru.livetex.sdk.entity

import java.util.Date

class AttributesRequest

class Department(val id: String, val name: String? = null)

class DepartmentRequestEntity(val departments: List<Department>)

class Employee(val name: String?, val rating: String? = null)

class DialogState(val employee: Employee?)

interface Creator

class Visitor : Creator

abstract class GenericMessage(val id: String, val creator: Any?, val createdAt: Date?)

class TextMessage(id: String, creator: Any?, createdAt: Date?, val content: String?) : GenericMessage(id, creator, createdAt)

class FileMessage(id: String, creator: Any?, createdAt: Date?, val url: String?) : GenericMessage(id, creator, createdAt)

class HistoryEntity(val messages: List<GenericMessage>)

class FileUploadedResponse(val fileName: String?, val url: String?)

class TypingEvent

enum class LiveTexError { INVALID_DEPARTMENT }

class ResponseEntity(val error: List<LiveTexError>? = null)
