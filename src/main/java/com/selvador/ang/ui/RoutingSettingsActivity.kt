/*
 * Shows custom routing settings as three tabbed pages, each a RoutingSettingsFragment made for one
 * preference key: agent, direct and blocked. FragmentAdapter gives them to the view pager, and
 * TabLayoutMediator labels each tab from the routing_tag string array.
 */
package com.selvador.ang.ui

import android.os.Bundle
import com.selvador.ang.R
import com.selvador.ang.databinding.ActivityRoutingSettingsBinding
import com.google.android.material.tabs.TabLayoutMediator

class RoutingSettingsActivity : BaseActivity() {
    private lateinit var binding: ActivityRoutingSettingsBinding
    /**
     * Loaded on the first tab label; it needs at least three entries, in the same order as the
     * fragments, or titles[position] fails.
     */
    private val titles: Array<out String> by lazy {
        resources.getStringArray(R.array.routing_tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoutingSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = getString(R.string.title_pref_routing_custom)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val fragments: MutableList<RoutingSettingsFragment> = arrayListOf()
        // The order of adding sets each tab position, so it must match the order of titles.
        fragments.add(RoutingSettingsFragment().newInstance("pref_v2ray_routing_agent"))
        fragments.add(RoutingSettingsFragment().newInstance("pref_v2ray_routing_direct"))
        fragments.add(RoutingSettingsFragment().newInstance("pref_v2ray_routing_blocked"))
        binding.viewpager.adapter = FragmentAdapter(this, fragments)

        TabLayoutMediator(binding.tablayout, binding.viewpager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }
}
