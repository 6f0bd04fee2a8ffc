/*
 * Wraps the nullable success modal of a booking result.
 */
package ru.drarerex.core.model.network

data class LeClickBookingResult(val modal: LeClickBookingSuccessModal?)
