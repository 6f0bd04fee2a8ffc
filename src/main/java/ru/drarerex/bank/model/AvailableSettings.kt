/*
 * Lists the available setting kinds. map finds an entry by its exact name, or returns null.
 */
package ru.drarerex.bank.model

enum class AvailableSettings {
	REQUISITES,
	CHANGE_PIN_CODE,
	;

	companion object {
		fun map(value: String?): AvailableSettings? {
			return entries.find { it.name == value }
		}
	}
}
