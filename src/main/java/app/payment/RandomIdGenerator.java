/*
 * Produces a short random identifier and posts it as a GeneratedIdEvent on the EventChannel
 * instead of returning it. generateId itself always returns Unit.
 */
package app.payment;

import java.util.Locale;
import java.util.UUID;

public final class RandomIdGenerator extends BaseUseCase {
    public final EventChannel repository;

    public RandomIdGenerator(EventChannel eventChannel) {
        this.repository = eventChannel;
    }

    // Posts the first 12 characters of a random UUID, without dashes and upper-cased.
    public final Object generateId(kotlinx.coroutines.CoroutineDispatcher scope, UseCaseParams params) {
        String uuid = UUID.randomUUID().toString();
        StringBuilder sb = new StringBuilder();
        // Dropping the four dashes of the UUID string leaves 32 hex digits.
        for (int i = 0; i < uuid.length(); i++) {
            char charAt = uuid.charAt(i);
            if (charAt != '-') {
                sb.append(charAt);
            }
        }
        // For example, a UUID starting 3f2a9c1e-7b4d gives 3F2A9C1E7B4D. Locale.ROOT keeps the
        // upper-casing independent of the device locale.
        String upperCase = kotlin.text.StringsKt.take(sb.toString(), 12).toUpperCase(Locale.ROOT);
        EventChannel eventChannel = this.repository;
        GeneratedIdEvent generatedIdEvent = new GeneratedIdEvent(upperCase);
        ((EventChannelImpl) eventChannel).post(generatedIdEvent);
        return kotlin.Unit.INSTANCE;
    }
}
