/*
 * Channel constants; @Keep stops shrinking from renaming them.
 */
package ru.dorlevan.mbdg.android.core.api.interceptors.token.auth.model;

import androidx.annotation.Keep;

@Keep
public enum Channel {
    NONE, NEWMOBILE, MOBILE, WEB, SDK
}
