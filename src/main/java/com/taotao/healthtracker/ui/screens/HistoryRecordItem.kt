/*
 * Draws one history row for the record at a given index. The row is full width and clickable, and
 * holds an optional selection checkbox plus a card with the record's details. Selection mode and
 * the selected set are MutableStates shared with the caller. Reading them here makes the row
 * recompose when either one changes. The show flags pass unchanged to the card content.
 */
package com.taotao.healthtracker.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taotao.healthtracker.data.entity.HealthRecord

class HistoryRecordItem(
    private val items: List<HealthRecord>,
    private val isSelectionModeState: MutableState<Boolean>,
    private val selectedRecordsState: MutableState<Set<HealthRecord>>,
    private val showBp: Boolean,
    private val showHr: Boolean,
    private val showWeight: Boolean,
    private val showGlucose: Boolean,
    private val showUric: Boolean
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must lie within items, or the list lookup throws.
        val record = items[index]
        
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // A new click action is built on each click and run at once with the current
                    // shared states.
                    HistoryRecordClickAction(
                        record,
                        isSelectionModeState,
                        selectedRecordsState
                    )()
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            if (isSelectionModeState.value) {
                // Membership uses HealthRecord equality inside the set.
                val isSelected = selectedRecordsState.value.contains(record)
                Checkbox(
                    checked = isSelected,
                    onCheckedChange = { HistoryRecordCheckedChange(record, selectedRecordsState)(it) }
                )
            }
            
            Card(modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp)) {
                HistoryRecordCardContent(record, showBp, showHr, showWeight, showGlucose, showUric)
            }
        }
    }
}
