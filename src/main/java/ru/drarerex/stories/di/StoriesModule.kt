/*
 * Registers the stories feature in Koin: one shared router, plus a new view model per request,
 * built from parameters the caller supplies and the stories repository.
 */
package ru.drarerex.stories.di

import org.koin.dsl.module
import ru.drarerex.core.repositories.IStoriesRepository
import ru.drarerex.core.routers.IHomeRouter
import ru.drarerex.core.routers.IStoriesRouter
import ru.drarerex.core.use_cases.IGetPollUseCase
import ru.drarerex.stories.router.StoriesRouter
import ru.drarerex.stories.ui.StoriesViewModel
import ru.drarerex.stories.ui.poll.PollViewModel
import ru.drarerex.stories.ui.training.TrainingViewModel
import ru.drarerex.stories.ui.youtube.YoutubeViewModel

val storiesModule = module {
    single<IStoriesRouter> {
        StoriesRouter()
    }
    // Each of the three leading arguments is read with getOrNull, so any absent one arrives as
    // null rather than failing resolution.
    factory { params ->
        StoriesViewModel(params.getOrNull(), params.getOrNull(), params.getOrNull(), get<IStoriesRepository>())
    }
    // A missing training id is passed on as null; the training then fails to load.
    factory { params ->
        TrainingViewModel(params.getOrNull<Long>(), get<IStoriesRepository>(), get<IHomeRouter>())
    }
    // The id is read with get, so asking for this view model without a Long parameter fails
    // instead of passing null.
    factory { params ->
        PollViewModel(params.get<Long>(), get<IStoriesRepository>(), get<IGetPollUseCase>(), get<IHomeRouter>())
    }
    factory { params ->
        YoutubeViewModel(params.get<Long>(), get<IStoriesRepository>())
    }
}
