/*
 * Poll screens: first, final, and single- or multi-question screens.
 */
package ru.drarerex.core.model

enum class PollScreen {
    FIRST, FINAL, SINGLE_QUESTION, MULTI_QUESTION
}
