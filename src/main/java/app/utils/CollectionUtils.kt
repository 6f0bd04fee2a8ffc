/*
 * Provides collection helpers: an order-keeping set union and a filter that drops null and
 * Item.EMPTY entries.
 */
package app.utils

import model.Item
import util.ElementCollection

object CollectionUtils {

    fun <T> union(
        collection: Collection<T>?,
        addCollection: Collection<T>
    ): Collection<T>? {
        if (addCollection.isEmpty()) {
            return collection
        }
        // A null collection with a non-empty addition returns addCollection itself, uncopied.
        if (collection == null) {
            return collection ?: addCollection
        }

        // A LinkedHashSet argument is changed in place and returned, so the caller's set grows.
        if (collection is LinkedHashSet) {
            collection.addAll(addCollection)
            return collection
        } else {
            // Other collections are copied first. Duplicates drop and first-seen order stays, so
            // [1,2,2] with [2,3] gives {1,2,3}.
            return LinkedHashSet(collection).apply {
                addAll(addCollection)
            }
        }
    }

    fun filterValid(collection: Iterable<Item?>): ElementCollection<Item> {
        val result = ElementCollection<Item>()
        collection.forEach {
            // Compares with equals, so any item equal to Item.EMPTY is skipped too.
            if (it != null && it != Item.EMPTY) {
                result.add(it)
            }
        }
        return result
    }
}
