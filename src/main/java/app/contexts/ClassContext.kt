package app.contexts

import lv.g0_2
import tu.f_2
import ut.e_2

/**
 * [Context] tied to the class [classDescriptor].
 */
internal class ClassContext(
    private val classDescriptor: e_2,
    type: g0_2,
    override val scopeProvider: f_2,
    parent: Context
) : BaseContext(type, parent), HasScopeProvider {
    /**
     * The string shows the type first, then the class descriptor.
     */
    override fun toString(): String = "$type: Ctx { $classDescriptor }"
}
