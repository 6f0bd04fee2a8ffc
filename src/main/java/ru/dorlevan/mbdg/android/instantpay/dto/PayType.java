/*
 * Payment type constants; TO_ANOTHER_BANK is the only one defined.
 */
package ru.dorlevan.mbdg.android.instantpay.dto;

import androidx.annotation.Keep;

@Keep
public enum PayType {
    TO_ANOTHER_BANK,
}
