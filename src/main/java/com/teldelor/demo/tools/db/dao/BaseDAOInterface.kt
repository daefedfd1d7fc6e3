/*
 * Generic base for the Room DAOs below, one entity type T each. Room implements the annotated
 * insert, update and delete variants for each subclass. The open upsert helpers build on them:
 * they try an ignoring insert first and update only the rows whose key was already there.
 */
package com.teldelor.demo.tools.db.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

abstract class BaseDAOInterface<T> {

    // REPLACE, as the generated UserRelationMeetingTagDAO_Impl writes it: the sync's updates run
    // through insert and rewrite rows that exist.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg item: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(items: List<T>)

    /**
     * IGNORE returns the new rowid, or -1 when the row's key already exists and nothing was
     * written.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertIgnore(item: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertIgnore(items: List<T>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateSuspend(item: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateSuspend(items: List<T>)

    @Update
    abstract fun update(item: T)

    @Update
    abstract fun update(items: List<T>)

    @Delete
    abstract fun delete(item: T)

    @Delete
    abstract fun delete(items: List<T>)

    abstract fun getAll(): Flow<List<T>>

    open fun upsert(item: T) {
        val id = insertIgnore(item)
        if (id == -1L) update(item)
    }

    /**
     * Returns the insertIgnore result: the new rowid, or -1 when the row already existed and
     * update was run instead.
     */
    open fun upsertWOTransaction(item: T): Long {
        val id = insertIgnore(item)
        if (id == -1L) update(item)
        return id
    }

    open fun upsert(items: List<T>) {
        // insertIgnore yields -1 for every row that already exists; those get updated instead
        val responseList = insertIgnore(items)
        // With items [A, B, C] and results [5, -1, 7], only B is passed to update.
        responseList
            .withIndex()
            .filter { it.value == -1L }
            .forEach {
                item -> update(items[item.index])
            }
    }

}
