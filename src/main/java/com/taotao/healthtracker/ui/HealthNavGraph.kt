/*
 * Builds the navigation graph as a function object usable wherever a NavGraphBuilder lambda is
 * expected; invoking it registers four routes, each rendering its screen with the same shared view
 * model.
 */
package com.taotao.healthtracker.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.taotao.healthtracker.ui.screens.AddScreen
import com.taotao.healthtracker.ui.screens.HistoryScreen
import com.taotao.healthtracker.ui.screens.SettingsScreen
import com.taotao.healthtracker.ui.screens.StatsScreen
import com.taotao.healthtracker.viewmodel.HealthViewModel

// Registers a destination for each of the app's screens.
internal class HealthNavGraph(
    private val viewModel: HealthViewModel,
    private val navController: NavHostController
) : (NavGraphBuilder) -> Unit {
    override fun invoke(host: NavGraphBuilder) {
        host.composable(Screen.Add.route) {
            // Only the add screen receives the nav controller, wrapped in AddScreenAction; the
            // other three screens get just the view model.
            AddScreen(viewModel, AddScreenAction(navController))
        }
        host.composable(Screen.History.route) {
            HistoryScreen(viewModel)
        }
        host.composable(Screen.Stats.route) {
            StatsScreen(viewModel)
        }
        host.composable(Screen.Settings.route) {
            SettingsScreen(viewModel)
        }
    }
}
