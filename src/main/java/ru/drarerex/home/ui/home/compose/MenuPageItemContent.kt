package ru.drarerex.home.ui.home.compose

import d1.d0_2

import d1.r_2

import e0.z_2

import ru.drarerex.core.model.network.HomeMenu

class MenuPageItemContent(
    private val items: List<HomeMenu>,
    private val onMenuClick: (HomeMenu) -> Unit,
) : Function4<z_2, Int, r_2, Int, Unit> {

    override operator fun invoke(p1: z_2, p2: Int, p3: r_2, p4: Int) {
        itemContent(p1, p2, p3, p4)
    }

    fun itemContent(
        scope: z_2,
        index: Int,
        `$composer`: r_2,
        `$changed`: Int,
    ) {
        var `$dirty` = `$changed`
        // Bits 1-2 of the change flags are filled from a check on scope only when the caller left
        // them unset.
        if (`$changed` and 0b110 == 0) {
            `$dirty` = `$dirty` or if (`$composer`.r(scope)) 0b0100 else 0b0010
        }
        // Bits 5-6 are filled the same way, from a check on index.
        if (`$changed` and 0b110000 == 0) {
            `$dirty` = `$dirty` or if (`$composer`.v(index)) 0b100000 else 0b010000
        }
        // Example: with $changed 0 and both checks false, $dirty is 0b00010010. Masked with
        // 0b10010011 that stays 0b00010010, which differs from 0b10010010, so the first argument
        // is true.
        if (`$composer`.d(`$dirty` and 0b10010011 != 0b10010010, `$dirty` and 1)) {
            if (d0_2.m()) {
                d0_2.q(
                    -1117249557,
                    `$dirty`,
                    -1,
                    "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)"
                )
            }
            // Throws if index is outside items.
            val item = items[index]

            `$composer`.s(-1711619053)
            val image = item.image
            val name = item.name
            // The click callback is remembered and rebuilt only when the handler or the item changes
            val invalid = `$composer`.r(onMenuClick) or `$composer`.P(item)
            var onClick = `$composer`.N()
            // A new lambda is built when the handler or item check reports a change, or when the
            // stored slot equals the r_2.a.a() marker.
            if (invalid || onClick == r_2.a.a()) {
                onClick = {
                    item.let(onMenuClick)
                }
                `$composer`.F(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            ServiceItem(
                image,
                name,
                onClick as () -> Unit,
                `$composer`,
                0
            )
            `$composer`.o()
            if (d0_2.m()) {
                d0_2.p()
            }
        } else {
            `$composer`.l()
        }
    }
}
