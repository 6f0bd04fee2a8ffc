/*
 * Implements acm with no members, so an instance carries only its type and identity.
 */
package app.mediation.appnext;

import com.yandex.mobile.ads.mediation.appnext.acm;

public final class AppnextPlaceholder implements acm {

}
