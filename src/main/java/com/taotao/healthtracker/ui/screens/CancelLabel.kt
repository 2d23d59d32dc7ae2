/*
 * Renders the text that L10n returns for the "cancel" key in the given language, as a label inside
 * a Row.
 */
package com.taotao.healthtracker.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.taotao.healthtracker.ui.L10n

class CancelLabel(private val lang: String) {
    @Composable
    operator fun RowScope.invoke() {
        Text(L10n.get("cancel", lang))
    }
}
