/*
 * Card states, each holding a status string identical to its constant name.
 */
package ru.dorlevan.mbdg.android.card.dto;

import androidx.annotation.Keep;

@Keep
public enum StatusCard {
    UNBLOCK("UNBLOCK"),
    BLOCK("BLOCK"),
    CLOSE("CLOSE");

    private final String status;

    StatusCard(String status) {
        this.status = status;
    }

    /**
     * Returns that stored string, for example BLOCK gives "BLOCK".
     */
    public final String getStatus() {
        return status;
    }
}
