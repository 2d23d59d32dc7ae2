package com.taotao.healthtracker.ui

import androidx.navigation.NavHostController

// Run after a reading is saved: shows it on the History tab.
class AddScreenAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() = navController.navigateToTab(Screen.History)
}
