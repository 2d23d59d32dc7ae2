/*
 * Callback that flips the active profile's language between "zh" and "en" and saves the changed
 * copy through the view model.
 */
package com.taotao.healthtracker.ui.screens

import androidx.compose.runtime.State

import com.taotao.healthtracker.data.entity.UserProfile
import com.taotao.healthtracker.viewmodel.HealthViewModel

class ToggleLanguageAction(
    private val activeProfile: State<UserProfile?>,
    private val viewModel: HealthViewModel,
    private val lang: String
) : () -> Unit {
    override fun invoke() {
        // With no active profile nothing is saved. Any lang other than "zh" switches to "zh".
        activeProfile.value?.let { profile ->
            val nextLang = if (lang == "zh") "en" else "zh"
            viewModel.saveProfile(profile.copy(language = nextLang))
        }
    }
}
