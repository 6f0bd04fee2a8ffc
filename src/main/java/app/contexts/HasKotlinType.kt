package app.contexts

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Contexts that expose a type of kind KotlinType.
 */
internal interface HasKotlinType : Context {
    val kotlinType: KotlinType
}
