package com.taotao.healthtracker.ui.screens

import androidx.compose.ui.graphics.Color

// One colour per measure, shared by History and Stats.
val colorBpRed = Color(0xFFD32F2F)
val colorHrOrange = Color(0xFFEF6C00)
val colorWeightPurple = Color(0xFF7B1FA2)
val colorGlucose = Color(0xFF1565C0)
val colorUric = Color(0xFF2E7D32)
