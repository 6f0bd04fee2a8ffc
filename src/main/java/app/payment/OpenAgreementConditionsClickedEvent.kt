package app.payment

/**
 * Событие нажатия на юридическую ссылку в тексте
 * @param index позиция ссылки в тексте
 * @param uri конечный адрес
 */
internal data class OpenAgreementConditionsClickedEvent(val index: Int, val uri: String) : BaseEvent()
