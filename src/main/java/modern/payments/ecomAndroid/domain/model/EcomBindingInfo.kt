package modern.payments.ecomAndroid.domain.model

/** Информация о сохранённых картах */
class EcomBindingInfo(
    /** Идентификатор привязки */
    val bindingId: String,

    /** Маскированный номер карты */
    val maskedPan: String,

    /** Срок действия */
    val expiryDate: String,

    /** Тип платежной системы */
    val issuerName: String,

    /** Ссылка на логотип платежной системы */
    val cardLogoUrl: String
)
