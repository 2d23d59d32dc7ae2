/*
 * Collects one reading as six text fields and hands their texts to HealthViewModel.addRecord,
 * which parses them and stamps the current time. The texts live in a remembered state list indexed
 * like addFields, so field i reads and writes values[i]. Only after addRecord reports a save are
 * the fields cleared and onSaved run.
 */
package com.taotao.healthtracker.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.taotao.healthtracker.ui.L10n
import com.taotao.healthtracker.viewmodel.HealthViewModel

// L10n keys of the fields, in the order HealthViewModel.addRecord takes the values.
private val addFields = listOf("sbp", "dbp", "hr", "weight", "glucose", "uric")

/**
 * A field for each value of a reading and a Save button. A saved reading clears the fields and
 * runs onSaved; with no number in any field nothing is saved.
 */
@Composable
fun AddScreen(viewModel: HealthViewModel, onSaved: () -> Unit) {
    val lang = viewModel.activeProfile.collectAsState().value?.language ?: "en"
    // One empty string per field; remember keeps the texts across recompositions only, not as
    // saved instance state.
    val values = remember { mutableStateListOf(*Array(addFields.size) { "" }) }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The Decimal keyboard only suggests digits; any text can still be entered, and addRecord
        // turns text that is not a number into null.
        addFields.forEachIndexed { i, key ->
            OutlinedTextField(
                value = values[i],
                onValueChange = { values[i] = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(L10n.get(key, lang)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
            )
        }
        Button(onClick = {
            if (viewModel.addRecord(values.toList())) {
                // Cleared only on a save, so texts holding no number stay for correction; for
                // example "120", "abc" and four empty fields save sbp 120 with every other value
                // null.
                values.fill("")
                onSaved()
            }
        }, modifier = Modifier.fillMaxWidth()) { Text(L10n.get("save", lang)) }
    }
}
