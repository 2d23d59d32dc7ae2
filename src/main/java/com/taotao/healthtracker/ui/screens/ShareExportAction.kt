/*
 * Closes the export dialog, then sends the view model's exportCsv value as plain text through a
 * system chooser titled Share, with HealthRecords.csv as the suggested title.
 */
package com.taotao.healthtracker.ui.screens

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState

import com.taotao.healthtracker.viewmodel.HealthViewModel

class ShareExportAction(
    private val viewModel: HealthViewModel,
    private val context: Context,
    private val showExportDialogState: MutableState<Boolean>
) {
    operator fun invoke() {
        showExportDialogState.value = false
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, viewModel.exportCsv)
            putExtra(Intent.EXTRA_TITLE, "HealthRecords.csv")
        }
        // The chooser lets the user pick the receiving app on each share.
        context.startActivity(Intent.createChooser(intent, "Share"))
    }
}
