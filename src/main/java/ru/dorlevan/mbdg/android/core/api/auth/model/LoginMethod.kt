package ru.dorlevan.mbdg.android.core.api.auth.model

import java.io.Serializable

/** How the user identifies at bank login (card, account, user name, partner card); missing from the tree. */
interface LoginMethod : Serializable
