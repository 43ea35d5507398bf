/*
 * onCreate picks the path. If ServerCommom has no lists yet, loadServerList shows the loading view
 * and requests them. onSuccess goes on to showServerList, while onFail swaps the spinner for the
 * retry mark and sets clickHandler so that a tap calls loadServerList again. showServerList hides
 * the loading view and builds a two-page adapter tied to the tab bar.
 */
package com.selvador.ang.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.selvador.ang.R
import com.selvador.ang.databinding.ActivityServerListBinding
import com.selvador.ang.util.HttpCommom
import com.selvador.ang.util.ServerCommom

/**
 * Server list: a loading view until ServerCommom has lists (retry on failure), then one tab for the
 * location list and one for the special list.
 */
class ServerListActivity : BaseActivity() {
    private lateinit var binding: ActivityServerListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityServerListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        if (ServerCommom.instance.serverListEmpty()) {
            loadServerList()
        } else {
            showServerList()
        }
    }

    private fun loadServerList() {
        // Clearing clickHandler first means taps start nothing while this load runs.
        binding.clickHandler = null
        binding.clLoading.visibility = View.VISIBLE
        binding.progressBar.visibility = View.VISIBLE
        binding.ivRetry.visibility = View.GONE
        binding.tvLoadDesc.text = getString(R.string.loading)
        ServerCommom.instance.getServerList(object : HttpCommom.HttpCallback {
            override fun onSuccess(body: String) {
                showServerList()
            }

            // Tapping the retry mark or the text loads again.
            override fun onFail() {
                binding.progressBar.visibility = View.GONE
                binding.ivRetry.visibility = View.VISIBLE
                binding.tvLoadDesc.text = getString(R.string.load_failed)
                binding.clickHandler = View.OnClickListener { loadServerList() }
            }
        })
    }

    private fun showServerList() {
        binding.clLoading.visibility = View.GONE
        val listTypes = arrayOf(ServerCommom.instance.LIST_TYPE_LOCATION, ServerCommom.instance.LIST_TYPE_SPECIAL)
        val titles = arrayOf(getString(R.string.server_list_tab_location), getString(R.string.server_list_tab_special))
        binding.viewPager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = listTypes.size

            // Position 0 builds the location page and 1 the special page, and titles follow the
            // same order.
            override fun getItem(position: Int): Fragment = ServerListFragment.newInstance(listTypes[position])

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        // setupWithViewPager makes one tab per page, labelled from getPageTitle.
        binding.tabs.setupWithViewPager(binding.viewPager)
    }
}
