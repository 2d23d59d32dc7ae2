/*
 * Deletes every selected record through the view model, then empties the selection, leaves
 * selection mode and closes the delete alert. The set is copied into a list before it is cleared.
 */
package com.taotao.healthtracker.ui.screens

import androidx.compose.runtime.MutableState

import com.taotao.healthtracker.data.entity.HealthRecord
import com.taotao.healthtracker.viewmodel.HealthViewModel

class DeleteSelectedRecordsAction(
    private val viewModel: HealthViewModel,
    private val selectedRecordsState: MutableState<Set<HealthRecord>>,
    private val isSelectionModeState: MutableState<Boolean>,
    private val showDeleteAlertState: MutableState<Boolean>
) {
    operator fun invoke() {
        viewModel.deleteRecords(selectedRecordsState.value.toList())
        selectedRecordsState.value = emptySet()
        isSelectionModeState.value = false
        showDeleteAlertState.value = false
    }
}
