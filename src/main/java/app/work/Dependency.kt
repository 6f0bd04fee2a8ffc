package app.work

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Dependency represents a link between two work specs such that workSpecId depends on prerequisiteId.
 */
@Entity(
    tableName = "Dependency",
    primaryKeys = ["work_spec_id", "prerequisite_id"]
)
/**
 * The composite primary key stores each pair only once. One work spec may have many prerequisites.
 */
class Dependency(
    @ColumnInfo(name = "work_spec_id")
    val workSpecId: String,
    @ColumnInfo(name = "prerequisite_id")
    val prerequisiteId: String,
)
