/*
 * Callback that sets the shared export-dialog flag to true; calling it again changes nothing.
 */
package com.taotao.healthtracker.ui.screens

import androidx.compose.runtime.MutableState

class OpenExportDialogAction(
    private val showExportDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showExportDialog.value = true
    }
}
