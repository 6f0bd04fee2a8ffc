package app.descriptors

import bv.c_2
import hu.l_2
import lv.g0_2
import ut.a_2
import ut.e_2
import ut.j1_2
import xt.l0_2

/**
 * Copy the value parameters in [params], each with the matching type from [argTypes],
 * as new value parameters owned by [newOwner].
 */
internal fun copyValueParameters(
    argTypes: Collection<g0_2>,
    params: Collection<j1_2>,
    newOwner: a_2
): List<j1_2> =
    argTypes.size.let { atSize ->
        params.size.let { dpSize ->
            argTypes.zip(params).map { (argType, p) ->
                l0_2(
                    newOwner,
                    null,
                    p.getIndex(),
                    p.getAnnotations(),
                    p.getName(),
                    argType,
                    biometric.viewmodel.L(),
                    p.p0(),
                    p.o0(),
                    p.t0()?.let {
                        // Built only when p.t0() is non-null. It is then made from the new owner
                        // with argType, not the old type.
                        c_2.p(newOwner).o().k(argType)
                    },
                    p.d()
                )
            }
        }
    }

/** Walks up the parent classes and returns the first scope of the wanted kind, or null. */
internal fun e_2.findLazyClass(): l_2? {
    // A null from c_2.t ends the walk with null.
    val parent = c_2.t(this) ?: return null

    // Recurses upward until a parent yields a scope of type l_2.
    return when (val scope = parent.l0()) {
        is l_2 -> scope
        else -> parent.findLazyClass()
    }
}
