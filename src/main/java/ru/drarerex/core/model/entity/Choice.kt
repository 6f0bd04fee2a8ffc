/*
 * Models one selectable option: a fixed choice identified by id, or a free-text answer holding an
 * editable value.
 */
package ru.drarerex.core.model.entity

sealed class Choice {
    abstract val name: String
    abstract var selected: Boolean
    abstract val textColor: String?
    var showKeyboard: Boolean = false

    data class DefaultChoice(
        val id: Long,
        override val name: String,
        override var selected: Boolean,
        override val textColor: String?
    ) : Choice()

    data class OtherAnswer(
        val allowed: Boolean,
        val maxLength: Int,
        override val name: String,
        var value: String,
        override var selected: Boolean,
        override val textColor: String?
    ) : Choice()
}
