/*
 * Edits the active profile by passing a changed copy of it to HealthViewModel.saveProfile. Switch
 * rows save at once on each toggle, while the name stays in local state until Save is pressed. The
 * saved row flows back through activeProfile and recomposes the screen, so every copy is made from
 * the profile as last emitted.
 */
package com.taotao.healthtracker.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.taotao.healthtracker.data.entity.UserProfile
import com.taotao.healthtracker.ui.L10n
import com.taotao.healthtracker.viewmodel.HealthViewModel

/**
 * Edits the active profile: its name (saved unless empty), the measures History shows and the
 * language.
 */
@Composable
fun SettingsScreen(viewModel: HealthViewModel) {
    val activeProfile = viewModel.activeProfile.collectAsState()
    val profile = activeProfile.value ?: return
    val lang = profile.language
    // Keyed by profile.id, so the field resets to the stored name when another profile becomes
    // active but keeps unsaved edits when this profile's other fields change.
    var name by remember(profile.id) { mutableStateOf(profile.name) }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text(L10n.get("name", lang)) }, singleLine = true)
        // A blank name is ignored and a saved one is trimmed, e.g. "  Profile 3 " is stored as
        // "Profile 3" while the field keeps its untrimmed text.
        Button(onClick = { if (name.isNotBlank()) viewModel.saveProfile(profile.copy(name = name.trim())) }) {
            Text(L10n.get("save", lang))
        }
        // Each triple holds an L10n key, the current flag and a function building the profile with
        // that flag changed.
        listOf<Triple<String, Boolean, (Boolean) -> UserProfile>>(
            Triple("bp", profile.showBp, { profile.copy(showBp = it) }),
            Triple("hr", profile.showHr, { profile.copy(showHr = it) }),
            Triple("weight", profile.showWeight, { profile.copy(showWeight = it) }),
            Triple("glucose", profile.showGlucose, { profile.copy(showGlucose = it) }),
            Triple("uric", profile.showUric, { profile.copy(showUric = it) })
        ).forEach { (key, shown, change) ->
            Row(
                Modifier.fillMaxWidth().toggleable(shown, role = Role.Switch) { viewModel.saveProfile(change(it)) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(L10n.get(key, lang), Modifier.weight(1f))
                // A null onCheckedChange keeps the Switch from handling taps itself, so a tap
                // toggles only once, through the row.
                Switch(shown, onCheckedChange = null)
            }
        }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(L10n.get("language", lang), Modifier.weight(1f))
            OutlinedButton(onClick = ToggleLanguageAction(activeProfile, viewModel, lang)) {
                with(LanguageSwitchButtonText(lang)) { invoke() }
            }
        }
    }
}
