/*
 * Navigation actions available to introduction fragments through their host activity: open another
 * type, push, advance, skip or end.
 */
package com.miletra.gorod.ui.introduction

import androidx.fragment.app.Fragment

import ru.drarerex.core.model.IntroductionType

interface IIntroductionNavigation {
    fun show(type: IntroductionType)
    fun pushFragment(fragment: Fragment)
    fun updateAvailableScreenGroups(availableScreenGroups: List<String>?)
    fun next()
    fun skip()
    fun end()
}
