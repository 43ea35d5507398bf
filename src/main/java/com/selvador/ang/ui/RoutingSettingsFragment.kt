/*
 * Loads the saved text into the edit field in onViewCreated and writes the field back in onPause,
 * so leaving or covering the page saves it. The key comes lazily from the arguments, and a missing
 * key becomes the empty string.
 */
package com.selvador.ang.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.selvador.ang.databinding.FragmentRoutingSettingsBinding

/**
 * Edits the routing rule text stored under one key of the default preferences; the text is loaded
 * when the page is shown and saved whenever the page pauses.
 */
class RoutingSettingsFragment : Fragment() {
    private lateinit var binding: FragmentRoutingSettingsBinding

    /**
     * The key is read only on first use, and by then the arguments must be set or requireArguments
     * throws.
     */
    private val key: String by lazy { requireArguments().getString(ARG_KEY).orEmpty() }

    fun newInstance(key: String): RoutingSettingsFragment {
        return RoutingSettingsFragment().apply {
            arguments = Bundle().apply { putString(ARG_KEY, key) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRoutingSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A key with nothing saved yet shows an empty field.
        val content = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(key, "")
        binding.etRoutingContent.setText(content)
    }

    override fun onPause() {
        super.onPause()
        // apply updates the preferences in memory at once and writes to disk in the background, so
        // onPause does not block.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
            .putString(key, binding.etRoutingContent.text.toString())
            .apply()
    }

    companion object {
        private const val ARG_KEY = "routing_key"
    }
}
