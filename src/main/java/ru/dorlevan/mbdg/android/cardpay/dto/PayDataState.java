/*
 * Lists the states that payment data can pass through.
 */
package ru.dorlevan.mbdg.android.cardpay.dto;

import androidx.annotation.Keep;

@Keep
public enum PayDataState {
        CREATED,
        CONFIRMED,
        PENDING,
        PROCESSING,
        FAILED,
        COMPLETED,
        SUSPEND,
    }
