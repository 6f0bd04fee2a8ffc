package jvm.names

object PropertyNames {
    @JvmField
    val jvmFieldFqName = tu.c_2("kotlin.jvm.JvmField")
    @JvmField
    val jvmFieldClassId = tu.b_2.m(jvmFieldFqName)

    private val reflectionFactoryClassId = tu.b_2.m(tu.c_2("kotlin.reflect.jvm.internal.ReflectionFactoryImpl"))

    val repeatableContainerClassId = tu.b_2.e("kotlin/jvm/internal/RepeatableContainer")

    @JvmStatic
    fun toGetterName(name: String): String =
        if (hasIsPrefix(name))
            name
        else
            "get${tv.a_2.a(name)}"

    @JvmStatic
    fun isGetterName(name: String): Boolean =
            name.startsWith("get") || name.startsWith("is")

    @JvmStatic
    fun isSetterName(name: String): Boolean =
            name.startsWith("set")

    @JvmStatic
    fun toSetterName(name: String): String =
            "set${if (hasIsPrefix(name)) name.substring(2) else tv.a_2.a(name)}"

    @JvmStatic
    fun hasIsPrefix(name: String): Boolean {
        // Example: "isValid" gives true, while "island" and a bare "is" give false.
        if (!name.startsWith("is"))
            return false

        if (name.length == 2)
            return false

        val charAfterIs = name[2]

        return charAfterIs < 'a' || charAfterIs > 'z'
    }
}
