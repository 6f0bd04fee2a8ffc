/*
 * Contract for getting a dynamic link Uri for an Activity, as a Maybe.
 */
package ru.drarerex.core.managers;

import android.app.Activity;
import android.net.Uri;

import io.reactivex.Maybe;

public interface IDynamicLinksManager {
    Maybe<Uri> getDynamicLink(Activity activity);
}
