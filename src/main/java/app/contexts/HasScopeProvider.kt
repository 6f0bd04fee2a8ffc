/*
 * Context that carries a scope provider given as a Name.
 */
package app.contexts

import kotlin.reflect.jvm.internal.impl.name.Name

internal interface HasScopeProvider : Context {
    val scopeProvider: Name
}
