package ru.dorlevan.mbdg.android.core.utils.locale;

import androidx.annotation.Keep;

/**
 * Constant order fixes ordinal(): RU is 0 and EN is 1.
 */
@Keep
public enum Language {
    RU, EN;

}
