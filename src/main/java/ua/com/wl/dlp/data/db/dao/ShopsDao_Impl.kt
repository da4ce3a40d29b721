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
import ua.com.wl.dlp.data.db.schemes.CityChainShop

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class ShopsDao_Impl(
  __db: RoomDatabase,
) : ShopsDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfCityChainShop: EntityInsertionAdapter<CityChainShop>
  init {
    this.__db = __db
    this.__insertionAdapterOfCityChainShop = object : EntityInsertionAdapter<CityChainShop>(__db) {
      // nullif turns the id 0 into null, so SQLite assigns the next AUTOINCREMENT id.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `cities_chains_shops` (`id`,`city_id`,`city_name_nom`,`shop_id`,`chain_id`,`chain_name`,`distance`,`average_user_rating`,`bucket`,`count_available_shops`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CityChainShop) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.cityId.toLong())
        statement.bindString(3, entity.cityNameNom)
        statement.bindLong(4, entity.shopId.toLong())
        statement.bindLong(5, entity.chainId.toLong())
        statement.bindString(6, entity.chainName)
        statement.bindNumber(7, entity.distance)
        statement.bindString(8, entity.averageUserRating)
        statement.bindText(9, entity.bucket)
        statement.bindNumber(10, entity.countAvailableShops)
      }
    }
  }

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
