/*
 * Four icon choices, each a plain constant with no attached data.
 */
package ru.drarerex.bank.model;

public enum HowToIcon {
    ARROW,
    PHONE,
    BONUS,
    CLOCK
}
