package app.serialization

import kotlinx.serialization.KSerializer

sealed class ContextualProvider {

    abstract fun buildSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>

    /**
     * Returns the same serializer whatever type argument serializers are passed.
     */
    class SerializerProvider : ContextualProvider() {

        override fun buildSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> =
            serializer

        // Reading this before it is assigned throws UninitializedPropertyAccessException.
        lateinit var serializer: KSerializer<*>
            private set
    }

    /**
     * Builds a serializer on each call from the type argument serializers.
     */
    class ProviderFactory : ContextualProvider() {

        lateinit var provider: (List<KSerializer<*>>) -> KSerializer<*>
            private set

        override fun buildSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> =
            provider(typeArgumentsSerializers)
    }
}
