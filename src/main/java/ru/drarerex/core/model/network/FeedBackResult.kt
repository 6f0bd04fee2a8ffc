/*
 * Single-field container around nullable FeedBackInformation.
 */
package ru.drarerex.core.model.network

data class FeedBackResult(val information: FeedBackInformation?)
