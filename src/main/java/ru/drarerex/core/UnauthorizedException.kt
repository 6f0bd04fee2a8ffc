/*
 * Message-less, cause-less throwable whose only information is its type when caught.
 */
package ru.drarerex.core

class UnauthorizedException : Throwable()
