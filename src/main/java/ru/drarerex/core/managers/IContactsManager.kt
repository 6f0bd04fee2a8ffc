package ru.drarerex.core.managers

import kr.p_2

import ru.drarerex.core.model.entity.Contact

interface IContactsManager {

    /**
     * The list is non-null, so no contacts means an empty list, never null.
     */
    fun getContacts(): p_2<List<Contact>>

}
