/*
 * Leaves selection mode and clears the selected set, so re-entering selection mode starts with
 * nothing selected.
 */
package com.taotao.healthtracker.ui.screens

import androidx.compose.runtime.MutableState

import com.taotao.healthtracker.data.entity.HealthRecord

class ExitSelectionModeAction(
    private val isSelectionMode: MutableState<Boolean>,
    private val selectedRecords: MutableState<Set<HealthRecord>>
) : () -> Unit {
    override fun invoke() {
        isSelectionMode.value = false
        selectedRecords.value = emptySet()
    }
}
