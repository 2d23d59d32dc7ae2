package com.taotao.healthtracker.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// A person whose readings are kept, with the language and the measures that History shows.
@Entity
data class UserProfile(
    @PrimaryKey val id: Long,
    val name: String,
    val language: String,
    val showBp: Boolean = true,
    val showHr: Boolean = true,
    val showWeight: Boolean = true,
    val showGlucose: Boolean = true,
    val showUric: Boolean = true
)
