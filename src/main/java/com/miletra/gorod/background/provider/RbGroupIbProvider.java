/*
 * Extends a_2 and overrides initProviderName to return one fixed name string.
 */
package com.miletra.gorod.background.provider;

import com.group_ib.sdk.provider.a_2;

public final class RbGroupIbProvider extends a_2 {
    @Override
    protected String initProviderName() {
        return "com.miletra.gorod.gib";
    }
}
