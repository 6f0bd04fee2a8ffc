/*
 * Four error kinds, one each for name, email, theme and message.
 */
package ru.drarerex.help.model

enum class FaqAskErrorType {

    NAME,
    EMAIL,
    THEME,
    MESSAGE

}
