/*
 * Room data access for the Dependency table: inserts prerequisite links and answers, by either
 * column, whether a work spec has dependents or prerequisites.
 */
package app.work

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface DependencyDao {
    /**
     * A duplicate (work spec, prerequisite) pair hits the composite primary key and is skipped
     * silently.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertDependency(dependency: Dependency)

    @Query("SELECT EXISTS (SELECT 1 FROM Dependency WHERE prerequisite_id=:id)")
    fun hasDependents(id: String): Boolean

    @Query("SELECT EXISTS (SELECT 1 FROM Dependency WHERE work_spec_id=:id)")
    fun hasPrerequisites(id: String): Boolean

    /**
     * Returns the list of prerequisite [WorkSpec] ids for [id].
     */
    @Query(
        "SELECT prerequisite_id FROM Dependency WHERE work_spec_id=:id"
    )
    fun getPrerequisiteIds(id: String): List<String>
}
