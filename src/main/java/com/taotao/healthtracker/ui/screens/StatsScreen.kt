/*
 * Computes a count, average, lowest and highest value per measure over the active profile's
 * records and draws them as a table of weighted text cells. The figures are recomputed from
 * records on each recomposition, so they follow inserts, deletes and profile switches. Systolic
 * and diastolic get separate rows in the same colour.
 */
package com.taotao.healthtracker.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.taotao.healthtracker.data.entity.HealthRecord
import com.taotao.healthtracker.ui.L10n
import com.taotao.healthtracker.viewmodel.HealthViewModel

// Each measure's L10n key, colour and value of a record.
private val measures = listOf<Triple<String, Color, (HealthRecord) -> Number?>>(
    Triple("sbp", colorBpRed, HealthRecord::sbp),
    Triple("dbp", colorBpRed, HealthRecord::dbp),
    Triple("hr", colorHrOrange, HealthRecord::hr),
    Triple("weight", colorWeightPurple, HealthRecord::weight),
    Triple("glucose", colorGlucose, HealthRecord::bloodGlucose),
    Triple("uric", colorUric, HealthRecord::uricAcid)
)

/**
 * A table of the active profile's readings: per measure their count, average, lowest and highest,
 * "-" for a measure without readings.
 */
@Composable
fun StatsScreen(viewModel: HealthViewModel) {
    val lang = viewModel.activeProfile.collectAsState().value?.language ?: "en"
    val records by viewModel.records.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The first header cell looks up an empty key, which L10n returns unchanged, so the label
        // column's heading stays blank.
        StatsRow(listOf("", "count", "avg", "min", "max").map { L10n.get(it, lang) }, Color.Gray)
        measures.forEach { (key, color, value) ->
            val values = records.mapNotNull(value)
            // Average is printed to one decimal in the default locale; min and max keep the
            // value's own type. E.g. sbp 120, 130, 125 gives count 3, avg 125.0, min 120, max 130,
            // while doubles print like 72.5.
            val figures = if (values.isEmpty()) listOf("-", "-", "-") else listOf(
                "%.1f".format(values.map { it.toDouble() }.average()),
                values.minBy { it.toDouble() }.toString(),
                values.maxBy { it.toDouble() }.toString()
            )
            StatsRow(listOf(L10n.get(key, lang), values.size.toString()) + figures, color)
        }
    }
}

// One line of the table, read out as a whole.
@Composable
private fun StatsRow(cells: List<String>, color: Color) {
    Row(Modifier.fillMaxWidth().semantics(mergeDescendants = true) {}) {
        // The label cell weighs 2 against 1 for each other cell, so with five cells it takes 2/6
        // of the row's width.
        cells.forEachIndexed { i, cell ->
            Text(
                cell, Modifier.weight(if (i == 0) 2f else 1f), color = color,
                fontWeight = FontWeight.Bold, textAlign = if (i == 0) TextAlign.Start else TextAlign.Center
            )
        }
    }
}
