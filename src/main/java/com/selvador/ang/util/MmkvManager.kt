package com.selvador.ang.util

import com.selvador.ang.entity.ServerListResp
import com.selvador.ang.extension.fromJsonSafe
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV

/**
 * The app's key-value stores. The remote server config is kept as JSON, so the last list fetched
 * is at hand on the next start before the network answers.
 */
object MmkvManager {
    private const val ID_MAIN = "MAIN"

    private const val KEY_REMOTE_SERVER_CONFIG = "REMOTE_SERVER_CONFIG"
    private const val KEY_REMOTE_SELECTED_SERVER = "REMOTE_SELECTED_SERVER"

    /**
     * Opened on first use. Multi-process mode lets more than one process of the app read and write
     * the same store.
     */
    private val storage by lazy { MMKV.mmkvWithID(ID_MAIN, MMKV.MULTI_PROCESS_MODE) }

    fun getMainStorage(): MMKV = storage

    fun encodeRemoteServerConfig(data: ServerListResp.Data) {
        // Each call replaces the config saved before. The value is plain JSON text, which is why
        // reading it back goes through fromJsonSafe.
        storage.encode(KEY_REMOTE_SERVER_CONFIG, GsonUtils.toJson(data))
    }

    /**
     * Null when nothing was stored yet or the stored text no longer parses.
     */
    fun decodeRemoteServerConfig(): ServerListResp.Data? {
        return storage.decodeString(KEY_REMOTE_SERVER_CONFIG).fromJsonSafe(ServerListResp.Data::class.java)
    }

    /**
     * Stores the uuid of the server the user chose.
     */
    fun encodeRemoteSelectedServer(uuid: String) {
        // Replaces any earlier choice. Reading it back gives null until something has been stored.
        storage.encode(KEY_REMOTE_SELECTED_SERVER, uuid)
    }

    fun decodeRemoteSelectedServer(): String? {
        return storage.decodeString(KEY_REMOTE_SELECTED_SERVER)
    }
}
