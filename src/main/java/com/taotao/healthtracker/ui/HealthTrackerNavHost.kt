/*
 * Draws a bottom bar of tabs above a NavHost. The active profile's language picks the tab labels,
 * and the current back-stack entry's route decides which tab is marked selected. Tab taps and
 * AddScreenAction both move between screens through navigateToTab, so every route change keeps the
 * same back-stack shape.
 */
package com.taotao.healthtracker.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.taotao.healthtracker.viewmodel.HealthViewModel

// The four tabs in a bottom bar over a NavHost that starts at Add.
@Composable
fun HealthTrackerNavHost(viewModel: HealthViewModel) {
    val navController = rememberNavController()
    val profile by viewModel.activeProfile.collectAsState()
    // Until the profile row has been emitted activeProfile is null, so the labels start in
    // English.
    val lang = profile?.language ?: "en"
    val backStackEntry by navController.currentBackStackEntryAsState()
    // Read by index in Screen.entries order below, so this list must keep that order and hold one
    // icon per entry.
    val icons = with(TabIcons) { listOf(addIcon, historyIcon, statsIcon, settingsIcon) }
    Scaffold(bottomBar = {
        NavigationBar {
            Screen.entries.forEachIndexed { i, screen ->
                NavigationBarItem(
                    selected = backStackEntry?.destination?.route == screen.route,
                    onClick = { navController.navigateToTab(screen) },
                    icon = icons[i],
                    label = { Text(L10n.get("nav_" + screen.route.lowercase(), lang)) }
                )
            }
        }
    }) { padding ->
        NavHost(navController, Screen.Add.route, Modifier.padding(padding), builder = HealthNavGraph(viewModel, navController))
    }
}

// Goes to a tab as the bottom bar does: one copy of each tab, with the popped ones' state kept.
internal fun NavHostController.navigateToTab(screen: Screen) {
    navigate(screen.route) {
        // Popping back to the graph's start destination before navigating keeps repeated tab
        // switches from piling up entries.
        popUpTo(graph.findStartDestination().id, PopUpToSaveState)
        // launchSingleTop prevents a second copy when the tab is already on top, and restoreState
        // brings back whatever state was saved when it was last popped.
        launchSingleTop = true
        restoreState = true
    }
}
