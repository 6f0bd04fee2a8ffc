package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor

/**
 * Adds an isInline query to what AnnotationDescriptor already declares.
 */
internal interface InlinableDescriptor : AnnotationDescriptor {
    fun isInline(): Boolean
}
