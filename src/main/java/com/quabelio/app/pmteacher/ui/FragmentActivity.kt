/*
 * Opens a single navigation destination in its own activity. onCreate inflates the graph itself
 * instead of letting the NavHostFragment do it. It replaces the graph's start destination with the
 * id from the intent, then passes all intent extras to that destination as its arguments.
 */
package com.quabelio.app.pmteacher.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.databinding.ActivityFragmentBinding

/**
 * Hosts one screen of the navigation graph (R.xml.nav_graph): the destination id the caller
 * passes becomes the start destination, and the optional "name" extra reaches it as an argument.
 */
class FragmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityFragmentBinding.inflate(layoutInflater).root)
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.xml.nav_graph)
        // navigation_about_us is used when the intent carries no destination id.
        graph.startDestination = intent.getIntExtra(DESTINATION, R.id.navigation_about_us)
        // The graph is given to the controller only after its start destination has changed, so
        // navigation begins at the requested screen and receives the extras.
        navController.setGraph(graph, intent.extras)
    }

    companion object {
        private const val DESTINATION = "destination"

        fun start(context: Context, destinationId: Int) = startFragment(context, destinationId, null)

        /**
         * A null name still puts the "name" key, with a null value.
         */
        fun startFragment(context: Context, destinationId: Int, name: String?) {
            context.startActivity(
                Intent(context, FragmentActivity::class.java)
                    .putExtra(DESTINATION, destinationId)
                    .putExtra("name", name)
            )
        }
    }
}
