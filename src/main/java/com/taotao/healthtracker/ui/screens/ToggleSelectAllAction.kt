/*
 * Select-all toggle over the shared selection and the current record list.
 */
package com.taotao.healthtracker.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.taotao.healthtracker.data.entity.HealthRecord

class ToggleSelectAllAction(
    private val selectedRecords: MutableState<Set<HealthRecord>>,
    private val records: State<List<HealthRecord>>
) : () -> Unit {
    override fun invoke() {
        // Only sizes are compared: with 3 records and 3 selected, the selection is cleared; with 2
        // selected, all 3 become selected.
        if (selectedRecords.value.size == records.value.size) {
            selectedRecords.value = emptySet()
        } else {
            selectedRecords.value = records.value.toSet()
        }
    }
}
