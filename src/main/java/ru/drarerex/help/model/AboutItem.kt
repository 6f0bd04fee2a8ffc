/*
 * Holds one About record with a mutable expanded flag and an optional query string.
 */
package ru.drarerex.help.model

import ru.drarerex.core.model.network.About

data class AboutItem(val about: About, var isExpanded: Boolean, var query: String?)
