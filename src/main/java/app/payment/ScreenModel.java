/*
 * Contract exposing titles as a one-argument function and descriptions as a no-argument function.
 */
package app.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ScreenModel {

    Function1 getTitles();

    Function0 getDescriptions();
}
