/*
 * Enum of bank features: accounts, chat, OTP login, binding and landing.
 */
package ru.drarerex.core.model.entity;

public enum BankFeatureType {
    ACCOUNTS,
    CHAT,
    OTP_LOGIN,
    BINDING,
    LANDING
}
