/*
 * Shared success listener for Tasks whose result is discarded.
 */
package app.di.main

import com.google.android.gms.tasks.OnSuccessListener

object NoopSuccessListener : OnSuccessListener<Void?> {
    override fun onSuccess(result: Void?) {}
}
