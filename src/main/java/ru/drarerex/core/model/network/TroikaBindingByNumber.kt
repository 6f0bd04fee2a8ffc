/*
 * Carries the next binding step, which may be null.
 */
package ru.drarerex.core.model.network

data class TroikaBindingByNumber(val nextStep: TroikaBindingByNumberNextStepType?)
