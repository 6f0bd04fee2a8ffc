package app.contexts

import lv.g0_2

/**
 * Contexts that expose a type of kind g0_2.
 */
internal interface HasKotlinType : Context {
    val kotlinType: g0_2
}
