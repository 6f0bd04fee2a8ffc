/*
 * Banner proportions, given as an integer width and height pair.
 */
package ru.drarerex.core.model.network

data class BannerRatio(val width: Int, val height: Int)
