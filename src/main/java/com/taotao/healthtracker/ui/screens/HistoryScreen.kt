/*
 * Lists the active profile's records in a LazyColumn under a sticky header that switches selection
 * mode and opens the delete, export and import dialogs. Those flags and the selection are
 * remembered MutableStates passed by reference to the header, the row drawer and the action
 * helpers, which read and set them; each dialog is drawn only while its flag is true. File export
 * and import go through two activity-result launchers whose results call the view model.
 */
package com.taotao.healthtracker.ui.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.taotao.healthtracker.data.entity.HealthRecord
import com.taotao.healthtracker.ui.L10n
import com.taotao.healthtracker.viewmodel.HealthViewModel

/**
 * The active profile's records under a sticky header, with the dialogs that the header opens:
 * confirm delete, export (to a file or as shared text) and import from a CSV file.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HistoryScreen(viewModel: HealthViewModel) {
    val context = LocalContext.current
    val records = viewModel.records.collectAsState()
    val activeProfile = viewModel.activeProfile.collectAsState()
    val isSelectionMode = remember { mutableStateOf(false) }
    val selectedRecords = remember { mutableStateOf(emptySet<HealthRecord>()) }
    val showDeleteAlert = remember { mutableStateOf(false) }
    val showExportDialog = remember { mutableStateOf(false) }
    val showImportDialog = remember { mutableStateOf(false) }
    // exportCsv is read when the chosen file is written, not when the dialog opened; a cancelled
    // picker gives a null uri and nothing is written.
    val saveLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/csv")) { uri ->
        uri?.let { context.contentResolver.openOutputStream(it)?.use { out -> out.write(viewModel.exportCsv.toByteArray()) } }
    }
    // Reads the whole picked file as UTF-8 text and hands it to importCsv, which adds the records
    // to whichever profile is active at that moment.
    val openLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { context.contentResolver.openInputStream(it)?.use { input -> viewModel.importCsv(input.reader().readText()) } }
    }
    // While activeProfile is still null the screen, dialogs included, draws nothing.
    val profile = activeProfile.value ?: return
    val lang = profile.language

    val items = records.value
    // The list, selection states and show flags are handed over once here, and the lazy items
    // below call row with each index.
    val row = HistoryRecordItem(
        items, isSelectionMode, selectedRecords,
        profile.showBp, profile.showHr, profile.showWeight, profile.showGlucose, profile.showUric
    )
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        stickyHeader {
            HistoryStickyHeader(
                lang, isSelectionMode, selectedRecords, records, showDeleteAlert, showExportDialog,
                showImportDialog, activeProfile, viewModel
            )
        }
        item {
            HistoryHeaderItem(
                lang, isSelectionMode,
                profile.showBp, profile.showHr, profile.showWeight, profile.showGlucose, profile.showUric
            )
        }
        // Keys come from record ids, which are unique as the primary key, so a row keeps its
        // identity when newer readings are inserted above it.
        items(
            items.size,
            ItemKeyFunction({ (it as HealthRecord).id }, items),
            ItemContentTypeFunction(DefaultContentType, items)
        ) { with(row) { invoke(it) } }
    }

    // Shown while showDeleteAlert is true; the confirm action receives the selection, the mode
    // flag and the alert flag together so it can act on all three.
    if (showDeleteAlert.value) {
        val dismiss = DismissDeleteAlertAction(showDeleteAlert)
        AlertDialog(
            onDismissRequest = dismiss::invoke,
            confirmButton = {
                TextButton(DeleteSelectedRecordsAction(viewModel, selectedRecords, isSelectionMode, showDeleteAlert)::invoke) {
                    with(DeleteLabel(lang)) { invoke() }
                }
            },
            dismissButton = { TextButton(dismiss::invoke) { with(CancelLabel(lang)) { invoke() } } },
            text = { Text(L10n.get("delete_confirm", lang)) }
        )
    }
    if (showExportDialog.value) {
        val dismiss = DismissExportDialogAction(showExportDialog)
        AlertDialog(
            onDismissRequest = dismiss::invoke,
            confirmButton = {
                TextButton(ExportToFileAction(saveLauncher, showExportDialog, activeProfile)::invoke) {
                    with(SaveToFileLabel(lang)) { invoke() }
                }
                TextButton(ShareExportAction(viewModel, context, showExportDialog)::invoke) {
                    with(ShareTextLabel(lang)) { invoke() }
                }
            },
            dismissButton = { TextButton(dismiss::invoke) { with(HistoryCancelButtonText(lang)) { invoke() } } },
            title = { Text(L10n.get("export", lang)) }
        )
    }
    if (showImportDialog.value) {
        // One lambda serves as the dismiss action and as the first step of the confirm button.
        val dismiss = { showImportDialog.value = false }
        AlertDialog(
            onDismissRequest = dismiss,
            confirmButton = {
                TextButton({
                    // The dialog is closed before the picker opens, so it is gone when the picker
                    // returns.
                    dismiss()
                    // Any MIME type can be picked; the content is filtered only by importCsv,
                    // which keeps lines of seven cells that start with a yyyy-MM-dd HH:mm date.
                    openLauncher.launch(arrayOf("*/*"))
                }) { Text(L10n.get("choose_file", lang)) }
            },
            dismissButton = { TextButton(dismiss) { with(CancelLabel(lang)) { invoke() } } },
            title = { Text(L10n.get("import", lang)) }
        )
    }
}
