/*
 * Reads and upserts Preference rows by key.
 */
package app.work

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface PreferenceDao {
    /**
     * Returns null both for an absent key and for a stored null value.
     */
    @Query("SELECT value FROM Preference WHERE `key` = :key")
    fun getLongValue(key: String): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPreference(preference: Preference)
}
