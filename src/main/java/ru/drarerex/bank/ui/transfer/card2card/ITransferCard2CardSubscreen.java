/*
 * Lets a subscreen fragment find its navigation callback by checking whether the hosting activity
 * implements it.
 */
package ru.drarerex.bank.ui.transfer.card2card;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ITransferCard2CardSubscreen {
    @Nullable
    default ITransferCard2CardNavigation getTransferCard2CardNavigation(@NotNull Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        // Yields null when getActivity returns null or the host lacks the callback.
        return activity instanceof ITransferCard2CardNavigation ? (ITransferCard2CardNavigation) activity : null;
    }
}
