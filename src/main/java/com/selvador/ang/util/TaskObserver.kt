package com.selvador.ang.util

import java.util.Collections

/** tasks related */
class TaskObserver {

    /** is done a task before subscription method */
    var isDone: Boolean = false
        private set
    private val observers = Collections.synchronizedList(mutableListOf<() -> Unit>())

    /**
     * @param onDone will be called on done task
     */
    fun observeTask(onDone: () -> Unit) {
        // Runs immediately when the task already finished, so late subscribers are never left
        // waiting.
        if (isDone) onDone.invoke()
        else observers.add(onDone)
    }

    /**
     * will be called on done task
     */
    fun taskDone() {
        // Set before notifying so callbacks that subscribe again are invoked at once instead of
        // being queued.
        isDone = true
        observers.forEach { it.invoke() }
        observers.clear()
    }
}
