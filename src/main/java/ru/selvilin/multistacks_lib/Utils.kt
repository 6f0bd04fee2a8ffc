/*
 * Swaps a mutable list's contents for the given items while keeping the same list object.
 */
package ru.selvilin.multistacks_lib

fun <T> MutableList<T>.replaceWith(items: List<T>) {
    clear()
    addAll(items)
}
