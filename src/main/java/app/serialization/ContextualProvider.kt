/*
 * Describes how a contextual serializer is produced for a class. Callers use buildSerializer
 * without knowing the variant. A fixed serializer ignores the type-argument serializers, while a
 * factory lambda runs on every call with them.
 */
package app.serialization

import kotlinx.serialization.KSerializer

sealed class ContextualProvider {

    abstract fun buildSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>

    /**
     * Returns the same serializer on every call, whatever type-argument list is passed.
     */
    class SerializerProvider(serializer: KSerializer<*>) : ContextualProvider() {

        override fun buildSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> =
            serializer

        // Assigned from the constructor.
        var serializer: KSerializer<*> = serializer
            private set
    }

    /**
     * Runs the lambda on each buildSerializer call and passes the type-argument serializers
     * through unchanged.
     */
    class ProviderFactory(provider: (List<KSerializer<*>>) -> KSerializer<*>) : ContextualProvider() {

        var provider: (List<KSerializer<*>>) -> KSerializer<*> = provider
            private set

        override fun buildSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> =
            provider(typeArgumentsSerializers)
    }
}
