/*
 * Reports the default Locale's toString form, language and country joined by an underscore such as
 * en_US, under the Languages key.
 */
package app.device;

import androidx.annotation.NonNull;

import java.util.Locale;

class LanguageProvider extends BaseCollector<String> {
    LanguageProvider() {
        super(api.DataKey.Languages);
    }

    @NonNull
    @Override
    protected String fetchValue() {
        return Locale.getDefault().toString();
    }
}
