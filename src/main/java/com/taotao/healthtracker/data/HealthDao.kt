/*
 * Declares the Room queries and writes for readings and profiles; the two reads return Flows that
 * emit again whenever their table changes, which HealthViewModel turns into state.
 */
package com.taotao.healthtracker.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Upsert
import com.taotao.healthtracker.data.entity.HealthRecord
import com.taotao.healthtracker.data.entity.UserProfile
import kotlinx.coroutines.flow.Flow

@Dao
interface HealthDao {
    // Newest first; readings of the same minute in the order they were added, the last first.
    @Query("SELECT * FROM HealthRecord WHERE profileId = :profileId ORDER BY date DESC, id DESC")
    fun records(profileId: Long): Flow<List<HealthRecord>>

    @Insert
    suspend fun insertRecords(records: List<HealthRecord>)

    @Delete
    suspend fun deleteRecords(records: List<HealthRecord>)

    /**
     * Emits null while no row has this id.
     */
    @Query("SELECT * FROM UserProfile WHERE id = :id")
    fun profile(id: Long): Flow<UserProfile?>

    /**
     * Inserts the profile, or updates the row that already has its id.
     */
    @Upsert
    suspend fun saveProfile(profile: UserProfile)
}
