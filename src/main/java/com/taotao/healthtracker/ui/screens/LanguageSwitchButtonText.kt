/*
 * Composable label for the language switch, showing the language the user would switch to.
 */
package com.taotao.healthtracker.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class LanguageSwitchButtonText(private val lang: String) {
    @Composable
    operator fun RowScope.invoke() {
        // When lang is "zh" the label is "En"; any other code shows "中".
        Text(text = if (lang == "zh") "En" else "中", fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}
