/*
 * Holds a button's label and whether it is available, both nullable.
 */
package ru.drarerex.core.model.network

data class MaximaButton(val label: String?, val available: Boolean?)
