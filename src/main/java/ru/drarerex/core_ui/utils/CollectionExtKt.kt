/*
 * Small list and map helpers: first map value, fixed-size chunking, in-place replacement, bounded
 * sublists and a swap that returns a new list.
 */
package ru.drarerex.core_ui.utils

fun <K, V> Map<K, V>.firstOrNull(): V? {
    // Uses the map's own key iteration order; null comes back both for an empty map and when the
    // first key maps to null.
    return get(keys.firstOrNull() ?: return null)
}

/**
 * Chunks in order, e.g. five items with count 2 give [[a,b],[c,d],[e]]; a count of 0 throws
 * ArithmeticException from the modulo.
 */
fun <T> List<T>.groupByCount(count: Int): List<List<T>> {
    val result = mutableListOf<MutableList<T>>()
    forEachIndexed { index, item ->
        if (index % count == 0) result.add(mutableListOf(item))
        else result.last().add(item)
    }
    return result
}

fun <T> MutableList<T>.replaceWith(items: List<T>) {
    clear()
    addAll(items)
}

fun <T> MutableList<T>.replaceWith(value: T, count: Int) {
    clear()
    // A count of zero or less leaves the list empty.
    repeat(count) { add(value) }
}

fun <T> List<T>.subListSafe(fromIndex: Int, toIndex: Int): List<T> {
    val safeFromIndex = fromIndex.restrict(0, size)
    val safeToIndex = toIndex.restrict(0, size)
    // If the adjusted fromIndex is still greater than toIndex, subList throws
    // IllegalArgumentException.
    return subList(safeFromIndex, safeToIndex)
}

fun <T> List<T>.swapImmutable(i: Int, j: Int): List<T> {
    // An out-of-range index returns this same list; otherwise a new list, e.g. [a,b,c] with 0 and
    // 2 gives [c,b,a], and equal indices give an unchanged copy.
    return if (i !in indices || j !in indices) this
    else mapIndexed { index, item ->
        when (index) {
            i -> this[j]
            j -> this[i]
            else -> item
        }
    }
}
