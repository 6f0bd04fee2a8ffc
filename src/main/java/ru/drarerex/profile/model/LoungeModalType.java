/*
 * Enumerates three modal kinds, QR, HOW_TO and WHAT_IS, with no other data.
 */
package ru.drarerex.profile.model;

public enum LoungeModalType {
    QR, HOW_TO, WHAT_IS;
}
