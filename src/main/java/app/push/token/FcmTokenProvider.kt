package app.push.token

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import q0.a.i
import q0.a.j

object FcmTokenProvider : j<String> {

    override fun a(e: i<String>) {
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener(FcmTokenCompleteListener(e))
    }

    /**
     * Each completion leads to exactly one call on e: b with a non-empty token, or a with a "No
     * token" Throwable when the task failed or gave a null or empty result.
     */
    class FcmTokenCompleteListener(private val e: i<String>) : OnCompleteListener<String> {
        override fun onComplete(task: Task<String>) {
            // The result is only read once the task is known to have succeeded
            if (task.isSuccessful && task.result.isNullOrEmpty().not()) {
                val token = task.result
                if (token.isNullOrEmpty()) {
                    e.a(Throwable("No token"))
                } else {
                    e.b(token)
                }
            } else {
                e.a(Throwable("No token"))
            }
        }

    }
}
