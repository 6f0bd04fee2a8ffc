package ru.drarerex.troika_replenish.ui.replenish_result

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.drarerex.core_ui.compose.Purple_5725BF

/**
 * The bonus icon of the success message's bonus chip: a plain filled circle in the chip's colour.
 */
internal val CriptoniteIcon: ImageVector = ImageVector.Builder(
    name = "CriptoniteIcon",
    defaultWidth = 16.dp,
    defaultHeight = 16.dp,
    viewportWidth = 16f,
    viewportHeight = 16f,
).path(fill = SolidColor(Purple_5725BF)) {
    moveTo(8f, 1f)
    arcToRelative(7f, 7f, 0f, true, true, 0f, 14f)
    arcToRelative(7f, 7f, 0f, true, true, 0f, -14f)
    close()
}.build()
