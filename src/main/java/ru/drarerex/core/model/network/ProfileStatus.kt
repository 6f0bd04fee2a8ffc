/*
 * Holds a profile status snapshot and implements Parcelable by hand. writeToParcel writes the
 * required game block first, then each nullable part as a 0/1 flag followed by its data when
 * present. The private parcel constructor reads everything back in exactly the same order, and
 * CREATOR exposes that constructor to the Android framework.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class ProfileStatus(
    val game: ProfileStatusGame,
    val user: UserProfile?,
    val tooltip: SystemNavBarTooltip?,
    val onboarding: ProfileStatusOnboarding?,
    val lounge: LoungeStatus?,
) : Parcelable {

    /**
     * Reads in writeToParcel's order. A flag of 0 yields null, and any other value means the
     * nested object's data follows, so reordering either side misaligns every later read.
     */
    private constructor(parcel: Parcel) : this(
        ProfileStatusGame.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { if (it == 0) null else UserProfile.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else SystemNavBarTooltip.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else ProfileStatusOnboarding.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else LoungeStatus.CREATOR.createFromParcel(parcel) },
    )

    /**
     * Example: with user null and tooltip present, this writes game's data, then 0, then 1
     * followed by the tooltip's own data. game gets no flag because its type is non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        game.writeToParcel(parcel, flags)
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        if (tooltip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tooltip.writeToParcel(parcel, flags)
        }
        if (onboarding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            onboarding.writeToParcel(parcel, flags)
        }
        if (lounge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lounge.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, so Kotlin emits the static CREATOR field that the framework
     * looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ProfileStatus> {
        override fun createFromParcel(parcel: Parcel): ProfileStatus {
            return ProfileStatus(parcel)
        }

        override fun newArray(size: Int): Array<ProfileStatus?> {
            return arrayOfNulls(size)
        }
    }
}
