/*
 * Implements the core bank router by handing the caller's context and launch params unchanged to
 * BankActivity's companion intent factory.
 */
package ru.drarerex.bank.routers;

import android.content.Context;
import android.content.Intent;

import ru.drarerex.bank.ui.bank.BankActivity;
import ru.drarerex.core.model.entity.BankLaunchParams;
import ru.drarerex.core.routers.IBankRouter;

public final class BankRouter implements IBankRouter {

    @Override
    public Intent getBankActivity(Context context, BankLaunchParams params) {
        return BankActivity.Companion.makeIntent(context, params);
    }

}
