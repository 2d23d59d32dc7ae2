package com.taotao.healthtracker.ui.screens

import androidx.compose.runtime.MutableState
import com.taotao.healthtracker.data.entity.HealthRecord

/**
 * A click listener specifically for the Checkbox. It adds or removes the given
 * `record` from the `selectedRecords` set based on the checkbox's state.
 */
fun HistoryRecordCheckedChange(
    record: HealthRecord,
    selectedRecords: MutableState<Set<HealthRecord>>
): (Boolean) -> Unit = { selected ->
    // Selecting an already selected record, or clearing an unselected one, leaves the set's
    // contents unchanged.
    selectedRecords.value = if (selected) {
        selectedRecords.value + record
    } else {
        selectedRecords.value - record
    }
}
