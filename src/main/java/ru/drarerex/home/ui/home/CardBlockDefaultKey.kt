package ru.drarerex.home.ui.home

// Fallback per-item lookup that yields no value for any item.
object CardBlockDefaultKey : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Always null, for any item including null, so no item ever gets a key of its own from this
     * lookup.
     */
    override fun invoke(item: Any?): Any? = null
}
