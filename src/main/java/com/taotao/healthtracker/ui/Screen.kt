/*
 * Lists four screens, each with a route string identical to its name.
 */
package com.taotao.healthtracker.ui

enum class Screen(val route: String) {
	Add("Add"),
	History("History"),
	Stats("Stats"),
	Settings("Settings")
}
