/*
 * Card validation failures, each a singleton with a fixed user-facing message for the number,
 * date, month, year or CVV.
 */
package app.factories

sealed class CardValidationError(val message: String) {
    data object ShortCvv : CardValidationError("Введите CVV код")
    data object ShortDate : CardValidationError("Введите срок действия карты")
    data object ShortNumber : CardValidationError("Неверный номер карты")
    data object IncorrectMonth : CardValidationError("Неверный месяц")
    data object IncorrectYear : CardValidationError("Неверный год")
}
