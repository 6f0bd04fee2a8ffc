/*
 * Builds a Glide request for an image URL: URLs ending in ".svg" (any letter case) load as a
 * PictureDrawable with an SvgSoftwareLayerSetter listener, and every other URL, null included,
 * uses the plain load.
 */
package ru.drarerex.core_ui.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import kotlin.text.StringsKt;

import ru.drarerex.core_ui.widgets.glide_svg.SvgSoftwareLayerSetter;

public final class GlideUtilsKt {
    public static final RequestBuilder<? extends Drawable> loadSvgSupport(RequestManager requestManager, String url) {
        return (url == null || !StringsKt.endsWith(url, ".svg", true)) ? requestManager.load(url) : requestManager.as(PictureDrawable.class).listener(new SvgSoftwareLayerSetter()).load(url);
    }
}
