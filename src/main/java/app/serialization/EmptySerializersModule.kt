/*
 * Keeps one shared module whose maps are all empty and whose interface flag is false.
 */
package app.serialization

internal object EmptySerializersModule {

    private val instance: SerializersModule =
        SerializersModuleImpl(emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(), false)

    /**
     * Returns the same instance on every call. Its lookups always find nothing.
     */
    internal fun getInstance(): SerializersModule = instance
}
