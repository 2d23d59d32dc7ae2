/*
 * Renders the share-text label: Chinese when lang is exactly "zh", English otherwise.
 */
package com.taotao.healthtracker.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ShareTextLabel(private val lang: String) {
    @Composable
    operator fun RowScope.invoke() {
        Text(if (lang == "zh") "分享文本" else "Share Text")
    }
}
