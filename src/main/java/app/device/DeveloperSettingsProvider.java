package app.device;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;

import app.collect.DataKey;

/**
 * Отслеживает СОСТОЯНИЕ НАСТРОЕК РАЗРАБОТЧИКА (DeveloperSettings).<br/>
 * При вызове fetchValue() проверяет состояние DeveloperSettings и возвращает одно из двух
 * значений (0 или 1), иначе бросает исключение.
 */
class DeveloperSettingsProvider extends BaseCollector<Integer> {

    @NonNull
    private final Context context;

    DeveloperSettingsProvider(@NonNull final Context context) {
        super(DataKey.DeveloperTools);
        this.context = context;
    }

    @NonNull
    @Override
    public Integer fetchValue() throws CollectorStateException {
        final int result = Settings.Secure.getInt(
            this.context.getContentResolver(),
            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
            0
        );
        if (result == 1 || result == 0)
            return result;
        throw new CollectorStateException("Unknown result state: " + result);
    }
}
