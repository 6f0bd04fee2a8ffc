package ru.drarerex.core.managers;

import android.app.Activity;
import android.net.Uri;

import ri.j_2;

/**
 * Each call takes the Activity explicitly, and the interface keeps no reference to it.
 */
public interface IDynamicLinksManager {
    j_2<Uri> getDynamicLink(Activity activity);
}
