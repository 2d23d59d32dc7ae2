package com.taotao.healthtracker.ui.screens

import androidx.compose.runtime.MutableState
import com.taotao.healthtracker.data.entity.HealthRecord

/**
 * A click listener for an entire history item. If in selection mode, it toggles
 * the record's presence in the `selectedRecords` set. If not in selection mode,
 * it does nothing.
 */
fun HistoryRecordClickAction(
    record: HealthRecord,
    selectionMode: MutableState<Boolean>,
    selectedRecords: MutableState<Set<HealthRecord>>
): () -> Unit = {
    // Outside selection mode a click leaves the selection unchanged.
    if (selectionMode.value) {
        // A new set is assigned, not mutated, so the state sees a changed value; membership
        // follows HealthRecord equality.
        selectedRecords.value = if (selectedRecords.value.contains(record)) {
            selectedRecords.value - record
        } else {
            selectedRecords.value + record
        }
    }
}
