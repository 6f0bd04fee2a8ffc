package ru.dorlevan.mbdg.android.core.api.transport

/** What a bank API service is built from; the factories only pass it on (missing from the tree). */
interface ServiceContext
