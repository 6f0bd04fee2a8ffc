/*
 * Implements acm by holding one v_2, supplied at construction and kept in a final public field.
 */
package app.mediation.appnext;

import com.yandex.mobile.ads.mediation.appnext.acm;
import com.yandex.mobile.ads.mediation.appnext.v_2;

public final class AppnextAdapter implements acm {

    public final v_2 adapter;

    public AppnextAdapter(v_2 adapter) {
        this.adapter = adapter;
    }

}
