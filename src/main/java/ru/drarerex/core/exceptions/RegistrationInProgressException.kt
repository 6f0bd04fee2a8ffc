/*
 * Throwable with no message or cause; it carries only its type.
 */
package ru.drarerex.core.exceptions

class RegistrationInProgressException: Throwable()
