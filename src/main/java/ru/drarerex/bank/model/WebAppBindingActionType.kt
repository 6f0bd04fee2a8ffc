/*
 * Maps web binding action strings such as "open_stepKYC" to constants. Its map does an exact,
 * case-sensitive match and returns null for null or unknown text.
 */
package ru.drarerex.bank.model

enum class WebAppBindingActionType(val text: String) {
    OPEN_STEP_ONE("open_step1"),
    OPEN_STEP_TWO("open_step2"),
    OPEN_STEP_THREE("open_step3"),
    OPEN_STEP_CODEWORD("open_stepCodeword"),
    OPEN_STEP_KYC("open_stepKYC"),
    CLOSE("close");

    companion object {
        fun map(text: String?): WebAppBindingActionType? {
            return values().find { it.text == text }
        }
    }
}
