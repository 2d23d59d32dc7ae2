/*
 * Callback that turns selection mode on and leaves any existing selection untouched.
 */
package com.taotao.healthtracker.ui.screens

import androidx.compose.runtime.MutableState

class EnterSelectionModeAction(
    private val isSelectionMode: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isSelectionMode.value = true
    }
}
