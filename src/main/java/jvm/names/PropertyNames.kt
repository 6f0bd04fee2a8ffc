/*
 * Builds and tests JVM accessor names for property names, and holds class identifiers for use
 * elsewhere. A name with an is-prefix stays as its own getter name and drops the prefix for its
 * setter name; any other name is capitalized after get or set.
 */
package jvm.names

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.util.capitalizeDecapitalize.CapitalizeDecapitalizeKt

object PropertyNames {
    @JvmField
    val jvmFieldFqName = FqName("kotlin.jvm.JvmField")
    @JvmField
    val jvmFieldClassId = ClassId.topLevel(jvmFieldFqName)

    private val reflectionFactoryClassId = ClassId.topLevel(FqName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl"))

    val repeatableContainerClassId = ClassId.fromString("kotlin/jvm/internal/RepeatableContainer")

    @JvmStatic
    fun toGetterName(name: String): String =
        if (hasIsPrefix(name))
            name
        else
            "get${CapitalizeDecapitalizeKt.capitalizeAsciiOnly(name)}"

    @JvmStatic
    fun isGetterName(name: String): Boolean =
            name.startsWith("get") || name.startsWith("is")

    @JvmStatic
    fun isSetterName(name: String): Boolean =
            name.startsWith("set")

    @JvmStatic
    fun toSetterName(name: String): String =
            "set${if (hasIsPrefix(name)) name.substring(2) else CapitalizeDecapitalizeKt.capitalizeAsciiOnly(name)}"

    @JvmStatic
    fun hasIsPrefix(name: String): Boolean {
        if (!name.startsWith("is"))
            return false

        // A bare "is" is treated as an ordinary name, not as a prefix.
        if (name.length == 2)
            return false

        val charAfterIs = name[2]

        // Only an "is" followed by something other than an ASCII lowercase letter counts, so
        // "isOpen" qualifies but "island" does not; toSetterName("isOpen") gives "setOpen".
        return charAfterIs < 'a' || charAfterIs > 'z'
    }
}
