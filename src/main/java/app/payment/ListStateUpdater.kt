/*
 * Recomputes items from the current list and its first element; an empty list makes first() throw.
 */
package app.payment

internal fun ListViewModel.ListStateUpdater() {
    items.value = ps.v_2.L0(items.value, items.value.first())
}
