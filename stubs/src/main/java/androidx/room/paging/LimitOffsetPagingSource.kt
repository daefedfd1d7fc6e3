// Stands in for Room's paging artifact (androidx.room:room-paging), which no registry here serves: the
// PagingSource that Room's generated DAO code returns for a paged query. It counts the query's rows, loads
// each page with LIMIT and OFFSET bound as arguments, and invalidates itself when an observed table changes.
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {

    constructor(supportSQLiteQuery: SupportSQLiteQuery, db: RoomDatabase, vararg tables: String) :
        this(RoomSQLiteQuery.copyFrom(supportSQLiteQuery), db, *tables)

    private val observer = object : InvalidationTracker.Observer(arrayOf(*tables)) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }
    private val registered = AtomicBoolean(false)

    override val jumpingSupported: Boolean get() = true

    protected abstract fun convertRows(cursor: Cursor): List<Value>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(db.queryExecutor.asCoroutineDispatcher()) {
            if (registered.compareAndSet(false, true)) db.invalidationTracker.addWeakObserver(observer)
            // Counts the rows again on every load with no transaction, unlike Room, which counts
            // together with the first page in one transaction and reuses that count for later
            // pages.
            val count = count()
            // A refresh key at or past the end gives an empty page here, whereas Room moves the
            // offset back so that the last loadSize rows are loaded.
            val key = (params.key ?: 0).coerceIn(0, count)
            val offset = if (params is LoadParams.Prepend) maxOf(0, key - params.loadSize) else key
            val limit = if (params is LoadParams.Prepend) key - offset else params.loadSize
            val rows = page(limit, offset)
            val end = offset + rows.size
            if (invalid) LoadResult.Invalid()
            else LoadResult.Page(
                data = rows,
                prevKey = if (offset > 0) offset else null,
                nextKey = if (end < count) end else null,
                itemsBefore = offset,
                itemsAfter = maxOf(0, count - end),
            )
        }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    private fun count(): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )", sourceQuery.argCount)
        query.copyArgumentsFrom(sourceQuery)
        return try {
            db.query(query, null).use { if (it.moveToFirst()) it.getInt(0) else 0 }
        } finally {
            query.release()
        }
    }

    private fun page(limit: Int, offset: Int): List<Value> {
        val args = sourceQuery.argCount
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", args + 2)
        query.copyArgumentsFrom(sourceQuery)
        query.bindLong(args + 1, limit.toLong())
        query.bindLong(args + 2, offset.toLong())
        return try {
            db.query(query, null).use { convertRows(it) }
        } finally {
            query.release()
        }
    }
}
