/*
 * Declares the lookup API for contextual and polymorphic serializers, plus registerTo, which
 * replays a module's registrations into a collector. Because the class is sealed, implementations
 * must sit in this package and module, and SerializersModuleImpl is the only one here. Lookups
 * return null when nothing matches.
 */
package app.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlin.reflect.KClass

public sealed class SerializersModule {

    /**
     * With the default empty list, the lookup suits non-generic classes.
     */
    public abstract fun <T : Any> getContextual(
        kClass: KClass<T>,
        typeArgumentsSerializers: List<KSerializer<*>> = emptyList()
    ): KSerializer<T>?

    public abstract fun hasInterfaceContextualSerializers(): Boolean

    public abstract fun <T : Any> getPolymorphicDeserializer(
        baseClass: KClass<in T>,
        serializedClassName: String
    ): DeserializationStrategy<T>?

    public abstract fun <T : Any> getPolymorphicSerializer(
        baseClass: KClass<in T>,
        value: T
    ): SerializationStrategy<T>?

    public abstract fun registerTo(collector: SerializersModuleCollector)
}
