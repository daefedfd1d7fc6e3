/*
 * Stores and reads links between meetings and tags, each a row of two long ids in
 * user_relation_meeting_tag. Four adapters built in the constructor cover replace-insert,
 * ignore-insert, delete and update, with delete and update matching on both ids. Every write
 * method wraps one adapter call, one superclass call or one statement built at runtime in a
 * transaction, so a failure partway leaves no partial change from that call. getAll returns the
 * result of CoroutinesRoom.createFlow, which reruns the query each time the table is invalidated.
 */
package com.teldelor.demo.tools.db.dao.user;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.teldelor.demo.tools.db.entity.user.UserRelationMeetingTagEntity;

import hl.h_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import n3.a_2;
import n3.b_2;
import n3.e_2;

import p3.k_2;

/**
 * The (meeting, tag) pair acts as the row's identity for deletes and updates. No other column is
 * read or written by this class.
 */
public final class UserRelationMeetingTagDAO_Impl extends UserRelationMeetingTagDAO {
  private final RoomDatabase __db;
  
  private final EntityInsertionAdapter<UserRelationMeetingTagEntity> __insertionAdapterOfUserRelationMeetingTagEntity;
  
  /**
   * Variant using OR IGNORE. A row that conflicts with a key or unique constraint is left
   * untouched, and no error is raised.
   */
  private final EntityInsertionAdapter<UserRelationMeetingTagEntity> __insertionAdapterOfUserRelationMeetingTagEntity_1;
  
  private final EntityDeletionOrUpdateAdapter<UserRelationMeetingTagEntity> __deletionAdapterOfUserRelationMeetingTagEntity;
  
  private final EntityDeletionOrUpdateAdapter<UserRelationMeetingTagEntity> __updateAdapterOfUserRelationMeetingTagEntity;

  public UserRelationMeetingTagDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserRelationMeetingTagEntity = new EntityInsertionAdapter<UserRelationMeetingTagEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `user_relation_meeting_tag` (`meeting`,`tag`) VALUES (?,?)";
      }

      @Override
      protected void bind(k_2 _stmt, UserRelationMeetingTagEntity _value) {
        // Indices 1 and 2 follow the column order (`meeting`,`tag`) in the query above.
        _stmt.c1(1, _value.getMeeting());
        _stmt.c1(2, _value.getTag());
      }
    };
    this.__insertionAdapterOfUserRelationMeetingTagEntity_1 = new EntityInsertionAdapter<UserRelationMeetingTagEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `user_relation_meeting_tag` (`meeting`,`tag`) VALUES (?,?)";
      }

      @Override
      protected void bind(k_2 _stmt, UserRelationMeetingTagEntity _value) {
        _stmt.c1(1, _value.getMeeting());
        _stmt.c1(2, _value.getTag());
      }
    };
    this.__deletionAdapterOfUserRelationMeetingTagEntity = new EntityDeletionOrUpdateAdapter<UserRelationMeetingTagEntity>(__db) {
      @Override
      protected String createQuery() {
        // Both ids must match for a row to be deleted. An entity with a matching meeting but a
        // different tag removes nothing.
        return "DELETE FROM `user_relation_meeting_tag` WHERE `meeting` = ? AND `tag` = ?";
      }

      @Override
      protected void bind(final k_2 _stmt, final UserRelationMeetingTagEntity _value) {
        _stmt.c1(1, _value.getMeeting());
        _stmt.c1(2, _value.getTag());
      }
    };
    this.__updateAdapterOfUserRelationMeetingTagEntity = new EntityDeletionOrUpdateAdapter<UserRelationMeetingTagEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint failure stops the statement and the error reaches the
        // caller, whose endTransaction then rolls back. The SET values and the WHERE values come
        // from the same two getters.
        return "UPDATE OR ABORT `user_relation_meeting_tag` SET `meeting` = ?,`tag` = ? WHERE `meeting` = ? AND `tag` = ?";
      }

      @Override
      protected void bind(final k_2 _stmt, final UserRelationMeetingTagEntity _value) {
        _stmt.c1(1, _value.getMeeting());
        _stmt.c1(2, _value.getTag());
        // Indices 3 and 4 repeat the meeting and tag bound at 1 and 2, this time for the WHERE
        // clause.
        _stmt.c1(3, _value.getMeeting());
        _stmt.c1(4, _value.getTag());
      }
    };
  }

  /**
   * Returns an empty list because both columns map to long and need no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByTags(List<Long> tags) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = e_2.b();
    _stringBuilder.append("DELETE FROM user_relation_meeting_tag WHERE tag IN (");
    final int _inputSize = tags.size();
    e_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on every call, because the SQL text changes with the number of tags passed.
    final k_2 _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // The index runs from 1 to tags.size(), one per element in list order. For tags [7, 9], 7 goes
    // to index 1 and 9 to index 2. A null element would throw NullPointerException when unboxed.
    for (long _item : tags) {
      _stmt.c1(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.L();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public h_2<List<UserRelationMeetingTagEntity>> getAll() {
    final String _sql = "SELECT * FROM user_relation_meeting_tag";
    // The query takes no arguments, so it is acquired with zero bind slots. It stays held for as
    // long as the callable below, whose finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing false means the read doesn't run in a transaction. The table name array tells Room
    // which invalidations trigger another call().
    return CoroutinesRoom.createFlow(__db, false, new String[]{"user_relation_meeting_tag"}, new Callable<List<UserRelationMeetingTagEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<UserRelationMeetingTagEntity> call() throws Exception {
        final Cursor _cursor = b_2.d(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMeeting = a_2.e(_cursor, "meeting");
          final int _cursorIndexOfTag = a_2.e(_cursor, "tag");
          // Sized from the row count. An empty table yields an empty list, not null.
          final List<UserRelationMeetingTagEntity> _result = new ArrayList<UserRelationMeetingTagEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserRelationMeetingTagEntity _item;
            final long _tmpMeeting;
            _tmpMeeting = _cursor.getLong(_cursorIndexOfMeeting);
            final long _tmpTag;
            _tmpTag = _cursor.getLong(_cursorIndexOfTag);
            _item = new UserRelationMeetingTagEntity(_tmpMeeting,_tmpTag);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor whether mapping the rows succeeds or throws.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public void delete(UserRelationMeetingTagEntity userRelationMeetingTag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete for this single entity. A pair not present in the table changes
      // nothing.
      __deletionAdapterOfUserRelationMeetingTagEntity.handle(userRelationMeetingTag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(UserRelationMeetingTagEntity... userRelationMeetingTags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR REPLACE, a pair that violates a key or unique constraint replaces the stored row
      // instead of failing. All varargs entities are written in this one transaction.
      __insertionAdapterOfUserRelationMeetingTagEntity.insert(userRelationMeetingTags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(UserRelationMeetingTagEntity userRelationMeetingTag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row because it conflicted.
      long _result = __insertionAdapterOfUserRelationMeetingTagEntity_1.insertAndReturnId(userRelationMeetingTag);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(UserRelationMeetingTagEntity userRelationMeetingTag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserRelationMeetingTagEntity.handle(userRelationMeetingTag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the same blocking update, on the same adapter and in its own transaction, as update with
   * a single entity.
   */
  @Override
  public void updateSuspend(UserRelationMeetingTagEntity userRelationMeetingTag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserRelationMeetingTagEntity.handle(userRelationMeetingTag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Whatever the superclass does on this database during the call commits together or rolls back
   * as a whole.
   */
  @Override
  public void upsert(UserRelationMeetingTagEntity obj) {
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * One transaction covers the whole list, so if the superclass throws partway, writes for earlier
   * items on this database are undone.
   */
  @Override
  public void upsert(List<? extends UserRelationMeetingTagEntity> obj) {
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<? extends UserRelationMeetingTagEntity> userRelationMeetingTag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per element, all inside this single transaction.
      __deletionAdapterOfUserRelationMeetingTagEntity.handleMultiple(userRelationMeetingTag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<? extends UserRelationMeetingTagEntity> userRelationMeetingTags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list writes nothing but still opens and commits a transaction.
      __insertionAdapterOfUserRelationMeetingTagEntity.insert(userRelationMeetingTags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(List<? extends UserRelationMeetingTagEntity> userRelationMeetingTags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per entity, in list order, with -1 for each entity that OR IGNORE skipped.
      List<Long> _result = __insertionAdapterOfUserRelationMeetingTagEntity_1.insertAndReturnIdsList(userRelationMeetingTags);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<? extends UserRelationMeetingTagEntity> userRelationMeetingTag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is updated in turn. If one aborts on a constraint, endTransaction rolls back
      // the updates already made for earlier elements.
      __updateAdapterOfUserRelationMeetingTagEntity.handleMultiple(userRelationMeetingTag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(List<? extends UserRelationMeetingTagEntity> userRelationMeetingTag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same per-element update and rollback behaviour as update with a list.
      __updateAdapterOfUserRelationMeetingTagEntity.handleMultiple(userRelationMeetingTag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
