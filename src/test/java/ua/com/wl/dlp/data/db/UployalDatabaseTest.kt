/*
 * Tests UployalDatabase on real SQLite files. One test builds an older schema by hand and checks
 * the migration chain up to the current version; the other fills every table and checks
 * clearAllTables. Both clear the database singleton first, so getInstance opens the file in this
 * test's data folder.
 */
package ua.com.wl.dlp.data.db

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Room refuses the main thread, where Robolectric runs tests, so each test runs on Dispatchers.IO.
@RunWith(RobolectricTestRunner::class)
class UployalDatabaseTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    // Each test has a new data folder, so the single instance of an earlier test is dropped.
    @Before
    fun dropInstance() {
        // The field is static, so the receiver is null.
        UployalDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun aVersion31FileMigratesTo35AndValidates() = runBlocking(Dispatchers.IO) {
        // Version 31: the tables of 35 less the columns that MIGRATION_31_32 to 34_35 add.
        val old = Room.databaseBuilder(context, UployalDatabase::class.java, "Uployal.db").build()
        old.openHelper.writableDatabase.run {
            listOf("chains" to "count_available_shops", "profile" to "referral_url", "orders" to "rate_is_editable",
                "bookings" to "shop_chain_id", "bookings" to "shop_chain_name")
                .forEach { (table, column) -> execSQL("ALTER TABLE $table DROP COLUMN $column") }
            // A chains row written before migration, used afterwards to check that existing data
            // is kept.
            execSQL("INSERT INTO chains (id, name, weight, bonuses_accrual_level, ranks) VALUES (?, ?, ?, ?, ?)",
                arrayOf(7, "Chain", 1, "LOW", "[]"))
            // Setting the version writes the file's user_version as 31, so the next open runs the
            // migrations from 31 upward.
            version = 31
        }
        // Closed first, so that getInstance opens the file anew and reads its stored version.
        old.close()

        // Opening migrates and then checks every table against onValidateSchema, or throws.
        val database = UployalDatabase.getInstance(context).openHelper.writableDatabase
        // The version reads 35 only once the migrations from 31 through 35 have run.
        assertEquals(35, database.version)
        database.query("SELECT count_available_shops FROM chains WHERE id = 7").use {
            // moveToFirst is false if the migration lost the row.
            assertTrue("the row of version 31 is kept, with null in the new column", it.moveToFirst() && it.isNull(0))
        }
    }

    @Test
    fun clearAllTablesEmptiesEveryTable() = runBlocking(Dispatchers.IO) {
        val database = UployalDatabase.getInstance(context)
        val sql = database.openHelper.writableDatabase
        // Android's and Room's bookkeeping tables are left out, leaving only the entity tables.
        val tables = sql.query("SELECT name FROM sqlite_master WHERE type = 'table'" +
            " AND name NOT IN ('android_metadata', 'room_master_table', 'sqlite_sequence')")
            .use { List(it.count) { _ -> it.moveToNext(); it.getString(0) } }
        // The entity table count; adding or removing an entity changes this number.
        assertEquals(16, tables.size)
        // One row in each table, every column set.
        for (table in tables) {
            val types = sql.query("PRAGMA table_info(`$table`)").use { List(it.count) { _ -> it.moveToNext(); it.getString(1) to it.getString(2) } }
            sql.execSQL("INSERT INTO `$table` (${types.joinToString { "`${it.first}`" }}) VALUES (${types.joinToString { "?" }})",
                types.map { (_, type) -> if (type == "TEXT") "1" else 1 }.toTypedArray())
        }
        assertNotNull(database.consumerDao().observeConsumer().first())
        assertNotNull(database.consumerDao().observeRank().first())
        assertEquals(1, database.shopsDao().observeCurrentCityChainShop().first()?.shopId)
        assertEquals(1, database.cartDao().getCart(1)?.count)

        // Room's clearAllTables deletes every entity table's rows and must not run on the main
        // thread, which Dispatchers.IO ensures.
        database.clearAllTables()

        // The table name is the assertion's message, so a failure names the table that still has
        // rows.
        tables.forEach { table -> sql.query("SELECT COUNT(*) FROM `$table`").use { it.moveToFirst(); assertEquals(table, 0, it.getInt(0)) } }
        assertNull(database.consumerDao().observeConsumer().first())
        // The flows re-query after the clear: no consumer is found and the list of carts is empty.
        assertEquals(emptyList<Any>(), database.cartDao().observeCarts().first())
    }
}
