/*
 * Base for typed launch contracts: createIntent builds the Intent from input I, and parseResult
 * maps the returned code and Intent to O.
 */
package activity.result.contract

import android.content.Context
import android.content.Intent

public abstract class ActivityResultContract<I, O> {
    public open fun getSynchronousResult(
        context: Context,
        input: I
    ): SynchronousResult<O>? = null

    public abstract fun createIntent(
        context: Context,
        input: I
    ): Intent

    public abstract fun parseResult(resultCode: Int, intent: Intent?): O

    public class SynchronousResult<T>(public val value: T)
}
