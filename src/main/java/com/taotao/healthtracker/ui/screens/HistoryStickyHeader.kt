/*
 * Draws the header of the history list, and switches between two layouts on the value of
 * isSelectionMode. In selection mode it shows how many records are selected and icon buttons whose
 * click handlers come from the select-all, delete and exit action builders. Otherwise it shows the
 * localized title, buttons wired to the selection, export and import action builders, and a
 * profile switch. The header keeps no state of its own. It reads holders that the caller owns, so
 * it redraws whenever their values change.
 */
package com.taotao.healthtracker.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Upload
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.taotao.healthtracker.data.entity.HealthRecord
import com.taotao.healthtracker.data.entity.UserProfile
import com.taotao.healthtracker.ui.L10n
import com.taotao.healthtracker.viewmodel.HealthViewModel

/**
 * Declared on LazyItemScope, so it can only be called from inside an item block of a lazy list.
 */
@Composable
internal fun LazyItemScope.HistoryStickyHeader(
    lang: String,
    isSelectionMode: MutableState<Boolean>,
    selectedRecords: MutableState<Set<HealthRecord>>,
    records: State<List<HealthRecord>>,
    showDeleteAlert: MutableState<Boolean>,
    showExportDialog: MutableState<Boolean>,
    showImportDialog: MutableState<Boolean>,
    activeProfile: State<UserProfile?>,
    viewModel: HealthViewModel,
) {
    // The Surface paints the theme background behind the row, so list content under the header is
    // covered.
    Surface(
        modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
        color = MaterialTheme.colorScheme.background,
    ) {
        // SpaceBetween puts the title at the start and the button group at the end.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This value is read during composition, so flipping it redraws the header with the
            // other layout.
            if (isSelectionMode.value) {
                Text(
                    "${selectedRecords.value.size} selected",
                    style = MaterialTheme.typography.titleMedium,
                )
                Row(horizontalArrangement = Arrangement.Start) {
                    // The select-all handler gets both the selection holder and the full record
                    // list holder.
                    IconButton(onClick = ToggleSelectAllAction(selectedRecords, records)) {
                        Icon(Icons.Default.SelectAll, null)
                    }
                    IconButton(onClick = DeleteSelectedAction(selectedRecords, showDeleteAlert)) {
                        Icon(Icons.Default.Delete, null)
                    }
                    IconButton(onClick = ExitSelectionModeAction(isSelectionMode, selectedRecords)) { Icon(Icons.Default.Close, null) }
                }
            } else {
                Text(
                    L10n.get("nav_history", lang),
                    style = MaterialTheme.typography.headlineMedium,
                    fontWeight = FontWeight.Black,
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Outside selection mode, each button only gets the flag holder it acts on.
                    IconButton(onClick = EnterSelectionModeAction(isSelectionMode)) { Icon(Icons.Default.Checklist, null) }
                    IconButton(onClick = OpenExportDialogAction(showExportDialog)) { Icon(Icons.Default.Share, null) }
                    IconButton(onClick = OpenImportDialogAction(showImportDialog)) { Icon(Icons.Default.Upload, null) }
                    Spacer(Modifier.width(8.dp))
                    // Toggles between profiles 1 and 2. If the active id is 1 the switch goes to
                    // 2. For any other id, or a null profile, it goes to 1. Zero padding keeps the
                    // text button as compact as the icons.
                    TextButton(onClick = { viewModel.setActiveProfile(if (activeProfile.value?.id == 1L) 2 else 1) }, contentPadding = PaddingValues(0.dp)) {
                        Text(
                            L10n.get("ActiveProfile", lang),
                            style = MaterialTheme.typography.labelLarge,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
        }
    }
}
