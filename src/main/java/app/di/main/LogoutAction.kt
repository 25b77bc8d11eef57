/*
 * Logs the user out when invoked: stops the panic service, asks Firebase to delete the messaging
 * token, clears stored user data and sets the view model's event subject to null.
 */
package app.di.main

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessaging
import zalrivex.client.panic.services.PanicService
import zalrivex.client.screens.main.MainActivity

class LogoutAction(
    private val activity: MainActivity
) : () -> Unit {

    override fun invoke() {
        // 1. Остановка сервиса
        activity.stopService(Intent(activity, PanicService::class.java))

        // 2. Получение модели
        val model = activity.viewModel

        // 3. Удаление FCM токена
        val task = FirebaseMessaging.getInstance().deleteToken()
        // The token deletion runs asynchronously, so the local cleanup below does not wait for it.
        task.addOnSuccessListener(NoopSuccessListener)

        // 4. Очистка сохранённых данных и сброс состояния
        model.userRepository.persistable.clearUserData()
        model.eventSubject.value = null
    }
}
