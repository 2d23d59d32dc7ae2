package com.taotao.healthtracker.ui

import androidx.navigation.PopUpToBuilder

// Keeps the state of the destinations that get popped so it can be restored later.
internal object PopUpToSaveState : (PopUpToBuilder) -> Unit {
    override fun invoke(options: PopUpToBuilder) {
        // Lets a later navigation with restoreState bring popped destinations back as they were.
        options.saveState = true
    }
}
