/*
 * Room entity storing one nullable Long per key in the Preference table.
 */
package app.work

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Preference is a key-value store.
 */
@Entity(tableName = "Preference", primaryKeys = ["key"])
data class Preference(
    @ColumnInfo(name = "key")
    val key: String,
    @ColumnInfo(name = "value")
    val value: Long?,
) {
    /**
     * Stores true as 1 and false as 0.
     */
    constructor(key: String, value: Boolean) : this(key, if (value) 1L else 0L)
}
