package app.contexts

import lv.g0_2
import tu.f_2
import ut.a_2

/**
 * [Context] tied to the callable [outerContext].
 */
internal class OuterContext(
    val outerContext: a_2,
    type: g0_2,
    override val scopeProvider: f_2,
    parent: Context
) : BaseContext(type, parent), HasScopeProvider {
    /**
     * Unlike ClassContext, the string leaves out the type.
     */
    override fun toString(): String = "Cxt { $outerContext }"
}
