/*
 * Turns a platform CellInfo of any supported radio type into an immutable Cell value. fromCellInfo
 * converts the reading's timestamp to wall-clock time, derives the serving status, then dispatches
 * on the concrete subtype to one builder per technology. Each builder masks identifiers to their
 * radio-specific width, using -1 when unavailable, fills MCC/MNC according to API level, and
 * clamps dBm through validDbm. Unsupported subtypes give null, and equality and hashing use only
 * radio type, cell id and area code.
 */
package app.device;

import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityTdscdma;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

final class CellInfoSnapshot implements Cell {

    private final String radioType;
    private final long cellId;
    private final int areaCode;
    @Nullable
    private final String mcc;
    @Nullable
    private final String mnc;
    private final long timestampMillis;
    @NonNull
    private final SimSlot connectionStatus;
    private final int signalLevel;
    private final int signalDbm;

    private CellInfoSnapshot(@NonNull final String radioType,
                             final long cellId,
                             final int areaCode,
                             @Nullable final String mcc,
                             @Nullable final String mnc,
                             final long timestampMillis,
                             @NonNull final SimSlot connectionStatus,
                             final int signalLevel,
                             final int signalDbm) {

        this.radioType = radioType;
        this.cellId = cellId;
        this.areaCode = areaCode;
        this.mcc = mcc;
        this.mnc = mnc;
        this.timestampMillis = timestampMillis;
        this.connectionStatus = connectionStatus;
        this.signalLevel = signalLevel;
        this.signalDbm = signalDbm;
    }

    /**
     * Keeps readings in -150..-1 dBm and maps everything else to 0; for example, -95 stays -95,
     * while Integer.MAX_VALUE (the platform's unavailable marker) or any positive value becomes 0.
     */
    private static int validDbm(final int value) {
        return value >= -150 && value <= -1 ? value : 0;
    }

    /**
     * Returns -1 when the getter reports Integer.MAX_VALUE, the platform's unavailable marker, and
     * otherwise keeps only the mask bits; with mask 0xFFFF, 0x12345 becomes 0x2345 = 9029.
     */
    private static int readMaskedInt(@NonNull final ValueSupplier<Integer> supplier,
                                     final int mask) {

        final int value = supplier.get();
        return value != Integer.MAX_VALUE ? value & mask : -1;
    }

    /**
     * Same rule as readMaskedInt, for the NR identity that needs more than 32 bits, with
     * Long.MAX_VALUE as the missing marker.
     */
    private static long readMaskedLong(@NonNull final ValueSupplier<Long> supplier,
                                       final long mask) {
        final long value = supplier.get();
        return value != Long.MAX_VALUE ? value & mask : -1;
    }

    @Nullable
    static Cell fromCellInfo(
        @NonNull final CellInfo ci,
        final long elapsedRealtimeMillis,
        final long currentTimeMillis
    ) {
        // getTimeStamp is nanoseconds on the since-boot clock, so its age is subtracted from the
        // wall clock; elapsed 100000 ms, stamp 95000 ms and now 50000 ms give 50000 - 5000 =
        // 45000.
        final long enclosureRealtimeMillis = TimeUnit.NANOSECONDS.toMillis(ci.getTimeStamp());
        final long enclosureTimestampMillis
            = currentTimeMillis - (elapsedRealtimeMillis - enclosureRealtimeMillis);
        final SimSlot connectionStatus = connectionStatusOf(ci);


        // Subtypes are tested in turn; CellInfoNr and CellInfoTdscdma exist only from API 29, so
        // they are checked only there, and any other subtype falls through to null.
        if (ci instanceof CellInfoGsm) {
            return CellInfoSnapshot.fromGsm(
                (CellInfoGsm) ci,
                enclosureTimestampMillis,
                connectionStatus
            );
        }
        if (ci instanceof CellInfoLte) {
            return CellInfoSnapshot.fromLte(
                (CellInfoLte) ci,
                enclosureTimestampMillis,
                connectionStatus
            );
        }
        if (ci instanceof CellInfoCdma) {
            return CellInfoSnapshot.fromCdma(
                (CellInfoCdma) ci,
                enclosureTimestampMillis,
                connectionStatus
            );
        }
        if (ci instanceof CellInfoWcdma) {
            return CellInfoSnapshot.fromWcdma(
                (CellInfoWcdma) ci,
                enclosureTimestampMillis,
                connectionStatus
            );
        }
        if (29 <= Build.VERSION.SDK_INT) {
            if (ci instanceof CellInfoNr) {
                return CellInfoSnapshot.fromNr(
                    (CellInfoNr) ci,
                    enclosureTimestampMillis,
                    connectionStatus
                );
            }
            if (ci instanceof CellInfoTdscdma) {
                return CellInfoSnapshot.fromTdscdma(
                    (CellInfoTdscdma) ci,
                    enclosureTimestampMillis,
                    connectionStatus
                );
            }
        }
        return null;
    }

    private static Cell fromCdma(@NonNull final CellInfoCdma ci,
                                  final long timestampMillis,
                                  @NonNull final SimSlot connectionStatus) {

        final CellIdentityCdma cellIdentity = ci.getCellIdentity();
        // CDMA has no MCC/MNC: the base station id fills the cell id, the network id fills the
        // area code, the system id is stored in the mcc slot, and mnc stays null.
        final int basestationId = readMaskedInt(cellIdentity::getBasestationId, 0xFFFF);
        final int networkId = readMaskedInt(() -> cellIdentity.getNetworkId(), 0xFFFF);
        final String systemId = readOptionalString(() -> cellIdentity.getSystemId());
        final CellSignalStrengthCdma signalStrength = ci.getCellSignalStrength();
        return new CellInfoSnapshot(
            "CDMA",
            basestationId,
            networkId,
            systemId,
            null,
            timestampMillis,
            connectionStatus,
            signalStrength.getLevel(),
            validDbm(signalStrength.getDbm())
        );
    }

    private static Cell fromGsm(@NonNull final CellInfoGsm ci,
                                 final long timestampMillis,
                                 @NonNull final SimSlot connectionStatus) {

        final CellIdentityGsm cellIdentity = ci.getCellIdentity();
        // GSM cell id and location area code are both 16-bit, hence the 0xFFFF masks.
        final int cid = readMaskedInt(cellIdentity::getCid, 0xFFFF);
        final int lac = readMaskedInt(() -> cellIdentity.getLac(), 0xFFFF);
        final String mcc, mnc;
        // From API 28 the string getters keep an MNC's leading zero, as in "01"; older releases
        // give integers, which readOptionalString turns into text without that padding, or null
        // when unavailable.
        if (28 <= Build.VERSION.SDK_INT) {
            mcc = cellIdentity.getMccString();
            mnc = cellIdentity.getMncString();
        }
        else {
            mcc = readOptionalString(() -> cellIdentity.getMcc());
            mnc = readOptionalString(() -> cellIdentity.getMnc());
        }
        final CellSignalStrengthGsm signalStrength = ci.getCellSignalStrength();

        return new CellInfoSnapshot(
            "GSM",
            cid, lac,
            mcc, mnc,
            timestampMillis,
            connectionStatus,
            signalStrength.getLevel(),
            validDbm(signalStrength.getDbm())
        );
    }

    private static Cell fromLte(@NonNull final CellInfoLte ci,
                                 final long timestampMillis,
                                 @NonNull final SimSlot connectionStatus) {

        final CellIdentityLte cellIdentity = ci.getCellIdentity();
        // The LTE cell identity is 28 bits wide (mask 0x0FFFFFFF) and the tracking area code 16
        // bits.
        final int cid = readMaskedInt(cellIdentity::getCi, 0x0FFF_FFFF);
        final int tac = readMaskedInt(() -> cellIdentity.getTac(), 0xFFFF);

        final String mcc, mnc;

        if (28 <= Build.VERSION.SDK_INT) {
            mcc = cellIdentity.getMccString();
            mnc = cellIdentity.getMncString();
        }
        else {
            mcc = readOptionalString(() -> cellIdentity.getMcc());
            mnc = readOptionalString(() -> cellIdentity.getMnc());
        }

        final CellSignalStrengthLte signalStrength = ci.getCellSignalStrength();

        return new CellInfoSnapshot(
            "LTE",
            cid, tac,
            mcc, mnc,
            timestampMillis,
            connectionStatus,
            signalStrength.getLevel(),
            validDbm(signalStrength.getDbm())
        );
    }

    private static Cell fromNr(@NonNull final CellInfoNr ci,
                                final long timestampMillis,
                                @NonNull final SimSlot connectionStatus) {

        // getCellIdentity is declared with the base CellIdentity type here, hence the cast.
        // NrCellUtils and NrCellTacUtils supply the 36-bit NCI, kept in a long, and the 24-bit
        // TAC.
        final CellIdentityNr cellIdentity = (CellIdentityNr) ci.getCellIdentity();
        Objects.requireNonNull(cellIdentity);
        final long nci = readMaskedLong(() -> NrCellUtils.getNci(cellIdentity), 0xF_FFFF_FFFFL);
        final int tac = readMaskedInt(() -> NrCellTacUtils.getTac(cellIdentity), 0x00FF_FFFF);
        final CellSignalStrength signalStrength = ci.getCellSignalStrength();

        return new CellInfoSnapshot(
            "NR",
            nci, tac,
            cellIdentity.getMccString(), cellIdentity.getMncString(),
            timestampMillis,
            connectionStatus,
            signalStrength.getLevel(),
            validDbm(signalStrength.getDbm())
        );
    }

    private static Cell fromTdscdma(
        @NonNull final CellInfoTdscdma ci,
        final long timestampMillis,
        @NonNull final SimSlot connectionStatus
    ) {
        final CellIdentityTdscdma cellIdentity = ci.getCellIdentity();
        Objects.requireNonNull(cellIdentity);

        // TD-SCDMA uses the same widths as UMTS: a 28-bit cell id and a 16-bit location area code,
        // read through the helper classes.
        final int cid = readMaskedInt(() -> TdscdmaCidHelper.getCid(cellIdentity), 0x0FFF_FFFF);
        final int lac = readMaskedInt(() -> TdscdmaLacHelper.getLac(cellIdentity), 0xFFFF);

        final CellSignalStrength signalStrength = ci.getCellSignalStrength();

        return new CellInfoSnapshot(
            "TD-SCDMA",
            cid, lac,
            cellIdentity.getMccString(), cellIdentity.getMncString(),
            timestampMillis,
            connectionStatus,
            signalStrength.getLevel(),
            validDbm(signalStrength.getDbm())
        );
    }

    private static Cell fromWcdma(@NonNull final CellInfoWcdma ci,
                                   final long timestampMillis,
                                   @NonNull final SimSlot connectionStatus) {

        final CellIdentityWcdma cellInfo = ci.getCellIdentity();
        // The UTRAN cell id is 28 bits wide; this radio is labelled "UMTS" rather than by its
        // class name.
        final int cid = readMaskedInt(cellInfo::getCid, 0x0FFF_FFFF);
        final int lac = readMaskedInt(() -> cellInfo.getLac(), 0xFFFF);

        final String mcc, mnc;
        if (28 <= Build.VERSION.SDK_INT) {
            mcc = cellInfo.getMccString();
            mnc = cellInfo.getMncString();
        }
        else {
            mcc = readOptionalString(() -> cellInfo.getMcc());
            mnc = readOptionalString(() -> cellInfo.getMnc());
        }

        final CellSignalStrengthWcdma signalStrength = ci.getCellSignalStrength();

        return new CellInfoSnapshot(
            "UMTS",
            cid, lac,
            mcc, mnc,
            timestampMillis,
            connectionStatus,
            signalStrength.getLevel(),
            validDbm(signalStrength.getDbm())
        );
    }

    /**
     * From API 28 an explicit primary or secondary serving status maps directly. Any other status
     * falls back to isRegistered, which is also the only signal on older releases.
     */
    private static SimSlot connectionStatusOf(@NonNull final CellInfo cellInfo) {

        if (28 <= Build.VERSION.SDK_INT) {
            final int value = cellInfo.getCellConnectionStatus();
            if (value == CellInfo.CONNECTION_PRIMARY_SERVING) {
                return SimSlot.Primary;
            }
            if (value == CellInfo.CONNECTION_SECONDARY_SERVING) {
                return SimSlot.Secondary;
            }
            return cellInfo.isRegistered() ? SimSlot.Primary : SimSlot.None;
        }
        return cellInfo.isRegistered() ? SimSlot.Primary : SimSlot.None;
    }

    @Override
    public long getCellId() {
        return this.cellId;
    }

    @Override
    public int getAreaCode() {
        return this.areaCode;
    }

    @Nullable
    @Override
    public String getMcc() {
        return this.mcc;
    }

    @Nullable
    @Override
    public String getMnc() {
        return this.mnc;
    }

    @Override
    public long getTimestampMillis() {
        return this.timestampMillis;
    }

    @NonNull
    @Override
    public String getRadioType() {
        return this.radioType;
    }

    @NonNull
    @Override
    public SimSlot getConnectionStatus() {
        return this.connectionStatus;
    }

    @Override
    public int getSignalDbm() {
        return this.signalDbm;
    }

    @Override
    public int getSignalLevel() {
        return this.signalLevel;
    }

    /**
     * Only radio type, cell id and area code count, matching hashCode. Two readings of the same
     * cell with different time, signal or status are therefore equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final Cell other = (CellInfoSnapshot) obj;
        return this.cellId == other.getCellId()
            && this.areaCode == other.getAreaCode()
            && this.radioType.equals(other.getRadioType());
    }

    /**
     * Turns an integer getter into text, or null for Integer.MAX_VALUE; for example, 250 becomes
     * "250".
     */
    @Nullable
    private static String readOptionalString(ValueSupplier<Integer> supplier) {
        Integer value = supplier.get();
        if(value != Integer.MAX_VALUE)
            return String.valueOf(value);
        return null;
    }

    @Override
    public int hashCode() {
        return Objects.hash(
            this.radioType,
            this.cellId,
            this.areaCode
        );
    }

    /**
     * Lets the helpers take method references or lambdas to the platform getters, so each value is
     * read inside the helper that checks it.
     */
    private interface ValueSupplier<T> {
        T get();
    }
}
