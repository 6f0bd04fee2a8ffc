/*
 * Holds an optional list of categories under the elements field.
 */
package ru.drarerex.core.model.network

data class SaveTimeCategories(

    val elements: List<SaveTimeCategory>?

)
