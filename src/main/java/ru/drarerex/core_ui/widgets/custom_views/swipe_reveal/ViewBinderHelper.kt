package ru.drarerex.core_ui.widgets.custom_views.swipe_reveal

/**
 * Keeps the open or closed state of recycled SwipeRevealLayouts by item id. With openOnlyOne, opening
 * one layout closes the others.
 */
class ViewBinderHelper {

    private val openIds = mutableSetOf<String>()
    private val layouts = mutableMapOf<String, SwipeRevealLayout>()
    private var openOnlyOne = false

    fun setOpenOnlyOne(openOnlyOne: Boolean) {
        this.openOnlyOne = openOnlyOne
    }

    /** Attaches a (possibly recycled) layout to the item id and shows that item's state. */
    fun bind(layout: SwipeRevealLayout, id: String) {
        layouts.entries.removeAll { it.value === layout }
        layouts[id] = layout
        // The listener of the layout's previous item must not hear the restored state.
        layout.onOpenListener = null
        if (id in openIds) layout.open(false) else layout.close(false)
        layout.onOpenListener = { onOpened(id) }
    }

    fun openLayout(id: String) {
        onOpened(id)
        layouts[id]?.open(true)
    }

    fun closeLayout(id: String) {
        openIds.remove(id)
        layouts[id]?.close(true)
    }

    private fun onOpened(id: String) {
        if (openOnlyOne) {
            (openIds - id).forEach { closeLayout(it) }
        }
        openIds.add(id)
    }
}
