/*
 * Holds one XML resource id, debug_panel_file_paths; the class cannot be instantiated.
 */
package com.yandex.mobile.ads.mediation.chartboost;

public final class R$xml {

    public static int debug_panel_file_paths = 2132148225;

    private R$xml() {
    }
}
