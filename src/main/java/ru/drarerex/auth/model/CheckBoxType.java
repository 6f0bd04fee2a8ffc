/*
 * Three checkbox states, with ERROR alongside checked and unchecked.
 */
package ru.drarerex.auth.model;

public enum CheckBoxType {
    CHECKED,
    UNCHECKED,
    ERROR
}
