/*
 * Callback that raises the shared delete-confirmation flag only when at least one record is
 * selected.
 */
package com.taotao.healthtracker.ui.screens

import androidx.compose.runtime.MutableState

import com.taotao.healthtracker.data.entity.HealthRecord

class DeleteSelectedAction(
    private val selectedRecords: MutableState<Set<HealthRecord>>,
    private val showDeleteAlert: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (selectedRecords.value.isNotEmpty()) {
            showDeleteAlert.value = true
        }
    }
}
