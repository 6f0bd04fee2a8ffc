/*
 * A ScreenModel whose only content is the bannerData list, which overrides the base property.
 */
package app.payment

import java.util.ArrayList

data class NoCardsYesHelpers(
    override val bannerData: ArrayList<Any>,
) : ScreenModel()
