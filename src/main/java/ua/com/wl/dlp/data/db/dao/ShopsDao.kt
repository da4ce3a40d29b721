package ua.com.wl.dlp.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.schemes.Chain
import ua.com.wl.dlp.data.db.schemes.CityChainShop

/**
 * The current city, chain and shop choice: the cities_chains_shops row with the highest id; and
 * the chains.
 */
@Dao
interface ShopsDao {

    /** The current choice, or null before the first one and after sign-out. */
    @Query("SELECT * FROM cities_chains_shops ORDER BY id DESC LIMIT 1")
    fun observeCurrentCityChainShop(): Flow<CityChainShop?>

    /** Makes [choice] the current one; an id of 0 takes the next id. */
    @Insert
    suspend fun insertCityChainShop(choice: CityChainShop)

    /** The chain with this id, and each change of it; null while it is not kept. */
    @Query("SELECT * FROM chains WHERE id = :id")
    fun observeChain(id: Int): Flow<Chain?>

    /** Writes the rows, each replacing the one with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertChains(chains: List<Chain>)
}
