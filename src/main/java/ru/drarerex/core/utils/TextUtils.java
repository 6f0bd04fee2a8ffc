/*
 * Declares a final class that has no fields or methods.
 */
package ru.drarerex.core.utils;

public final class TextUtils {
}
