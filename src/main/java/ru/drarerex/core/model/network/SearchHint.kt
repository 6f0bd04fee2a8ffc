/*
 * Pairs a search hint's string value with the link it carries.
 */
package ru.drarerex.core.model.network

data class SearchHint(val value: String, val link: Link)
