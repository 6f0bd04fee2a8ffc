/*
 * Chooses a Chartboost banner size for an ad request. resolveSize reads width and height from the
 * string parameters, parsing them as integers, and otherwise falls back to the object parameters.
 * findClosestSize then rejects requests larger than the screen in density-independent units. Among
 * the three supported sizes that the FitsWithin filter accepts, it picks the one with the largest
 * area value. A null result means no size could be chosen, which the banner adapter reports as
 * invalid parameters.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.chartboost.sdk.ads.Banner;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class BannerSizeResolver {

    public final SizeCatalog sizeCatalog;

    public BannerSizeResolver() {
        this(new SizeCatalog());
    }

    public BannerSizeResolver(SizeCatalog sizeSource) {
        this.sizeCatalog = sizeSource;
    }

    public final Banner.BannerSize resolveSize(AdRequestParams adRequestParams) {
        Integer stringWidth = null;
        try {
            String width = (String) adRequestParams.stringParams.get("width");
            // A missing value stays null; a non-numeric string throws NumberFormatException, which
            // is swallowed so the value also stays null.
            stringWidth = width != null ? Integer.parseInt(width) : null;
        } catch (Exception ignored) {

        }

        Integer stringHeight = null;
        try {
            String height = (String) adRequestParams.stringParams.get("height");
            stringHeight = height != null ? Integer.parseInt(height) : null;
        } catch (Exception ignored) {

        }

        Integer objectWidth = null;
        try {
            // A value of another type fails the cast and leaves objectWidth null instead of
            // failing the request.
            objectWidth = (Integer) adRequestParams.objectParams.get("width");
        } catch (Exception ignored) {

        }

        Integer objectHeight = null;
        try {
            objectHeight = (Integer) adRequestParams.objectParams.get("height");
        } catch (Exception ignored) {

        }

        // The string pair is used only when both parse; if just one does, both object values are
        // used instead, e.g. width "320" with no height means objectParams decide.
        if (stringWidth != null && stringHeight != null) {
            return findClosestSize(stringWidth, stringHeight);
        }

        return findClosestSize(objectWidth, objectHeight);
    }

    // Picks the largest supported size that fits into the requested one, if the request fits the screen.
    public final Banner.BannerSize findClosestSize(Integer width, Integer height) {
        if (width == null || height == null) {
            return null;
        }

        int widthValue = width;
        int heightValue = height;
        Dimensions dimensions = new Dimensions(widthValue, heightValue);

        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Pixels divided by density gives dp; e.g. 1080 px at density 2.625 rounds to 411, so a
        // request 728 wide fails the check below.
        int screenWidth = kotlin.math.MathKt.roundToInt(displayMetrics.widthPixels / displayMetrics.density);
        int screenHeight = kotlin.math.MathKt.roundToInt(displayMetrics.heightPixels / displayMetrics.density);
        if (widthValue > screenWidth || heightValue > screenHeight) {
            return null;
        }

        Iterable sizes = kotlin.collections.CollectionsKt.listOf(new Banner.BannerSize[]{Banner.BannerSize.LEADERBOARD, Banner.BannerSize.MEDIUM,
                Banner.BannerSize.STANDARD});
        // Capacity is coerced to at least 16; for three sizes the computed capacity is smaller, so
        // the map starts at 16. LinkedHashMap keeps insertion order, which decides ties below.
        Map sizeMap = new LinkedHashMap(kotlin.ranges.RangesKt.coerceAtLeast(kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sizes, 10)), 16));

        for (Object item : sizes) {
            Banner.BannerSize size = (Banner.BannerSize) item;
            sizeMap.put(new Dimensions(size.getWidth(), size.getHeight()), item);
        }

        Set sizeKeys = sizeMap.keySet();
        Iterator filteredIterator = kotlin.sequences.SequencesKt.filter(kotlin.collections.CollectionsKt.asSequence(sizeKeys), new FitsWithin(dimensions)).iterator();

        Iterator bestIterator;
        Object bestItem;
        if (!filteredIterator.hasNext()) {
            bestItem = null;
        } else {
            Object currentItem = filteredIterator.next();
            if (!filteredIterator.hasNext()) {
                bestItem = currentItem;
            } else {
                int currentScore = ((Dimensions) currentItem).area;
                bestIterator = filteredIterator;

                while (true) {
                    Object nextItem = bestIterator.next();
                    int nextScore = ((Dimensions) nextItem).area;
                    // Only a strictly larger area replaces the current best, so among equal areas
                    // the earliest key in list order wins.
                    if (currentScore < nextScore) {
                        currentItem = nextItem;
                        currentScore = nextScore;
                    }

                    if (!bestIterator.hasNext()) {
                        bestItem = currentItem;
                        break;
                    }
                }
            }
        }

        if (bestItem != null) {
            return (Banner.BannerSize) sizeMap.get(bestItem);
        }

        return null;
    }
}
