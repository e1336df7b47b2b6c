/*
 * Keeps a single Room database for the process, built on the first getDatabase call; getInstance
 * only forwards to it.
 */
package com.peltario.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.symptom.data.SymptomDaoImpl

// The app's Room database: one table, symptom_entries (see SymptomDatabase_Impl)
abstract class SymptomDatabase : RoomDatabase() {
    abstract fun symptomDao(): SymptomDaoImpl

    companion object {
        @Volatile
        private var instance: SymptomDatabase? = null

        // One instance for the whole process
        fun getDatabase(context: Context): SymptomDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(
                context.applicationContext,
                SymptomDatabase::class.java,
                "symptom_database"
            ).build().also { instance = it }
        }

        fun getInstance(context: Context): SymptomDatabase = getDatabase(context)
    }
}
