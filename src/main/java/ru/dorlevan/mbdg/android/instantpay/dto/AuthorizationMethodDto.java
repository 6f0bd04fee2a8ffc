/*
 * Fixed set of authorization method constants; @Keep protects them from code shrinking.
 */
package ru.dorlevan.mbdg.android.instantpay.dto;

import androidx.annotation.Keep;

@Keep
public enum AuthorizationMethodDto {
    OTP,
    PIN,
    TOUCH,
    FACE,
    TDS,
}
