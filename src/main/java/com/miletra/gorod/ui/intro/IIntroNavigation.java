/*
 * Contract that a slide screen reaches through its host activity, via IIntroSubscreen.
 */
package com.miletra.gorod.ui.intro;

import ru.drarerex.core.model.entity.LoadingState;

public interface IIntroNavigation {
    void openNext();

    void processLoadingState(LoadingState loadingState);
}
