/*
 * Registration kinds; @Keep stops shrinking from renaming the constants.
 */
package ru.dorlevan.mbdg.android.core.api.registration.model;

import androidx.annotation.Keep;

@Keep
public enum RegistrationType {
    CARD, ACCOUNT, PARTNER_CARD
}
