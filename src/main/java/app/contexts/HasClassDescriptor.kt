/*
 * Context that exposes the class descriptor it is built for.
 */
package app.contexts

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

internal interface HasClassDescriptor : Context {
    val classDescriptor: ClassDescriptor
}
