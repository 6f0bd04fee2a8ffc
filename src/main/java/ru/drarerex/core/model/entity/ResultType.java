/*
 * Enum of the two outcome kinds, SUCCESS or ERROR.
 */
package ru.drarerex.core.model.entity;

public enum ResultType {
    SUCCESS,
    ERROR
}
