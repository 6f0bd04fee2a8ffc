package app.payment;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Converter factory that handles only the Config type.
 */
public final class ConfigSerializerFactory extends y30.h_2.a_2 {
    @Override
    public final y30.h_2 d(Type type, Annotation[] annotations, y30.y_2 client) {
        // This is an identity check, so subclasses and parameterized types get null.
        if (type == Config.class) {
            return new ConfigConverter();
        }
        return null;
    }
}
