/*
 * A generic holder for four values with independent, covariant types.
 */
package ru.drarerex.core.model.entity

/**
 * This is not a data class, so two instances compare by reference, not by value.
 */
class Quadruple<out FR, out SEC, out TH, out FO> (
    val first: FR,
    val second: SEC,
    val third: TH,
    val fourth: FO
)
