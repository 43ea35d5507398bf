/*
 * Requests several runtime permissions and reports a map from permission name to granted.
 * getSynchronousResult answers without launching when the input is empty or every permission is
 * already granted. Otherwise the companion's Intent carries the array, and parseResult pairs the
 * returned names with their grant codes.
 */
package activity.result.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

public class RequestMultiplePermissions :
    ActivityResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {
    override fun createIntent(context: Context, input: Array<String>): Intent {
        return createIntent(input)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request needs no dialog and yields an empty map.
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }
        val allGranted = input.all {
            ContextCompat.checkSelfPermission(context, it) ==
                    PackageManager.PERMISSION_GRANTED
        }
        if (allGranted) {
            val statuses = mutableMapOf<String, Boolean>()
            for (permission in input) {
                statuses[permission] = true
            }
            return SynchronousResult(statuses)
        }
        // Any ungranted permission returns null, so the request is launched.
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Map<String, Boolean> {
        // A cancelled result or missing extras give an empty map rather than denials.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) return emptyMap()
        val size = grantResults.size
        val result = ArrayList<Boolean>(size)
        for (index in 0 until size) {
            result.add(grantResults[index] == PackageManager.PERMISSION_GRANTED)
        }
        // zip stops at the shorter array, so three names with two results give two entries; a
        // repeated name keeps its last value.
        return permissions.asList().zip(result).toMap()
    }

    public companion object {
        /**
         * Also used by createIntent above; the extra key matches the one parseResult reads.
         */
        public fun createIntent(input: Array<String>): Intent {
            return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
        }
    }
}
