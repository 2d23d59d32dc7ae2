package com.taotao.healthtracker.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// One reading of a profile; date is "yyyy-MM-dd HH:mm" and a value not measured is null.
@Entity
data class HealthRecord(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val profileId: Long,
    val date: String,
    val sbp: Int? = null,
    val dbp: Int? = null,
    val hr: Int? = null,
    val weight: Double? = null,
    val bloodGlucose: Double? = null,
    val uricAcid: Double? = null
)
