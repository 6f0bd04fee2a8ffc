/*
 * Room data access for WorkProgress: upserts one row per work spec and deletes rows per spec or
 * all at once.
 */
package app.work

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface WorkProgressDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(progress: WorkProgress)

    @Query("DELETE from WorkProgress where work_spec_id=:workSpecId")
    fun deleteByWorkSpecId(workSpecId: String)

    @Query("DELETE FROM WorkProgress")
    fun deleteAll()
}
