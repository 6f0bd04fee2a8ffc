/*
 * Implements a serializer module as immutable maps keyed by KClass. There are contextual
 * providers, per-base subclass serializers keyed by class and by serialized name, and per-base
 * default providers. Lookups try the exact registered entry first, then fall back to the base
 * class's default provider, and return null if neither exists. registerTo walks the same maps and
 * replays each entry into a collector, so the collector ends up with an equivalent set of
 * registrations.
 */
package app.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlin.reflect.KClass

internal class SerializersModuleImpl(
    private val contextualFactories: Map<KClass<*>, ContextualProvider>,
    @JvmField val polyBaseSerializers: Map<KClass<*>, Map<KClass<*>, KSerializer<*>>>,
    private val polyBaseDefaultSerializerProviders: Map<KClass<*>, Function1<*, SerializationStrategy<*>?>>,
    private val polyBaseNamedSerializers: Map<KClass<*>, Map<String, KSerializer<*>>>,
    private val polyBaseDefaultDeserializerProviders: Map<KClass<*>, (String) -> DeserializationStrategy<*>?>,
    private val hasInterfaceContextualSerializers: Boolean,
) : SerializersModule() {

    /**
     * Registers in a fixed order: contextual entries, then polymorphic subclasses, then default
     * serializers, then default deserializers. Unchecked casts erase the map's wildcard types so
     * the collector's generic signatures accept them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun registerTo(collector: SerializersModuleCollector) {

        for ((type, provider) in contextualFactories) {
            when (provider) {
                is ContextualProvider.SerializerProvider -> {
                    // A fixed serializer goes through registerContextual, which by default wraps
                    // it in a lambda that ignores type arguments.
                    collector.registerContextual(type as KClass<Any>, provider.serializer as KSerializer<Any>)
                }
                is ContextualProvider.ProviderFactory -> {
                    collector.registerProvider(type as KClass<Any>, provider.provider)
                }
            }
        }

        for ((baseClass, classMap) in polyBaseSerializers) {
            for ((concreteClass, concreteSerializer) in classMap) {
                collector.registerPolymorphic(
                    baseClass as KClass<Any>,
                    concreteClass as KClass<Any>,
                    concreteSerializer as KSerializer<Any>
                )
            }
        }

        for ((baseClass, defaultSerializerProvider) in polyBaseDefaultSerializerProviders) {
            collector.registerDefaultSerializer(
                baseClass as KClass<Any>,
                defaultSerializerProvider as (Any) -> SerializationStrategy<Any>?
            )
        }

        for ((baseClass, defaultDeserializerProvider) in polyBaseDefaultDeserializerProviders) {
            collector.registerDefaultDeserializer(
                baseClass as KClass<Any>,
                defaultDeserializerProvider as (String?) -> DeserializationStrategy<Any>?
            )
        }
    }

    /**
     * Looks up by exact KClass, so a subclass of a registered class does not match. A missing
     * entry yields null, and the provider builds the serializer from the given type-argument
     * serializers.
     */
    override fun <T : Any> getContextual(kClass: KClass<T>, typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<T>? {
        val provider = contextualFactories[kClass]
        val result = provider?.buildSerializer(typeArgumentsSerializers)
        @Suppress("UNCHECKED_CAST")
        return result as KSerializer<T>?
    }

    override fun hasInterfaceContextualSerializers(): Boolean {
        return hasInterfaceContextualSerializers
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getPolymorphicDeserializer(
        baseClass: KClass<in T>,
        serializedClassName: String
    ): DeserializationStrategy<T>? {
        // First tries the serializer registered under this base for the serialized name, for
        // example base Shape with the name of a registered Circle.
        val serializer = polyBaseNamedSerializers[baseClass]?.get(serializedClassName)
        val result = if (serializer != null) serializer as KSerializer<T> else null
        // If that fails, the base's default deserializer provider is called with the same name,
        // and the result is null when no provider exists or it returns null.
        return result
            ?: (polyBaseDefaultDeserializerProviders[baseClass] as? (String) -> DeserializationStrategy<T>?)
                ?.invoke(serializedClassName)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getPolymorphicSerializer(
        baseClass: KClass<in T>,
        value: T
    ): SerializationStrategy<T>? {
        // A value that is not an instance of baseClass gets no serializer at all.
        if (!baseClass.isInstance(value)) return null
        // Matches the value's exact runtime class, so an unregistered subclass of a registered
        // class falls through to the default provider, which receives the value itself.
        val serializer = polyBaseSerializers[baseClass]?.get(value::class)
        val result = if (serializer != null) serializer as KSerializer<T> else null
        return result
            ?: (polyBaseDefaultSerializerProviders[baseClass] as? (T) -> SerializationStrategy<T>?)?.invoke(value)
    }
}
