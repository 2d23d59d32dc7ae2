/*
 * Closes the export dialog, then starts the save-file launcher with a suggested CSV file name
 * built from the active profile's name.
 */
package com.taotao.healthtracker.ui.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.taotao.healthtracker.data.entity.UserProfile

class ExportToFileAction(
    private val saveLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val showExportDialogState: MutableState<Boolean>,
    private val activeProfileState: State<UserProfile?>
) {
    operator fun invoke() {
        showExportDialogState.value = false
        // With no active profile, the safe call yields null, so the suggested name becomes
        // HealthRecords_null.csv.
        saveLauncher.launch("HealthRecords_${activeProfileState.value?.name}.csv")
    }
}
