/*
 * Renders one history record as a card row, with the date on the left and one centered, bold value
 * per enabled metric on the right. The five flags decide which value columns appear, and the
 * weights split the row width among them. Because it extends ColumnScope, it must be called inside
 * a Column.
 */
package com.taotao.healthtracker.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.taotao.healthtracker.data.entity.HealthRecord

@Composable
fun ColumnScope.HistoryRecordCardContent(
    record: HealthRecord,
    showBp: Boolean,
    showHr: Boolean,
    showWeight: Boolean,
    showGlucose: Boolean,
    showUric: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // take(10) keeps at most the first ten characters of the date, and a shorter string is
        // kept whole.
        Text(
            text = record.date.take(10),
            modifier = Modifier.weight(1.2f),
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
        // The date gets 1.2 and the values 2.0 of the 3.2 weight parts. Hidden columns take no
        // space, so with only BP (weight 1) and HR (weight 0.7) shown, BP takes 1/1.7 of this
        // inner row.
        Row(modifier = Modifier.weight(2.0f), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            // Each side of the slash falls back to a dash on its own, so an sbp of 120 with no dbp
            // shows "120/-".
            if (showBp) Text(
                text = "${record.sbp ?: "-"}/${record.dbp ?: "-"}", modifier = Modifier.weight(1f),
                color = colorBpRed, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
            )
            if (showHr) Text(
                "${record.hr ?: "-"}", modifier = Modifier.weight(0.7f), color = colorHrOrange, fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            if (showWeight) Text(
                "${record.weight ?: "-"}", modifier = Modifier.weight(0.7f), color = colorWeightPurple, fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            if (showGlucose) Text(
                "${record.bloodGlucose ?: "-"}", modifier = Modifier.weight(0.7f), color = colorGlucose,
                fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
            )
            if (showUric) Text(
                "${record.uricAcid ?: "-"}", modifier = Modifier.weight(0.7f), color = colorUric,
                fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
            )
        }
    }
}
