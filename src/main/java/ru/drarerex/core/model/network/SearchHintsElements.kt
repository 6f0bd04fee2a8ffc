/*
 * Wraps a non-null list of search hints in a single elements field.
 */
package ru.drarerex.core.model.network

data class SearchHintsElements(val elements: List<SearchHint>)
