/*
 * Supplies the hex key, fetched from Secrets when the object is built.
 */
package ru.drarerex.repo.network.encryptors

import ru.drarerex.repo.Secrets

class AesEncryptor : AbsAesEncryptor() {

    override val encryptionPassword: String = Secrets().getVHJYLOOJ("ru.drarerex.repo")
}
