/*
 * Receives the registrations that a module replays into it, from registerTo or from callers
 * directly. Every method except registerContextual must be implemented.
 */
package app.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlin.reflect.KClass

public interface SerializersModuleCollector {

    public fun <Base : Any, Sub : Base> registerPolymorphic(
        baseClass: KClass<Base>,
        actualClass: KClass<Sub>,
        actualSerializer: KSerializer<Sub>
    )

    public fun <Base : Any> registerDefaultSerializer(
        baseClass: KClass<Base>,
        defaultSerializerProvider: (value: Base) -> SerializationStrategy<Base>?
    )

    // Registers a serializer that ignores the type argument serializers
    public fun <T : Any> registerContextual(kClass: KClass<T>, serializer: KSerializer<T>) {
        // Each call of the lambda returns this one instance, so an implementer that overrides only
        // registerProvider also receives plain contextual registrations.
        registerProvider(kClass) { serializer }
    }

    /**
     * The provider takes the serialized class name, which may be null, and may return null when it
     * cannot help.
     */
    public fun <Base : Any> registerDefaultDeserializer(
        baseClass: KClass<Base>,
        defaultDeserializerProvider: (className: String?) -> DeserializationStrategy<Base>?
    )

    /**
     * The provider receives the type-argument serializers at lookup time and returns the
     * serializer to use for kClass.
     */
    public fun <T : Any> registerProvider(
        kClass: KClass<T>,
        provider: (typeArgumentsSerializers: List<KSerializer<*>>) -> KSerializer<*>
    )
}
