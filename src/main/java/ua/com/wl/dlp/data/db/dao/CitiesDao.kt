/*
 * Declares the cities table's reads and writes: getCities returns every row by ascending id, and
 * upsertCities writes a whole list.
 */
package ua.com.wl.dlp.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ua.com.wl.dlp.data.db.schemes.City

/**
 * The cities loaded from the server.
 */
@Dao
interface CitiesDao {

    /**
     * An empty list when no city is stored.
     */
    @Query("SELECT * FROM cities ORDER BY id")
    suspend fun getCities(): List<City>

    /** Writes the rows, each replacing the one with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertCities(cities: List<City>)
}
