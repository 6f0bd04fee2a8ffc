/*
 * A named group of product conditions that acts as a StepsItem.
 */
package ru.drarerex.core.model.network

data class ProductConditionGroup(
    val id: Long?,
    val name: String?,
    val conditions: List<ProductGroupCondition>?
) : StepsItem {
    /**
     * Always reports GROUP, whatever the group contains.
     */
    override val type: ProductConditionStepType
        get() = ProductConditionStepType.GROUP
}
