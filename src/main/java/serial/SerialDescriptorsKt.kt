package serial

import kotlinx.serialization.internal.PrimitiveDescriptorSafe

fun createPrimitiveDescriptor(serialName: String, kind: PrimitiveKind): SerialDescriptor {
    // Blank names are rejected here, before the factory is called, so no primitive descriptor is
    // ever created with a blank name.
    require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
    return PrimitiveDescriptorSafe(serialName, kind)
}

/**
 * Constructs a [SerialDescriptor] of kind [StructureKind.ClassKind] using [serialName] as a name
 * and builds its elements using [builderAction].
 */
fun buildClassDescriptor(
    serialName: String,
    vararg typeParameters: SerialDescriptor,
    builderAction: ClassSerialDescriptorBuilder.() -> Unit
): SerialDescriptor {
    require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    // The builder runs before the descriptor is built, so the element count read below includes
    // every element it added.
    sdBuilder.builderAction()
    return SerialDescriptorImpl(
        serialName,
        StructureKind.ClassKind,
        sdBuilder.elementDescriptors.size,
        typeParameters.toList(),
        sdBuilder
    )
}

/**
 * Builds a serial descriptor with a given [kind] and [serialName], and fills the elements by calling the [builder].
 *
 * @param serialName a descriptor serial name.
 * @param kind a descriptor kind; for classes please use [buildClassDescriptor].
 * @param typeParameters a list of descriptors of generic type arguments, if any.
 * @param builder a helper builder to fill the elements.
 */
fun buildDescriptor(serialName: String,
        kind: SerialKind,
        vararg typeParameters: SerialDescriptor,
        builder: ClassSerialDescriptorBuilder.() -> Unit = {}
    ): SerialDescriptor {
    require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
    // Class descriptors must come from buildClassDescriptor. Passing ClassKind here throws
    // IllegalArgumentException.
    require(kind != StructureKind.ClassKind) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    sdBuilder.builder()
    return SerialDescriptorImpl(serialName, kind,
        sdBuilder.elementDescriptors.size, typeParameters.toList(), sdBuilder)
}
