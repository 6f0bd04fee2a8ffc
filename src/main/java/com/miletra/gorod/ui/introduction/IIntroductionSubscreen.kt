package com.miletra.gorod.ui.introduction

import androidx.fragment.app.Fragment

interface IIntroductionSubscreen {
    /**
     * This is null whenever activity does not implement IIntroductionNavigation.
     */
    val Fragment.introductionNavigation: IIntroductionNavigation?
        get() = activity as? IIntroductionNavigation
}
