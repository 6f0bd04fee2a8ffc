/*
 * Shows a fixed placeholder layout with no logic; the binding is not kept after onCreateView
 * returns.
 */
package app.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ui.binding.PlaceholderBinding

class PlaceholderFragment : Fragment() {

    companion object {
        fun newInstance() = PlaceholderFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the inflater and
        // container arguments are not used.
        val binding = PlaceholderBinding.inflate(layoutInflater)

        return binding.root
    }
}
