/*
 * Extends f_2 and overrides its four callbacks (status, device address changes, address problems
 * and errors) with empty bodies, so none of these events does anything here.
 */
package com.miletra.gorod.background.receiver;

import android.content.Context;

import com.elvevan.android.push_lite.f_2;

public final class EdnaPushBroadcastReceiver extends f_2 {
    @Override
    protected void onStatusChanged(Context context, String status) {
    }

    @Override
    protected void onDeviceAddressChanged(Context context, String deviceAddress) {
    }

    @Override
    protected void onDeviceAddressProblems(Context context, String errorMessage) {
    }

    @Override
    protected void onError(Context context, String message) {
    }
}
