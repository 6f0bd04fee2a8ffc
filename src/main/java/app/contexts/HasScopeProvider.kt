package app.contexts

import tu.f_2

/**
 * Contexts that carry a scope provider, as ClassContext and OuterContext do.
 */
internal interface HasScopeProvider : Context {
    val scopeProvider: f_2
}
