package ru.drarerex.core.model.network

/**
 * Модель ресторана в контексте бронирования.
 *
 * @property id Идентификатор ресторана.
 * @property name Название ресторана.
 * @property image Изображение ресторана.
 * @property address Адрес ресторана.
 * @property scheduleByDow Расписание ресторана, представленное списком. Каждый элемент соответствует
 * определённому дню недели и содержит время работы.
 */
data class LeClickBookingRestaurant(
    val id: Long,
    val name: String?,
    val image: String?,
    val address: String?,
    val scheduleByDow: List<LeClickBookingDow>?
)
