/*
 * Plain holder for one slider page's display values. title is a numeric amount, separate from the
 * text stringTitle. func is an optional callback that may be absent.
 */
package ru.drarerex.offers.model

import java.math.BigDecimal
import ru.drarerex.core.model.SliderType
import ru.drarerex.core.model.network.IncreasedPercent

class SliderPage(
    val stringTitle: String?,
    val title: BigDecimal?,
    val description: String?,
    val levelNumber: String?,
    val cardType: SliderType,
    val isSpendable: Boolean,
    val bonusPrefix: String?,
    val increasedPercent: IncreasedPercent?,
    val func: (() -> Unit)?
)
