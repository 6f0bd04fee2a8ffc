/*
 * Generates a random session id of 32 and a request id of 16 lowercase hexadecimal characters when
 * constructed.
 */
package app.payment;

import kotlin.random.Random;

public final class RandomIds {
    public final String sessionId;
    public final String requestId;

    public RandomIds() {
        StringBuilder sessionIdBuilder = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            // nextInt(16) gives 0 to 15, which toHexString turns into exactly one character, so 11
            // becomes b.
            int digit = Random.Default.nextInt(16);
            sessionIdBuilder.append(Integer.toHexString(digit));
        }
        sessionId = sessionIdBuilder.toString();
        StringBuilder requestIdBuilder = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            int digit = Random.Default.nextInt(16);
            requestIdBuilder.append(Integer.toHexString(digit));
        }
        requestId = requestIdBuilder.toString();
    }
}
