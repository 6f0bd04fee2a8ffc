/*
 * Lists the ways a card operation can be confirmed, including one that needs no confirmation.
 */
package ru.dorlevan.mbdg.android.cardpay.dto;

import androidx.annotation.Keep;

@Keep
public enum CardAuthorizationMethodDto {
        OTP,
        PIN,
        TOUCH,
        FACE,
        TDS,
        TDS1,
        TDS2,
        NO_CONFIRMATION,
    }
