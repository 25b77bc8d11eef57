package app.push.token

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

object FcmTokenProvider : ObservableOnSubscribe<String> {

    override fun subscribe(emitter: ObservableEmitter<String>) {
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener(FcmTokenCompleteListener(emitter))
    }

    /**
     * Each completion leads to exactly one call on emitter: onNext with a non-empty token, or onError with a "No
     * token" Throwable when the task failed or gave a null or empty result.
     */
    class FcmTokenCompleteListener(private val emitter: ObservableEmitter<String>) : OnCompleteListener<String> {
        override fun onComplete(task: Task<String>) {
            // The result is only read once the task is known to have succeeded
            if (task.isSuccessful && task.result.isNullOrEmpty().not()) {
                val token = task.result
                if (token.isNullOrEmpty()) {
                    emitter.onError(Throwable("No token"))
                } else {
                    emitter.onNext(token)
                }
            } else {
                emitter.onError(Throwable("No token"))
            }
        }

    }
}
