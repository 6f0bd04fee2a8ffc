package ru.drarerex.bank

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import ru.drarerex.core.model.entity.BankSessionStatus

/**
 * An interface instance for the bank tests: calls named in [answers] run those lambdas, the
 * session subjects answer as the real repository starts, anything else answers null.
 */
inline fun <reified T> fake(vararg answers: Pair<String, (Array<out Any?>) -> Any?>): T {
    val map = answers.toMap()
    val sessionEnd = PublishSubject.create<Any>()
    val status = BehaviorSubject.createDefault<BankSessionStatus>(BankSessionStatus.NotLoggedIn)
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        val a = args ?: emptyArray()
        map[method.name]?.invoke(a) ?: when (method.name) {
            "getSessionEndSubject" -> sessionEnd
            "getSessionStatusSubject" -> status
            "hasUser" -> false
            "equals" -> false
            "hashCode" -> 0
            "toString" -> "fake"
            else -> null
        }
    } as T
}

/** Moxy holds attached views weakly: the recorders are kept here so GC can't drop them. */
val recorders = mutableListOf<Any>()

/** A view that records each call by method name and arguments. */
inline fun <reified V> recorder(calls: MutableList<String>): V =
    Proxy.newProxyInstance(V::class.java.classLoader, arrayOf(V::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args?.get(0)
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "view"
            else -> { calls += method.name + (args?.joinToString(",", "(", ")") ?: ""); null }
        }
    }.also { recorders += it } as V
