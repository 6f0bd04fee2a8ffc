/*
 * One result batch: its items, whether more exist, empty-state data and search id.
 */
package ru.drarerex.le_click.model

import ru.drarerex.core.model.network.LeClickEmptyData

data class LeClickUpdate(
        val items: List<LeClickItem>,
        val hasMore: Boolean,
        val emptyData: LeClickEmptyData?,
        val searchId: Long?)
