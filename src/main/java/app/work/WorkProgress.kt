package app.work

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import androidx.work.Data

/**
 * A [WorkProgress] represents the current progress of a currently executing [Worker]
 * at the time of query.
 */
@Entity(
    tableName = "WorkProgress",
    foreignKeys = [
        ForeignKey(
            entity = WorkSpec::class,
            parentColumns = ["id"],
            childColumns = ["work_spec_id"],
            onDelete = ForeignKey.CASCADE,
        )
    ]
)
/**
 * Deleting the referenced WorkSpec row also removes its progress rows through the cascade.
 */
class WorkProgress(
    @PrimaryKey
    @ColumnInfo(name = "work_spec_id")
    val workSpecId: String,
    @ColumnInfo(name = "progress")
    val progress: Data,
)
