package app.payment

import kotlin.jvm.internal.Ref

/**
 * Добавляет значение совпадения в список и заменяет совпадение пустой строкой
 */
private class AppendValueToListAction(val itemsState: Ref.ObjectRef<ItemsState>) : (MatchResult) -> CharSequence {

    /**
     * As a Regex.replace transform, appends each match in order and removes it.
     */
    override fun invoke(it: MatchResult): CharSequence {
        val items = itemsState.element
        val updatedItems = items.items.toMutableList().apply { add(it.value) }

        itemsState.element = items.copy(items = updatedItems)
        return ""
    }
}
