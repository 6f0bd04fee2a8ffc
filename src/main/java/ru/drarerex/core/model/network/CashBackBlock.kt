/*
 * Wraps the nullable list of items shown in a cashback block.
 */
package ru.drarerex.core.model.network

data class CashBackBlock(val items: List<CashBackBlockItem>?)
