/*
 * Carries out CartDao against the cart table through Room. Each write runs in its own transaction
 * through CoroutinesRoom.execute, so a write that throws is rolled back. Reads build each Cart
 * through one converter that finds columns by name. observeCarts does not query when called; its
 * flow runs SELECT * when collected and again after every write to the cart table, so each
 * upsertCart or deleteCart sends collectors the full list again.
 */
package ua.com.wl.dlp.data.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.schemes.Cart

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class CartDao_Impl(
  __db: RoomDatabase,
) : CartDao {
  private val __db: RoomDatabase

  /**
   * Holds the INSERT OR REPLACE and binds one Cart into it per write; only upsertCart uses it.
   */
  private val __insertionAdapterOfCart: EntityInsertionAdapter<Cart>

  /**
   * One DELETE statement reused by every deleteCart call; each call must release it so the next
   * call can take it.
   */
  private val __preparedStmtOfDeleteCart: SharedSQLiteStatement
  init {
    this.__db = __db
    this.__insertionAdapterOfCart = object : EntityInsertionAdapter<Cart>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `cart` (`id`,`count`,`modifications`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Cart) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.count.toLong())
        statement.bindString(3, entity.modifications)
      }
    }
    this.__preparedStmtOfDeleteCart = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM cart WHERE id = ?"
        return _query
      }
    }
  }

  /**
   * Runs the replacing insert in a transaction. With a row for id 4 already stored, writing id 4
   * again overwrites its count and modifications instead of failing.
   */
  public override suspend fun upsertCart(cart: Cart): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfCart.insert(cart)
        // Reached only if insert did not throw; without this call endTransaction rolls the write
        // back.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteCart(id: Int): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteCart.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Released even when the delete throws, so the shared statement is free for the next call.
        __preparedStmtOfDeleteCart.release(_stmt)
      }
    }
  })

  /**
   * Suspends while the lookup runs on Room's executor; the cancellation signal lets cancelling the
   * calling coroutine stop the running query.
   */
  public override suspend fun getCart(id: Int): Cart? {
    val _sql: String = "SELECT * FROM cart WHERE id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Cart?> {
      public override fun call(): Cart? {
        val _cursor: Cursor = query(__db, _statement, false, _cancellationSignal)
        try {
          val _result: Cart?
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_uaComWlDlpDataDbSchemesCart(_cursor)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed and the pooled query is returned even if conversion throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * The flow reruns this one statement after each write to the cart table.
   */
  public override fun observeCarts(): Flow<List<Cart>> {
    val _sql: String = "SELECT * FROM cart"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("cart"), object : Callable<List<Cart>> {
      public override fun call(): List<Cart> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<Cart> = ArrayList<Cart>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_uaComWlDlpDataDbSchemesCart(_cursor))
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Every rerun reuses the statement, so it goes back to the pool only when this callable is
      // garbage-collected, not after one query.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  private fun __entityCursorConverter_uaComWlDlpDataDbSchemesCart(cursor: Cursor): Cart {
    // Columns are found by name, so the column order of SELECT * does not matter; a missing column
    // throws.
    val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
    val _cursorIndexOfCount: Int = getColumnIndexOrThrow(cursor, "count")
    val _cursorIndexOfModifications: Int = getColumnIndexOrThrow(cursor, "modifications")
    return Cart(cursor.getInt(_cursorIndexOfId), cursor.getInt(_cursorIndexOfCount),
        cursor.getString(_cursorIndexOfModifications))
  }
}
