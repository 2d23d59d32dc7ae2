/*
 * Closes the delete alert by setting its shared visibility flag to false.
 */
package com.taotao.healthtracker.ui.screens

import androidx.compose.runtime.MutableState

class DismissDeleteAlertAction(
    private val showDeleteAlertState: MutableState<Boolean>
) {
    operator fun invoke() {
        showDeleteAlertState.value = false
    }
}
