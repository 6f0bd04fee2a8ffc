/*
 * Loads the contact list asynchronously as one emitted List of Contact.
 */
package ru.drarerex.core.managers

import io.reactivex.rxjava3.core.Single

import ru.drarerex.core.model.entity.Contact

interface IContactsManager {

    fun getContacts(): Single<List<Contact>>

}
