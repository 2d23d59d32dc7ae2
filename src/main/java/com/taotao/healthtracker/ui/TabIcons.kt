/*
 * Holds four composable lambdas, each drawing one default Material icon, so callers can pass them
 * as ready-made icon slots.
 */
package com.taotao.healthtracker.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

// Shared icon lambdas used by the nav host
object TabIcons {
	/**
	 * A null contentDescription makes accessibility services treat each icon as decorative, so any
	 * spoken label must come from the surrounding component.
	 */
	internal val addIcon: @Composable () -> Unit = {
		Icon(
			imageVector = Icons.Default.Add,
			contentDescription = null,
		)
	}
	internal val historyIcon: @Composable () -> Unit = {
		Icon(
			imageVector = Icons.Default.List,
			contentDescription = null,
		)
	}
	internal val statsIcon: @Composable () -> Unit = {
		Icon(
			imageVector = Icons.Default.Info,
			contentDescription = null,
		)
	}
	internal val settingsIcon: @Composable () -> Unit = {
		Icon(
			imageVector = Icons.Default.Menu,
			contentDescription = null,
		)
	}
}
