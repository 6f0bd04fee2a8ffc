package ru.dorlevan.mbdg.android.core.api

import ru.dorlevan.mbdg.android.core.api.transport.ServiceContext

/** Builds one bank API service for a context; name() is the API interface it is registered under (missing from the tree). */
interface ServiceFactory<T> {
    fun create(context: ServiceContext): T
    fun name(): Class<T>
}

/** A ServiceFactory for services that talk to two backends, each with its own context (missing from the tree). */
interface DualServiceFactory<T> {
    fun create(context: ServiceContext, secondContext: ServiceContext): T
    fun name(): Class<T>
}
