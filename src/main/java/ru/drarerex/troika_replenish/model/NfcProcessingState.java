/*
 * Lists three stages, reading, request and writing, that a state value can take.
 */
package ru.drarerex.troika_replenish.model;

public enum NfcProcessingState {
    READING,
    REQUEST,
    WRITING
}
