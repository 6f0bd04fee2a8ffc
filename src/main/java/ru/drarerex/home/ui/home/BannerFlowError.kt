package ru.drarerex.home.ui.home

// Errors in a banner's flow are ignored.
internal suspend fun bannerFlowError(cause: Throwable) {}
