package ru.drarerex.core.repositories

import kr.b_2
import kr.p_2
import ru.drarerex.core.model.network.Intro
import ru.drarerex.core.model.network.IntroLike
import ru.drarerex.core.model.network.IntroScreen

interface IIntroRepository {

    fun getMainIntro(screen: IntroScreen): p_2<Intro>

    fun getAuthIntro(): p_2<Intro>

    /**
     * These two return kr.b_2 with no type argument, which is a different type from the ks.b_2
     * used elsewhere.
     */
    fun sendIntroCompleted(id: Long): b_2

    fun sendIntroClosed(id: Long, slideId: Long): b_2

    fun setLike(
        introId: Long,
        slideIntroId: Long,
        isFavorite: Boolean,
    ): p_2<IntroLike>
}
