package ru.dorlevan.mbdg.android.core.api.auth.model

/** Outcome of a bank login step (BasicLogin, IdentificationLogin); missing from the tree. */
interface LoginResult
