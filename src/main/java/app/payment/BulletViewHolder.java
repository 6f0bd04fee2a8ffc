/*
 * RecyclerView view holder for one bullet row. The constructor looks up the row's background and
 * bullet images, its write-off date and amount texts, and its bottom divider once, so binding code
 * can reach them without repeated findViewById calls.
 */
package app.payment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import spay.sdk.R;

public final class BulletViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView backgroundImage;
    public final AppCompatImageView bulletImage;
    public final AppCompatTextView writeOffDateView;
    public final AppCompatTextView amountView;
    public final AppCompatImageView dividerImage;

    public BulletViewHolder(View view) {
        super(view);
        this.backgroundImage = (AppCompatImageView) view.findViewById(R.id.spay_aciv_bullet_background);
        this.bulletImage = (AppCompatImageView) view.findViewById(R.id.spay_aciv_bullet);
        this.writeOffDateView = (AppCompatTextView) view.findViewById(R.id.spay_actv_write_off_date);
        this.amountView = (AppCompatTextView) view.findViewById(R.id.spay_actv_amount);
        // The cast throws ClassCastException if the view under this id is not an
        // AppCompatImageView.
        this.dividerImage = (AppCompatImageView) view.findViewById(R.id.spay_incl_bottom_divider);
        view.getResources();
    }
}
