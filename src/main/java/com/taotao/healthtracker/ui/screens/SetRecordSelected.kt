package com.taotao.healthtracker.ui.screens

import androidx.compose.runtime.MutableState
import com.taotao.healthtracker.data.entity.HealthRecord

/**
 * A click listener specifically for the Checkbox. It adds or removes the given
 * `record` from the `selectedRecords` set based on the checkbox's state.
 */
private fun SetRecordSelected(
    record: HealthRecord,
    selectedRecords: MutableState<Set<HealthRecord>>,
    selected: Boolean
) {
    // Selecting an already selected record, or clearing an unselected one, leaves the set's
    // contents unchanged.
    selectedRecords.value = if (selected) {
        selectedRecords.value + record
    } else {
        selectedRecords.value - record
    }
}
