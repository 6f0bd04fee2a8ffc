/*
 * A named title entry among steps whose type is always TITLE.
 */
package ru.drarerex.core.model.network

data class ProductGroupTitle(
    val name: String?,
) : StepsItem {

    override val type: ProductConditionStepType
        get() = ProductConditionStepType.TITLE

}
