package com.miletra.gorod

import android.content.Intent
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

// A stand-in for an interface whose module is not in the build yet: the named members answer as
// given (a value, or a function of the call's arguments); the others answer "nothing yet" (a
// stream that never emits, a plain fragment or intent, false/0/null).
inline fun <reified T : Any> fake(vararg answers: Pair<String, Any?>): T = fakeOf(T::class.java, mapOf(*answers))

fun <T> fakeOf(type: Class<T>, answers: Map<String, Any?>): T = type.cast(
    Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            in answers -> answers[method.name].let { if (it is Function1<*, *>) (it as (Array<Any?>) -> Any?)(args ?: arrayOf()) else it }
            "equals" -> proxy === args?.get(0)
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "fake ${type.simpleName}"
            else -> nothingYet(method.returnType)
        }
    }
)

private fun nothingYet(t: Class<*>): Any? = when {
    t == Single::class.java -> Single.never<Any>()
    t == Completable::class.java -> Completable.never()
    t == Observable::class.java -> Observable.never<Any>()
    t == Flowable::class.java -> Flowable.never<Any>()
    t == Maybe::class.java -> Maybe.never<Any>()
    t == PublishSubject::class.java -> PublishSubject.create<Any>()
    t == BehaviorSubject::class.java -> BehaviorSubject.create<Any>()
    t == Flow::class.java -> emptyFlow<Any>()
    t == Intent::class.java -> Intent()
    Fragment::class.java.isAssignableFrom(t) && !Modifier.isAbstract(t.modifiers) -> t.getDeclaredConstructor().newInstance()
    t == java.lang.Boolean.TYPE -> false
    t == Integer.TYPE -> 0
    t == java.lang.Long.TYPE -> 0L
    else -> null
}
