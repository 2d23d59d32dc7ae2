/*
 * Composable cancel-button label: the Chinese text when lang is exactly "zh", otherwise "Cancel".
 */
package com.taotao.healthtracker.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class HistoryCancelButtonText(private val lang: String) {
    @Composable
    operator fun RowScope.invoke() {
        Text(text = if (lang == "zh") "取消" else "Cancel")
    }
}
