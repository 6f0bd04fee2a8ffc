/*
 * Reads the device contacts into a flat list of name and phone pairs. It first queries the
 * contacts table. Then, for each contact flagged as having a number, it runs a second query on the
 * phone table keyed by the contact id. Each phone number yields its own Contact, so a person with
 * two numbers appears twice with the same id, and people with no number are left out.
 */
package ru.drarerex.managers.managers

import android.content.ContentResolver
import android.content.Context
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.managers.IContactsManager
import ru.drarerex.core.model.entity.Contact
import ru.drarerex.core.utils.subscribeOnIo

internal class ContactsManager(context: Context) : IContactsManager {

    private val contentResolver: ContentResolver = context.contentResolver

    override fun getContacts(): Single<List<Contact>> =
        Single.fromCallable {
            val contacts = mutableListOf<Contact>()

            val projection = arrayOf(
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.HAS_PHONE_NUMBER
            )

            // A null cursor leaves the list empty instead of failing. Without the contacts read
            // permission, the query throws and the Single reports that as its error.
            contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                projection,
                null,
                null,
                null
            )?.use { cursor ->
                if (cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        // Columns are looked up by name, and getColumnIndexOrThrow fails the whole
                        // Single if a projected column is absent.
                        val id =
                            cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                        val name =
                            cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))
                        val hasPhoneNumber =
                            cursor.getInt(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0

                        if (hasPhoneNumber) {
                            // This projection shadows the outer one and asks only for the number
                            // column.
                            val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
                            // The id is bound as a selection argument instead of being pasted into
                            // the selection string.
                            val selection =
                                "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID}=?"
                            val selectionArgs = arrayOf(id)
                            contentResolver.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                projection,
                                selection,
                                selectionArgs,
                                null
                            )?.use { cur ->
                                if (cur.count > 0) {
                                    while (cur.moveToNext()) {
                                        val number =
                                            cur.getString(cur.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                        // Normalizing strips formatting characters, so "+7 (900)
                                        // 123-45-67" becomes "+79001234567".
                                        val normalizedNumber =
                                            PhoneNumberUtils.normalizeNumber(number)

                                        val contact = Contact(
                                            id = id,
                                            displayName = name,
                                            phoneNumber = normalizedNumber
                                        )

                                        contacts.add(contact)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Returns a read-only copy of the list that was built.
            contacts.toList()
        }.subscribeOnIo()

}
