/*
 * Creates the app's one HealthViewModel over a freshly opened Room database and sets the
 * navigation host, themed by MaterialTheme, as the activity's entire UI.
 */
package com.taotao.healthtracker

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.taotao.healthtracker.data.HealthDatabase
import com.taotao.healthtracker.ui.HealthTrackerNavHost
import com.taotao.healthtracker.viewmodel.HealthViewModel

class MainActivity : ComponentActivity() {
    private val viewModel: HealthViewModel by viewModels {
        viewModelFactory {
            initializer {
                // The database is opened only when the ViewModel is first created, and
                // addCloseable closes it when the ViewModel is cleared rather than on every
                // activity recreation.
                val database = HealthDatabase.build(applicationContext)
                HealthViewModel(database.healthDao()).apply { addCloseable(database::close) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MaterialTheme { HealthTrackerNavHost(viewModel) } }
    }
}
