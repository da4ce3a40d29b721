/*
 * Carries out ShopsDao against the cities_chains_shops and chains tables. A city, chain and shop
 * choice is never overwritten: insertCityChainShop adds a row, and observeCurrentCityChainShop
 * emits the row with the highest id. Chains are replaced by id, and observeChain rereads one chain
 * after any write to the chains table. Writes run in transactions through CoroutinesRoom.execute;
 * reads map columns by name and keep NULLs as null.
 */
package ua.com.wl.dlp.data.db.dao

import android.database.Cursor
import androidx.core.database.getDoubleOrNull
import androidx.core.database.getIntOrNull
import androidx.core.database.getStringOrNull
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.schemes.Chain
import ua.com.wl.dlp.data.db.schemes.CityChainShop

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class ShopsDao_Impl(
  __db: RoomDatabase,
) : ShopsDao {
  private val __db: RoomDatabase

  /**
   * Only insertCityChainShop uses it; INSERT OR ABORT fails on an id already in use instead of
   * replacing that row.
   */
  private val __insertionAdapterOfCityChainShop: EntityInsertionAdapter<CityChainShop>

  /**
   * Only upsertChains uses it; INSERT OR REPLACE overwrites a chain with the same id.
   */
  private val __insertionAdapterOfChain: EntityInsertionAdapter<Chain>
  init {
    this.__db = __db
    this.__insertionAdapterOfCityChainShop = object : EntityInsertionAdapter<CityChainShop>(__db) {
      // nullif turns the id 0 into null, so SQLite assigns the next AUTOINCREMENT id.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `cities_chains_shops` (`id`,`city_id`,`city_name_nom`,`shop_id`,`chain_id`,`chain_name`,`distance`,`average_user_rating`,`bucket`,`count_available_shops`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CityChainShop) {
        // With ids up to 7 stored, an id of 0 yields a row above 7 that becomes the current
        // choice; a free id of 3 is stored as given but row 7 stays current, and an id that is
        // already stored aborts the insert.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.cityId.toLong())
        statement.bindString(3, entity.cityNameNom)
        statement.bindLong(4, entity.shopId.toLong())
        statement.bindLong(5, entity.chainId.toLong())
        statement.bindString(6, entity.chainName)
        // distance and count_available_shops may be null; bindNumber keeps a Double distance's
        // fraction and binds an Int count as a long.
        statement.bindNumber(7, entity.distance)
        statement.bindString(8, entity.averageUserRating)
        statement.bindText(9, entity.bucket)
        statement.bindNumber(10, entity.countAvailableShops)
      }
    }
    this.__insertionAdapterOfChain = object : EntityInsertionAdapter<Chain>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `chains` (`id`,`name`,`description`,`logo`,`weight`,`bonuses_accrual_level`,`ranks`,`ordering_cutoff_time`,`download_menu_link`,`chain_online_menu_link`,`ttn_settings`,`status_bucket`,`count_available_shops`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Chain) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.name)
        statement.bindText(3, entity.description)
        statement.bindText(4, entity.logo)
        statement.bindLong(5, entity.weight.toLong())
        statement.bindString(6, entity.bonusesAccrualLevel)
        statement.bindString(7, entity.ranks)
        statement.bindText(8, entity.orderingCutoffTime)
        statement.bindText(9, entity.downloadMenuLink)
        statement.bindText(10, entity.chainOnlineMenuLink)
        // Through bindNumber a null becomes NULL and an Int binds as a long; observeChain reads
        // these columns back with getIntOrNull.
        statement.bindNumber(11, entity.ttnSettings)
        statement.bindText(12, entity.statusBucket)
        statement.bindNumber(13, entity.countAvailableShops)
      }
    }
  }

  /**
   * All chains are written in one transaction: if any insert throws, none of the list is kept.
   */
  public override suspend fun upsertChains(chains: List<Chain>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfChain.insert(chains)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override fun observeChain(id: Int): Flow<Chain?> {
    val _sql: String = "SELECT * FROM chains WHERE id = ?"
    // The id is bound once here, so every rerun of the flow looks up the same chain.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    // The flow watches the whole chains table, so writing any chain, not only this id, reruns the
    // query and emits this id's row again.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("chains"), object : Callable<Chain?> {
      public override fun call(): Chain? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // With no chain for this id the flow emits null; a later upsert of that id makes it emit
          // the chain.
          if (!_cursor.moveToFirst()) {
            return null
          }
          fun column(name: String): Int = getColumnIndexOrThrow(_cursor, name)
          return Chain(
              _cursor.getInt(column("id")),
              _cursor.getString(column("name")),
              _cursor.getStringOrNull(column("description")),
              _cursor.getStringOrNull(column("logo")),
              _cursor.getInt(column("weight")),
              _cursor.getString(column("bonuses_accrual_level")),
              _cursor.getString(column("ranks")),
              _cursor.getStringOrNull(column("ordering_cutoff_time")),
              _cursor.getStringOrNull(column("download_menu_link")),
              _cursor.getStringOrNull(column("chain_online_menu_link")),
              _cursor.getIntOrNull(column("ttn_settings")),
              _cursor.getStringOrNull(column("status_bucket")),
              _cursor.getIntOrNull(column("count_available_shops")))
        } finally {
          _cursor.close()
        }
      }

      // The bound statement serves every rerun, so it goes back to the pool only when this
      // callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * A duplicate nonzero id makes insert throw, which skips setTransactionSuccessful, so
   * endTransaction rolls back and the exception reaches the caller.
   */
  public override suspend fun insertCityChainShop(choice: CityChainShop): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfCityChainShop.insert(choice)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override fun observeCurrentCityChainShop(): Flow<CityChainShop?> {
    // The row with the largest id is the current one, whatever order the rows were inserted in.
    val _sql: String = "SELECT * FROM cities_chains_shops ORDER BY id DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("cities_chains_shops"), object :
        Callable<CityChainShop?> {
      public override fun call(): CityChainShop? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          if (!_cursor.moveToFirst()) {
            return null
          }
          fun column(name: String): Int = getColumnIndexOrThrow(_cursor, name)
          // distance, bucket and count_available_shops use the OrNull readers, so NULL columns
          // come back as null rather than as 0 or an empty value.
          return CityChainShop(
              _cursor.getInt(column("id")),
              _cursor.getInt(column("city_id")),
              _cursor.getString(column("city_name_nom")),
              _cursor.getInt(column("shop_id")),
              _cursor.getInt(column("chain_id")),
              _cursor.getString(column("chain_name")),
              _cursor.getDoubleOrNull(column("distance")),
              _cursor.getString(column("average_user_rating")),
              _cursor.getStringOrNull(column("bucket")),
              _cursor.getIntOrNull(column("count_available_shops")))
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }
}
