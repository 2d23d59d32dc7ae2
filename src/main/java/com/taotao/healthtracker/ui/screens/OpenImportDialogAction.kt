/*
 * Callback that sets the shared import-dialog flag to true; calling it again changes nothing.
 */
package com.taotao.healthtracker.ui.screens

import androidx.compose.runtime.MutableState

class OpenImportDialogAction(
    private val showImportDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showImportDialog.value = true
    }
}
