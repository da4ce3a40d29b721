/*
 * Carries out CitiesDao against the cities table. upsertCities writes the whole list in one
 * transaction, so either every city is stored or, if one insert throws, none is. getCities reads
 * all rows in id order and maps each into a City by column name.
 */
package ua.com.wl.dlp.data.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.core.database.getStringOrNull
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import ua.com.wl.dlp.data.db.schemes.City

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class CitiesDao_Impl(
  __db: RoomDatabase,
) : CitiesDao {
  private val __db: RoomDatabase

  /**
   * Binds one City per row; insert with a list runs the replacing insert once for each element.
   */
  private val __insertionAdapterOfCity: EntityInsertionAdapter<City>
  init {
    this.__db = __db
    this.__insertionAdapterOfCity = object : EntityInsertionAdapter<City>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `cities` (`id`,`name_of`,`name_in`,`name_to`,`name_nom`,`name_from`,`centerLat`,`centerLng`,`viewport`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: City) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.nameOf)
        statement.bindString(3, entity.nameIn)
        statement.bindString(4, entity.nameTo)
        statement.bindString(5, entity.nameNom)
        statement.bindString(6, entity.nameFrom)
        statement.bindDouble(7, entity.centerLat)
        statement.bindDouble(8, entity.centerLng)
        // viewport is the only nullable column here; bindText writes NULL for a null value.
        statement.bindText(9, entity.viewport)
      }
    }
  }

  /**
   * Given cities 1 and 2 where 2 is already stored, row 1 is added and row 2 is overwritten, both
   * in the same transaction.
   */
  public override suspend fun upsertCities(cities: List<City>): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfCity.insert(cities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun getCities(): List<City> {
    val _sql: String = "SELECT * FROM cities ORDER BY id"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // Lets cancelling the calling coroutine cancel the query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<City>> {
      public override fun call(): List<City> {
        val _cursor: Cursor = query(__db, _statement, false, _cancellationSignal)
        try {
          // Looks each column up by name on every read, so a missing column throws on the first
          // row, while an empty table looks nothing up.
          fun column(name: String): Int = getColumnIndexOrThrow(_cursor, name)
          val _result: MutableList<City> = ArrayList<City>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            // viewport is read with getStringOrNull so a NULL stays null; the other text columns
            // use getString.
            _result.add(City(
                _cursor.getInt(column("id")),
                _cursor.getString(column("name_of")),
                _cursor.getString(column("name_in")),
                _cursor.getString(column("name_to")),
                _cursor.getString(column("name_nom")),
                _cursor.getString(column("name_from")),
                _cursor.getDouble(column("centerLat")),
                _cursor.getDouble(column("centerLng")),
                _cursor.getStringOrNull(column("viewport"))))
          }
          return _result
        } finally {
          _cursor.close()
          // Returns the pooled query once the cursor is done, even on failure.
          _statement.release()
        }
      }
    })
  }
}
