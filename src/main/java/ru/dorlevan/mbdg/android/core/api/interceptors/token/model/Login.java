/*
 * Login constants; @Keep stops shrinking from renaming them.
 */
package ru.dorlevan.mbdg.android.core.api.interceptors.token.model;

import androidx.annotation.Keep;

@Keep
public enum Login {
    SMSF, SMSR, PIN, TOUCH, FACEID
}
