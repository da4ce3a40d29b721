/*
 * Declares four DAO interfaces with no methods, and a class for each that implements it by holding
 * the database.
 */
package ua.com.wl.dlp.data.db.dao

import androidx.room.Dao
import androidx.room.RoomDatabase

// DAOs whose tables no caller queries yet: UployalDatabase hands them out and clearAllTables
// empties their tables. Each _Impl is what Room generates for a DAO without methods.

@Dao
interface OrdersDao

@Dao
interface BookingDao

@Dao
interface NotificationsDao

@Dao
interface OffersDao

/**
 * Keeps the database it is given and never uses it; the three classes below have the same shape.
 */
public class OrdersDao_Impl(@Suppress("unused") private val __db: RoomDatabase) : OrdersDao

public class BookingDao_Impl(@Suppress("unused") private val __db: RoomDatabase) : BookingDao

public class NotificationsDao_Impl(@Suppress("unused") private val __db: RoomDatabase) : NotificationsDao

public class OffersDao_Impl(@Suppress("unused") private val __db: RoomDatabase) : OffersDao
