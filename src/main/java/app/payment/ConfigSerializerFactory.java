/*
 * Supplies ConfigConverter for response bodies typed exactly Config; returning null makes Retrofit
 * try its next converter factory.
 */
package app.payment;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class ConfigSerializerFactory extends retrofit2.Converter.Factory {
    @Override
    public final retrofit2.Converter responseBodyConverter(Type type, Annotation[] annotations, retrofit2.Retrofit client) {
        if (type == Config.class) {
            return new ConfigConverter();
        }
        return null;
    }
}
