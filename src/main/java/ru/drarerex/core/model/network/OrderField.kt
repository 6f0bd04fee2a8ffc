/*
 * A label and value pair for an order; both strings are nullable.
 */
package ru.drarerex.core.model.network

data class OrderField(val label: String?, val value: String?)
