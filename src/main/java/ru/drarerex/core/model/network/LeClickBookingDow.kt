package ru.drarerex.core.model.network

/**
 * Одна запись расписания ресторана по конкретному дню недели.
 *
 * @property dow Номер дня недели.
 * @property from Время начала работы.
 * @property to Время окончания работы.
 * @property toNextDay Признак того, что [to] относится к следующему дню.
 * `null`, если флаг отсутствует.
 */
data class LeClickBookingDow(
    val dow: Int,
    val from: String?,
    val to: String?,
    val toNextDay: Boolean?,
    val toLastClient: Boolean?
)
