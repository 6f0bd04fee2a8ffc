/*
 * Implements WorkProgressDao against a Room database: each public method runs its statement
 * through performBlocking on one connection, while inserts go through an adapter built in init
 * that serializes progress Data into a blob. Delete methods prepare their own statement, bind any
 * argument, step once, and close it.
 */
package app.work

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.work.Data

import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

@Suppress("Unused", "RedundantSuppression")
public class WorkProgressDaoImpl(
    __db: RoomDatabase,
) : WorkProgressDao {
    private val __db: RoomDatabase

    private val __insertionAdapterOfWorkProgress: EntityInsertAdapter<WorkProgress>

    public override fun insert(progress: WorkProgress) {
        // Runs as a non-read-only call inside a transaction, with the lambda receiving the
        // connection.
        return performBlocking(__db, false, true) { __db ->
            execInsert(this, progress, __db)
        }
    }

    public override fun deleteAll() {
        return performBlocking(__db, false, true) { __db ->
            val __query: String = """DELETE FROM WorkProgress"""
            execDeleteAll(__query, __db)
        }
    }

    public override fun deleteByWorkSpecId(workSpecId: String) {
        return performBlocking(__db, false, true) { __db ->
            val __query: String = """DELETE from WorkProgress where work_spec_id=?"""
            execDeleteByWorkSpecId(__query, workSpecId, __db)
        }
    }

    private fun execDeleteByWorkSpecId(
        query: String,
        workSpecId: String,
        db: SQLiteConnection,
    ) {
        val stmt: SQLiteStatement = db.prepare(query)
        // Closing in finally releases the statement even if binding or stepping throws.
        try {
            var _argIndex: Int = 1
            // SQLite parameters are 1-based, so the single ? binds at index 1.
            stmt.bindText(_argIndex, workSpecId)
            stmt.step()
        } finally {
            stmt.close()
        }
    }

    private fun execDeleteAll(query: String, db: SQLiteConnection) {
        val stmt: SQLiteStatement = db.prepare(query)
        try {
            stmt.step()
        } finally {
            stmt.close()
        }
    }

    private fun execInsert(dao: WorkProgressDaoImpl, progress: WorkProgress, db: SQLiteConnection) {
        dao.__insertionAdapterOfWorkProgress.insert(db, progress)
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }

    init {
        this.__db = __db
        this.__insertionAdapterOfWorkProgress = object : EntityInsertAdapter<WorkProgress>() {
            // OR REPLACE matches the DAO's REPLACE conflict strategy, so a second progress for the
            // same work spec overwrites the first.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: WorkProgress) {
                statement.bindText(1, entity.workSpecId)
                // Progress Data is stored as a byte array produced by its V1 serializer.
                statement.bindBlob(2, Data.toByteArrayInternalV1(entity.progress))
            }
        }
    }
}
