/*
 * Closes the export dialog by setting its shared visibility flag to false.
 */
package com.taotao.healthtracker.ui.screens

import androidx.compose.runtime.MutableState

class DismissExportDialogAction(
    private val showExportDialogState: MutableState<Boolean>
) {
    operator fun invoke() {
        showExportDialogState.value = false
    }
}
