package com.taotao.healthtracker.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Renders the text column header at the top of the history list.
 *
 * It displays only the headers for the columns that are currently shown.
 * When the selection mode is active, it reserves space for the checkbox column.
 */
@Composable
fun LazyItemScope.HistoryHeaderItem(
    lang: String,
    selectionMode: MutableState<Boolean>,
    showBp: Boolean,
    showHr: Boolean,
    showWeight: Boolean,
    showGlucose: Boolean,
    showUric: Boolean
) {
    // Bilingual headers used for the table.
    val dateHeader = if (lang == "zh") "日期" else "Date"
    // Any lang value other than exactly "zh", such as "ZH" or "zh-CN", falls back to the English
    // headers.
    val bpHeader = if (lang == "zh") "血压" else "BP"
    val hrHeader = if (lang == "zh") "心率" else "HR"
    val weightHeader = if (lang == "zh") "体重" else "Weight"
    val glucoseHeader = if (lang == "zh") "血糖" else "Glu"
    val uricHeader = if (lang == "zh") "尿酸" else "Uric"

    Row(
        modifier = Modifier.padding(bottom = 8.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Space for the checkbox column if selection mode is enabled.
        if (selectionMode.value) {
            // This fixed width sits outside the weight split, so the date and value columns share
            // only the width left after it.
            Spacer(modifier = Modifier.width(32.dp))
        }
        // Date column is always visible in the history view.
        Text(
            dateHeader,
            modifier = Modifier.weight(1.2f),
            color = Color.Gray,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
        // Date takes 1.2 of 3.2 weight units (37.5%) and this row 2 (62.5%), however many value
        // columns are shown; with none shown it stays as blank space.
        Row(
            modifier = Modifier.weight(2f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Show the headers for each enabled column.
            if (showBp) Text(
                bpHeader,
                modifier = Modifier.weight(1f),
                color = Color.Gray,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // Weights split only among shown columns: with all five, BP gets 1 of 3.8 units (about
            // 26%); with just BP and HR, 1 of 1.7 (about 59%).
            if (showHr) Text(
                hrHeader,
                modifier = Modifier.weight(0.7f),
                color = Color.Gray,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            if (showWeight) Text(
                weightHeader,
                modifier = Modifier.weight(0.7f),
                color = Color.Gray,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            if (showGlucose) Text(
                glucoseHeader,
                modifier = Modifier.weight(0.7f),
                color = Color.Gray,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            if (showUric) Text(
                uricHeader,
                modifier = Modifier.weight(0.7f),
                color = Color.Gray,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
    // A divider line separates the header from the data rows.
    Divider()
}
