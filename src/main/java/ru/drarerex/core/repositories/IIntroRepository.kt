package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.Intro
import ru.drarerex.core.model.network.IntroLike
import ru.drarerex.core.model.network.IntroScreen

interface IIntroRepository {

    fun getMainIntro(screen: IntroScreen): Single<Intro>

    fun getAuthIntro(): Single<Intro>

    /**
     * These two return io.reactivex.rxjava3.core.Completable with no type argument, which is a different type from the io.reactivex.rxjava3.subjects.PublishSubject
     * used elsewhere.
     */
    fun sendIntroCompleted(id: Long): Completable

    fun sendIntroClosed(id: Long, slideId: Long): Completable

    fun setLike(
        introId: Long,
        slideIntroId: Long,
        isFavorite: Boolean,
    ): Single<IntroLike>
}
