/*
 * Reports the cell ID of the first cell returned by fetchCells as a decimal string, and throws
 * NotAvailableException when the list is empty.
 */
package app.device;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

class CellTowerIdProvider extends CellInfoBaseProvider<String> {
    CellTowerIdProvider(@NonNull Context context, @NonNull Cache cache, @NonNull CellSource cellSource, @NonNull InfoLogger infoLogger) {
        super(context, DataKey.CellTowerId, cache, cellSource, infoLogger);
    }

    @Override
    @NonNull
    protected String fetchValue() throws ProviderException2 {
        List<Cell> list = this.fetchCells();
        if (list.isEmpty()) {
            throw new NotAvailableException("Could not get the cell ID of the network");
        }
        // Only the first entry counts, and any further cells in the list are ignored.
        return String.valueOf(list.get(0).getCellId());
    }
}
