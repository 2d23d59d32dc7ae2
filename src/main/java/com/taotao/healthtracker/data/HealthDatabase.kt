/*
 * Opens the app's Room database file and, the first time the file is created, seeds the two
 * profiles the app starts with.
 */
package com.taotao.healthtracker.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.taotao.healthtracker.data.entity.HealthRecord
import com.taotao.healthtracker.data.entity.UserProfile

@Database(entities = [HealthRecord::class, UserProfile::class], version = 1, exportSchema = false)
abstract class HealthDatabase : RoomDatabase() {
    abstract fun healthDao(): HealthDao

    companion object {
        // Profiles 1 and 2, between which History switches, exist from the first start.
        fun build(context: Context): HealthDatabase =
            Room.databaseBuilder(context, HealthDatabase::class.java, "health.db")
                .addCallback(object : Callback() {
                    // Room's Callback.onCreate runs only when the database file is first created,
                    // not on later opens, so the profiles are inserted once; the show flags are
                    // written as 1 because SQLite keeps Boolean columns as integers.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        // Id 1 is the profile HealthViewModel makes active at start, so
                        // activeProfile is not left null.
                        for (id in 1..2) db.execSQL(
                            "INSERT INTO UserProfile (id, name, language, showBp, showHr, showWeight, showGlucose, showUric) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                            arrayOf(id, "Profile $id", "en", 1, 1, 1, 1, 1)
                        )
                    }
                })
                .build()
    }
}
