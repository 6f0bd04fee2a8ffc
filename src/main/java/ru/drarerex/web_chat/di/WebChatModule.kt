/*
 * Registers the web chat Koin bindings: the router is a single instance for the whole container,
 * while each presenter is built fresh on every request, with its constructor arguments resolved
 * from the container.
 */
package ru.drarerex.web_chat.di

import ru.drarerex.core.routers.IWebChatRouter
import ru.drarerex.web_chat.router.WebChatRouter
import ru.drarerex.web_chat.ui.WebChatPresenter
import ru.drarerex.web_chat.ui.agreement.AgreementPresenter
import ru.drarerex.web_chat.ui.chat.ChatPresenter
import ru.drarerex.web_chat.ui.user_data.UserDataPresenter
import org.koin.dsl.module

val webChatModule = module {
    single<IWebChatRouter> { WebChatRouter() }

    factory { WebChatPresenter(get(), get()) }
    factory { ChatPresenter(get(), get(), get(), get(), get(), get()) }
    factory { AgreementPresenter(get()) }
    factory { UserDataPresenter(get()) }
}
