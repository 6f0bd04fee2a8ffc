package app.serialization

/**
 * Returns the shared empty module, the same instance on each call.
 */
public fun getEmptyModule(): SerializersModule = EmptySerializersModule.getInstance()
