/*
 * Builds the Intent that opens the bank screen from a Context and launch parameters.
 */
package ru.drarerex.core.routers;

import android.content.Context;
import android.content.Intent;

import ru.drarerex.core.model.entity.BankLaunchParams;

public interface IBankRouter {
    Intent getBankActivity(Context context, BankLaunchParams params);
}
