/*
 * Loads the intro shown at login and the intro for a given main screen, toggles a like on a single
 * slide, and reports that an intro was closed at a slide or completed. Each GorodService call goes
 * through mapResponse from BaseRepository; the two reporting calls drop the response body and
 * return a Completable.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import ru.drarerex.core.model.network.Intro
import ru.drarerex.core.model.network.IntroLike
import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core.repositories.IIntroRepository
import ru.drarerex.repo.network.services.GorodService

internal class IntroRepository(private val retrofit: GorodService) : BaseRepository(),
        IIntroRepository {

    override fun getAuthIntro(): Single<Intro> {
        return mapResponse(retrofit.getAuthIntro())
    }

    override fun getMainIntro(screen: IntroScreen): Single<Intro> {
        // The screen is identified to the service by its text property rather than by the object
        // itself.
        return mapResponse(retrofit.getMainIntro(screen.text))
    }

    override fun setLike(introId: Long, slideIntroId: Long, isFavorite: Boolean): Single<IntroLike> {
        // True posts the like for that intro and slide, false deletes it.
        return mapResponse(
                if (isFavorite) retrofit.postIntroLike(
                        introId,
                        slideIntroId
                ) else retrofit.deleteIntroLike(introId, slideIntroId)
        )
    }

    /**
     * The return type here is io.reactivex.rxjava3.core.Completable, which is a different type from the io.reactivex.rxjava3.subjects.PublishSubject used for the
     * subjects in GoodsRepository.
     */
    override fun sendIntroClosed(id: Long, slideId: Long): Completable {
        // ignoreElement discards the success value, so callers learn only whether the request
        // finished or failed; sendIntroCompleted below works the same way.
        return mapResponse(
                retrofit.sendIntroClosed(
                        id,
                        slideId
                )
        ).ignoreElement()
    }

    override fun sendIntroCompleted(id: Long): Completable {
        return mapResponse(retrofit.sendIntroCompleted(id))
                .ignoreElement()
    }
}
