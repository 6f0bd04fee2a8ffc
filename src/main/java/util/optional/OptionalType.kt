/*
 * Narrows LazyProvider to a covariant provider type with no added members.
 */
package util.optional

import provider.LazyProvider

interface OptionalType<out T> : LazyProvider<T>
