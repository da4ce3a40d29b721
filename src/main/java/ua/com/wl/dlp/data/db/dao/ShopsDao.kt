package ua.com.wl.dlp.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.schemes.CityChainShop

/**
 * The current city, chain and shop choice: the cities_chains_shops row with the highest id.
 */
@Dao
interface ShopsDao {

    /** The current choice, or null before the first one and after sign-out. */
    @Query("SELECT * FROM cities_chains_shops ORDER BY id DESC LIMIT 1")
    fun observeCurrentCityChainShop(): Flow<CityChainShop?>

    /** Makes [choice] the current one; an id of 0 takes the next id. */
    @Insert
    suspend fun insertCityChainShop(choice: CityChainShop)
}
