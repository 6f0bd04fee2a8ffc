/*
 * Maps a replenish operation's icon data to the icon shown in the list. resolveIcon checks the
 * system field, then ticket, then color, and returns on the first non-null one. Unknown system or
 * ticket strings fall back to the alert and default ticket drawables. A missing icon object, or
 * one whose fields are all null, yields the default ticket drawable.
 */
package ru.drarerex.services.ui.replenish_operations

import ru.drarerex.core.model.network.TroikaReplenishOperation
import ru.drarerex.core_ui.R
import ru.drarerex.services.model.ReplenishOperationIcon

internal object ReplenishOperationsMapper {

    // System state takes precedence over ticket type, which takes precedence over card color.
    fun resolveIcon(operation: TroikaReplenishOperation): ReplenishOperationIcon {
        val iconData = operation.icon ?: return defaultIcon()
        val system = iconData.system
        // For example, an icon with system "waiting" and ticket "bus" yields the delay drawable,
        // not the bus ticket.
        if (system != null) return resolveSystemIcon(system)
        val ticket = iconData.ticket
        if (ticket != null) return ReplenishOperationIcon.Drawable(
            resId = resolveTicketDrawable(ticket),
        )
        val color = iconData.color
        // The raw color value is passed through unchanged.
        if (color != null) return ReplenishOperationIcon.CardColor(color)
        return defaultIcon()
    }

    private fun defaultIcon(): ReplenishOperationIcon {
        return ReplenishOperationIcon.Drawable(R.drawable.pict_ticket_default_32)
    }

    private fun resolveSystemIcon(system: String): ReplenishOperationIcon.Drawable {
        val drawable = when (system) {
            "waiting" -> R.drawable.pict_delay_black_32
            "alert" -> R.drawable.pict_alert_round_24
            else -> R.drawable.pict_alert_round_24
        }
        // isSystem is set to true only on this path, which sets system-state icons apart from
        // ticket drawables.
        return ReplenishOperationIcon.Drawable(drawable, isSystem = true)
    }

    private fun resolveTicketDrawable(ticket: String): Int {
        return when (ticket) {
            "single" -> R.drawable.pict_ticket_single_32
            "wallet" -> R.drawable.pict_ticket_wallet_32
            "bus" -> R.drawable.pict_ticket_bus_32
            "tat" -> R.drawable.pict_ticket_tat_32
            "default" -> R.drawable.pict_ticket_default_32
            else -> R.drawable.pict_ticket_default_32
        }
    }
}
