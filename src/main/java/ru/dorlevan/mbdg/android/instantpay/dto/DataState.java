/*
 * Fixed state constants, from CREATED through COMPLETED, REFUSED and FAILED.
 */
package ru.dorlevan.mbdg.android.instantpay.dto;

import androidx.annotation.Keep;

@Keep
public enum DataState {
    CREATED,
    CONFIRMED,
    PENDING,
    SUSPEND,
    PROCESSING,
    COMPLETED,
    REFUSED,
    FAILED,
}
