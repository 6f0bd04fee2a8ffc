@file:JvmName("SessionIdResponseBodyKt")

package modern.payments.ecomAndroid.domain.model.response

// Проверка на наличие непустого списка привязок
internal fun SessionIdResponseBody.bindingNotEmpty() = !bindings.isNullOrEmpty()

// Проверка на наличие не пустой строки для Sbp платежа
internal fun SessionIdResponseBody.payloadNotEmpty() = !sbpPayload.isNullOrEmpty()
