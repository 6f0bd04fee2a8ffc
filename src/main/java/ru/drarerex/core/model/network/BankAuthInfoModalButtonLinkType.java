package ru.drarerex.core.model.network;

import ma.c_2;

/**
 * Names and strings differ: BIND carries "bank_bind_card" and LANDING carries "bank_landing".
 */
public enum BankAuthInfoModalButtonLinkType {
    @c_2("bank_bind_card") BIND,
    @c_2("bank_landing") LANDING
}
