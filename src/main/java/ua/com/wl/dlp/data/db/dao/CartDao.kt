/*
 * Declares the cart's reads and writes: a one-off lookup by id, a flow of every row, a replacing
 * write and a delete, all carried out by CartDao_Impl.
 */
package ua.com.wl.dlp.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.schemes.Cart

/**
 * The cart's pre-order counters, one row per offer id.
 */
@Dao
interface CartDao {

    /**
     * Null when no row has this id.
     */
    @Query("SELECT * FROM cart WHERE id = :id")
    suspend fun getCart(id: Int): Cart?

    /** Every counter; emits again whenever the cart table changes. */
    @Query("SELECT * FROM cart")
    fun observeCarts(): Flow<List<Cart>>

    /** Writes the row, replacing the one with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertCart(cart: Cart)

    /**
     * Deleting an id that has no row changes nothing.
     */
    @Query("DELETE FROM cart WHERE id = :id")
    suspend fun deleteCart(id: Int)
}
