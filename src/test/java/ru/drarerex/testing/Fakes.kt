package ru.drarerex.testing

import java.lang.reflect.Proxy

/**
 * A fake of a core interface for tests whose real implementation is not in the build yet (RepoModule):
 * [answer] gets the called member's name and arguments; anything it leaves unanswered returns null.
 */
inline fun <reified T : Any> fake(noinline answer: (String, Array<out Any?>) -> Any? = { _, _ -> null }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "toString" -> "fake " + T::class.java.simpleName
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            else -> answer(method.name, args ?: emptyArray())
        }
    } as T
