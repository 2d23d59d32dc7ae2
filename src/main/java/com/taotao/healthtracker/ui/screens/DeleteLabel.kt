/*
 * Renders the text that L10n returns for the "delete" key in the given language, as a Row label in
 * the Material theme's error color.
 */
package com.taotao.healthtracker.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.taotao.healthtracker.ui.L10n

class DeleteLabel(private val lang: String) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = L10n.get("delete", lang),
            color = MaterialTheme.colorScheme.error
        )
    }
}
