/*
 * Records and removes per-user progress marks for seven kinds of item: accounts, products,
 * sessions, exhibitor events, images, media and brands. Each kind has its own table, and each row
 * holds only an `id`. Every insert or delete method uses a shared statement made in the
 * constructor and follows the same steps: a suspending-transaction check, acquire, pass the id at
 * index 1, execute in a transaction, and release in a finally block. The seven update methods add
 * no SQL of their own. They run the superclass logic inside one transaction on the same database.
 */
package com.teldelor.demo.tools.db.dao.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;

import p3.k_2;

/**
 * Holds one database reference and fourteen reusable statements, one insert and one delete per
 * table. Each statement compiles lazily on its first acquire, from the SQL its createQuery
 * returns.
 */
public final class UserProgressDAO_Impl extends UserProgressDAO {
  /**
   * Every method below opens a transaction here. On Android, a begin/end pair nested in an outer
   * transaction joins it, and the outer one commits only if every inner one is marked successful.
   */
  private final RoomDatabase __db;
  
  /**
   * Each of the fourteen statement fields is used by exactly one method of this class.
   */
  private final SharedSQLiteStatement __deleteAccountStatement;
  
  private final SharedSQLiteStatement __insertAccountStatement;
  
  private final SharedSQLiteStatement __deleteProductStatement;
  
  private final SharedSQLiteStatement __insertProductStatement;
  
  private final SharedSQLiteStatement __deleteSessionStatement;
  
  private final SharedSQLiteStatement __insertSessionStatement;
  
  private final SharedSQLiteStatement __deleteExhibitorEventStatement;
  
  private final SharedSQLiteStatement __insertExhibitorEventStatement;
  
  private final SharedSQLiteStatement __insertImageStatement;
  
  private final SharedSQLiteStatement __deleteImageStatement;
  
  private final SharedSQLiteStatement __insertMediaStatement;
  
  private final SharedSQLiteStatement __deleteMediaStatement;
  
  private final SharedSQLiteStatement __deleteBrandStatement;
  
  private final SharedSQLiteStatement __insertBrandStatement;

  /**
   * Only builds the statement holders. No SQL is compiled or run here, so constructing the DAO
   * touches no table.
   */
  public UserProgressDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__deleteAccountStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deleting by id when no row has that id changes nothing and raises no error.
        final String _query = "DELETE FROM user_account_progress WHERE `id`=?";
        return _query;
      }
    };
    this.__insertAccountStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the `id` column is listed. With OR REPLACE, a conflict on a primary key or unique
        // constraint removes the old row and writes this one, so a repeat insert of the same id
        // doesn't throw.
        final String _query = "INSERT OR REPLACE INTO user_account_progress (`id`) VALUES (?)";
        return _query;
      }
    };
    this.__deleteProductStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_product_progress WHERE `id`=?";
        return _query;
      }
    };
    this.__insertProductStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "INSERT OR REPLACE INTO user_product_progress (`id`) VALUES (?)";
        return _query;
      }
    };
    this.__deleteSessionStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_session_progress WHERE `id`=?";
        return _query;
      }
    };
    this.__insertSessionStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "INSERT OR REPLACE INTO user_session_progress (`id`) VALUES (?)";
        return _query;
      }
    };
    this.__deleteExhibitorEventStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_exhibitorevent_progress WHERE `id`=?";
        return _query;
      }
    };
    this.__insertExhibitorEventStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "INSERT OR REPLACE INTO user_exhibitorevent_progress (`id`) VALUES (?)";
        return _query;
      }
    };
    this.__insertImageStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "INSERT OR REPLACE INTO user_image_progress (`id`) VALUES (?)";
        return _query;
      }
    };
    this.__deleteImageStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_image_progress WHERE `id`=?";
        return _query;
      }
    };
    this.__insertMediaStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "INSERT OR REPLACE INTO user_media_progress (`id`) VALUES (?)";
        return _query;
      }
    };
    this.__deleteMediaStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_media_progress WHERE `id`=?";
        return _query;
      }
    };
    this.__deleteBrandStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_brand_progress WHERE `id`=?";
        return _query;
      }
    };
    this.__insertBrandStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "INSERT OR REPLACE INTO user_brand_progress (`id`) VALUES (?)";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every value bound in this class is a plain long and needs no
   * type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAccount(final long id) {
    // Room's check that rejects this blocking call when it comes from a coroutine context
    // belonging to a suspending transaction it cannot join.
    __db.assertNotSuspendingTransaction();
    // Acquire returns the shared compiled statement if it is free, or a new one if another caller
    // holds it. The outer finally must hand it back with release.
    final k_2 _stmt = __deleteAccountStatement.acquire();
    // The delete query has a single placeholder, so index 1 is the only one used.
    int _argIndex = 1;
    _stmt.c1(_argIndex, id);
    try {
      // The transaction is opened inside the outer try, so the statement is still released if
      // opening it throws.
      __db.beginTransaction();
      try {
        _stmt.L();
        // Marking success before endTransaction is what commits. If the statement throws, this
        // line is skipped and endTransaction rolls back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returning the statement lets later calls reuse the compiled query instead of compiling the
      // SQL again.
      __deleteAccountStatement.release(_stmt);
    }
  }

  /**
   * Removes the brand progress row for this id with the same check, acquire, index-1, transaction
   * and release steps as deleteAccount.
   */
  @Override
  public void deleteBrand(final long id) {
    __db.assertNotSuspendingTransaction();
    final k_2 _stmt = __deleteBrandStatement.acquire();
    int _argIndex = 1;
    _stmt.c1(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.L();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteBrandStatement.release(_stmt);
    }
  }

  /**
   * Removes the exhibitor-event progress row for this id. The statement's table is
   * user_exhibitorevent_progress.
   */
  @Override
  public void deleteExhibitorEventProgress(final long id) {
    __db.assertNotSuspendingTransaction();
    final k_2 _stmt = __deleteExhibitorEventStatement.acquire();
    int _argIndex = 1;
    _stmt.c1(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.L();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteExhibitorEventStatement.release(_stmt);
    }
  }

  /**
   * Removes the image progress row for this id. Because the release sits in the outer finally, the
   * statement is returned even when the delete throws.
   */
  @Override
  public void deleteImage(final long id) {
    __db.assertNotSuspendingTransaction();
    final k_2 _stmt = __deleteImageStatement.acquire();
    int _argIndex = 1;
    _stmt.c1(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.L();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteImageStatement.release(_stmt);
    }
  }

  /**
   * Removes the media progress row for this id in its own transaction, or inside the caller's
   * transaction if one is already open.
   */
  @Override
  public void deleteMedia(final long id) {
    __db.assertNotSuspendingTransaction();
    final k_2 _stmt = __deleteMediaStatement.acquire();
    int _argIndex = 1;
    _stmt.c1(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.L();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteMediaStatement.release(_stmt);
    }
  }

  /**
   * Removes the product progress row for this id. A missing id leaves the table unchanged.
   */
  @Override
  public void deleteProduct(final long id) {
    __db.assertNotSuspendingTransaction();
    final k_2 _stmt = __deleteProductStatement.acquire();
    int _argIndex = 1;
    _stmt.c1(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.L();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteProductStatement.release(_stmt);
    }
  }

  /**
   * Removes the session progress row for this id using the shared session delete statement.
   */
  @Override
  public void deleteSession(final long id) {
    __db.assertNotSuspendingTransaction();
    final k_2 _stmt = __deleteSessionStatement.acquire();
    int _argIndex = 1;
    _stmt.c1(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.L();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteSessionStatement.release(_stmt);
    }
  }

  /**
   * Mirrors deleteAccount but acquires the OR REPLACE insert statement, so the id is the only
   * value written to user_account_progress.
   */
  @Override
  public void insertAccount(final long id) {
    __db.assertNotSuspendingTransaction();
    final k_2 _stmt = __insertAccountStatement.acquire();
    int _argIndex = 1;
    _stmt.c1(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.K0();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __insertAccountStatement.release(_stmt);
    }
  }

  /**
   * Writes a brand progress row for this id. Calling it twice with the same id runs the replace
   * path rather than failing on a key conflict.
   */
  @Override
  public void insertBrand(final long id) {
    __db.assertNotSuspendingTransaction();
    final k_2 _stmt = __insertBrandStatement.acquire();
    int _argIndex = 1;
    _stmt.c1(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.K0();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __insertBrandStatement.release(_stmt);
    }
  }

  /**
   * Writes an exhibitor-event progress row for this id into user_exhibitorevent_progress.
   */
  @Override
  public void insertExhibitorEventProgress(final long id) {
    __db.assertNotSuspendingTransaction();
    final k_2 _stmt = __insertExhibitorEventStatement.acquire();
    int _argIndex = 1;
    _stmt.c1(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.K0();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __insertExhibitorEventStatement.release(_stmt);
    }
  }

  /**
   * Writes an image progress row for this id. The image insert statement is a separate field from
   * the image delete statement.
   */
  @Override
  public void insertImage(final long id) {
    __db.assertNotSuspendingTransaction();
    final k_2 _stmt = __insertImageStatement.acquire();
    int _argIndex = 1;
    _stmt.c1(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.K0();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __insertImageStatement.release(_stmt);
    }
  }

  /**
   * Writes a media progress row for this id inside a transaction, committing only after the
   * statement runs without throwing.
   */
  @Override
  public void insertMedia(final long id) {
    __db.assertNotSuspendingTransaction();
    final k_2 _stmt = __insertMediaStatement.acquire();
    int _argIndex = 1;
    _stmt.c1(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.K0();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __insertMediaStatement.release(_stmt);
    }
  }

  /**
   * Writes a product progress row for this id with the shared product insert statement.
   */
  @Override
  public void insertProduct(final long id) {
    __db.assertNotSuspendingTransaction();
    final k_2 _stmt = __insertProductStatement.acquire();
    int _argIndex = 1;
    _stmt.c1(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.K0();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __insertProductStatement.release(_stmt);
    }
  }

  /**
   * Writes a session progress row for this id. Like every insert here, the statement is released
   * in the outer finally.
   */
  @Override
  public void insertSession(final long id) {
    __db.assertNotSuspendingTransaction();
    final k_2 _stmt = __insertSessionStatement.acquire();
    int _argIndex = 1;
    _stmt.c1(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.K0();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __insertSessionStatement.release(_stmt);
    }
  }

  /**
   * Wraps the superclass call in one transaction, so the writes it makes on this database commit
   * together or all roll back if it throws. If the passed DAO uses the same database, its own
   * transactions nest inside this one.
   */
  @Override
  public void updateAccountConnection(UserConnectionDAO accountDao, long id, Boolean isFavorite,
      boolean insertFavoriteRowOnly) {
    __db.beginTransaction();
    try {
      super.updateAccountConnection(accountDao, id, isFavorite, insertFavoriteRowOnly);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The brand DAO and the flags are forwarded unchanged. Only the transaction around the
   * superclass call is added here.
   */
  @Override
  public void updateBrandConnection(UserBrandDAO brandDAO, long id, Boolean isFavorite,
      boolean insertFavoriteRowOnly) {
    __db.beginTransaction();
    try {
      super.updateBrandConnection(brandDAO, id, isFavorite, insertFavoriteRowOnly);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A throw from the superclass skips setTransactionSuccessful, and endTransaction then undoes any
   * exhibitor-event writes made on this database during the call.
   */
  @Override
  public void updateExhibitorEventFavorite(UserExhibitorEventDAO exhibitorEventDAO, long id,
      Boolean isFavorite, boolean insertFavoriteRowOnly) {
    __db.beginTransaction();
    try {
      super.updateExhibitorEventFavorite(exhibitorEventDAO, id, isFavorite, insertFavoriteRowOnly);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction wrapping as the other update methods, applied to the superclass image logic.
   */
  @Override
  public void updateImageFavorite(UserImageDAO imageDAO, long id, Boolean isFavorite,
      boolean insertFavoriteRowOnly) {
    __db.beginTransaction();
    try {
      super.updateImageFavorite(imageDAO, id, isFavorite, insertFavoriteRowOnly);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The nullable Boolean isFavorite is passed through unchanged, so any handling of null is left
   * to the superclass.
   */
  @Override
  public void updateMediaFavorite(UserMediaDAO mediaDAO, long id, Boolean isFavorite,
      boolean insertFavoriteRowOnly) {
    __db.beginTransaction();
    try {
      super.updateMediaFavorite(mediaDAO, id, isFavorite, insertFavoriteRowOnly);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Product writes made by the superclass during this call become visible to other connections
   * only after endTransaction commits.
   */
  @Override
  public void updateProductConnection(UserProductDAO productDAO, long id, Boolean isFavorite,
      boolean insertFavoriteRowOnly) {
    __db.beginTransaction();
    try {
      super.updateProductConnection(productDAO, id, isFavorite, insertFavoriteRowOnly);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Session counterpart of the update methods. The superclass decides what is written, and this
   * override only adds the transaction boundary.
   */
  @Override
  public void updateSessionFavorite(UserSessionDAO sessionDAO, long id, Boolean isFavorite,
      boolean insertFavoriteRowOnly) {
    __db.beginTransaction();
    try {
      super.updateSessionFavorite(sessionDAO, id, isFavorite, insertFavoriteRowOnly);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
