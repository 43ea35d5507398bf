/*
 * onViewCreated reads the list type from the arguments, takes the matching group list from
 * ServerCommom (empty when null), and wraps it in the country adapter for the location tab or the
 * type adapter otherwise. Both adapters share the header toggle and one child click handler, which
 * passes the tapped server to chooseServer. chooseServer checks the VIP expiry against the clock,
 * then either stores the server's uuid and closes the screen or opens the VIP purchase.
 */
package com.selvador.ang.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvador.ang.UserManager
import com.selvador.ang.adpter.ListCountryGroupAdapter
import com.selvador.ang.adpter.ListTypeGroupAdapter
import com.selvador.ang.databinding.FragmentServerListBinding
import com.selvador.ang.entity.ServerConfigGroupEntity
import com.selvador.ang.util.MmkvManager
import com.selvador.ang.util.ServerCommom

/**
 * One tab of the server list: ServerCommom's location or special groups as an expandable list.
 * Tapping a header opens or closes its group; tapping a server chooses it.
 */
class ServerListFragment : Fragment() {
    private lateinit var binding: FragmentServerListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentServerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val serverCommom = ServerCommom.instance
        // Any type other than LIST_TYPE_LOCATION, including a missing argument, takes the special
        // list.
        val isLocation = requireArguments().getString(ARG_LIST_TYPE) == serverCommom.LIST_TYPE_LOCATION
        // The group list is read once here, and the child handler indexes this same list, so its
        // positions match what the adapter was given.
        val groups = (if (isLocation) serverCommom.localtionServerlist else serverCommom.specialServerlist).orEmpty()
        val adapter = if (isLocation) {
            ListCountryGroupAdapter(requireContext(), groups).apply {
                setOnHeaderClickListener { _, _, groupPosition ->
                    if (isExpand(groupPosition)) collapseGroup(groupPosition) else expandGroup(groupPosition)
                }
            }
        } else {
            ListTypeGroupAdapter(requireContext(), groups).apply {
                setOnHeaderClickListener { _, _, groupPosition ->
                    if (isExpand(groupPosition)) collapseGroup(groupPosition) else expandGroup(groupPosition)
                }
            }
        }
        adapter.setOnChildClickListener { _, _, groupPosition, childPosition ->
            chooseServer(groups[groupPosition].list[childPosition])
        }
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
    }

    /**
     * A free server, or any server while VIP lasts, becomes the selected one and the list closes; a
     * VIP server without VIP leads to buying VIP.
     */
    private fun chooseServer(server: ServerConfigGroupEntity.ServerConfigItemEntity) {
        // A null vipExpireTime counts as 0, which is never in the future, so the user has no VIP;
        // an expiry one second after now gives VIP.
        val hasVip = System.currentTimeMillis() < (UserManager.userInfoState.value.vipExpireTime ?: 0L)
        if (server.isVip && !hasVip) {
            BuyVipActivity.jump(requireContext())
            return
        }
        // The server is saved by uuid before the host activity finishes, which closes the whole
        // server list.
        MmkvManager.encodeRemoteSelectedServer(server.uuid)
        requireActivity().finish()
    }

    companion object {
        private const val ARG_LIST_TYPE = "list_type"

        /**
         * listType is ServerCommom's LIST_TYPE_LOCATION or LIST_TYPE_SPECIAL.
         */
        fun newInstance(listType: String): ServerListFragment {
            return ServerListFragment().apply {
                arguments = Bundle().apply { putString(ARG_LIST_TYPE, listType) }
            }
        }
    }
}
