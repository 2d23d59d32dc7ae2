package com.taotao.healthtracker.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taotao.healthtracker.data.HealthDao
import com.taotao.healthtracker.data.entity.HealthRecord
import com.taotao.healthtracker.data.entity.UserProfile
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val CSV_HEADER = "date,sbp,dbp,hr,weight,bloodGlucose,uricAcid"
private val CSV_DATE = Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}""")

// The one state holder of the app: the active profile and its records, newest first.
@OptIn(ExperimentalCoroutinesApi::class)
class HealthViewModel(private val dao: HealthDao) : ViewModel() {
    private val activeProfileId = MutableStateFlow(1L)

    val activeProfile: StateFlow<UserProfile?> = activeProfileId.flatMapLatest { dao.profile(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val records: StateFlow<List<HealthRecord>> = activeProfileId.flatMapLatest { dao.records(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // The active profile's records as CSV: the header, then a line per record with empty cells
    // for missing values.
    val exportCsv: String
        get() = (listOf(CSV_HEADER) + records.value.map { r ->
            listOf(r.date, r.sbp, r.dbp, r.hr, r.weight, r.bloodGlucose, r.uricAcid).joinToString(",") { it?.toString() ?: "" }
        }).joinToString("\n")

    fun setActiveProfile(id: Long) {
        activeProfileId.value = id
    }

    fun saveProfile(profile: UserProfile) {
        viewModelScope.launch { dao.saveProfile(profile) }
    }

    fun deleteRecords(records: List<HealthRecord>) {
        viewModelScope.launch { dao.deleteRecords(records) }
    }

    /**
     * Adds a reading stamped now from the six value texts (sbp, dbp, hr, weight, glucose, uric);
     * a text that is not a number is null. Returns false, saving nothing, when none is a number.
     */
    fun addRecord(values: List<String>): Boolean {
        if (values.all { it.trim().toDoubleOrNull() == null }) return false
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date())
        insert(listOf(record(now, values, strict = false)!!))
        return true
    }

    // Adds each line of the export's format to the active profile; the header and any line that
    // doesn't parse are skipped.
    fun importCsv(text: String) {
        insert(text.lines().mapNotNull { line ->
            val cells = line.split(',').map(String::trim)
            if (cells.size == 7 && CSV_DATE.matches(cells[0])) record(cells[0], cells.drop(1), strict = true) else null
        })
    }

    // With strict, a non-empty text that is not a number makes the whole record null.
    private fun record(date: String, values: List<String>, strict: Boolean): HealthRecord? {
        val n = values.map { it.trim().toDoubleOrNull() ?: if (strict && it.isNotBlank()) return null else null }
        return HealthRecord(
            profileId = activeProfileId.value, date = date, sbp = n[0]?.toInt(), dbp = n[1]?.toInt(),
            hr = n[2]?.toInt(), weight = n[3], bloodGlucose = n[4], uricAcid = n[5]
        )
    }

    private fun insert(records: List<HealthRecord>) {
        viewModelScope.launch { dao.insertRecords(records) }
    }
}
