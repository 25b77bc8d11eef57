/*
 * Fills the profile view model from a combined result: the name, the photo URL, the formatted
 * birthday, the height and weight with unit labels, and both lists.
 */
package app.profile.view

import app.zalrivex.client.R
import app.common.DateFormats
import app.model.CombinedUserData
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import app.rx.consumers.AppUtils
import zalrivex.client.screens.profile.view.ViewProfileViewModel
import io.reactivex.functions.Consumer

class ProfileLoadConsumer(
    private val viewModel: ViewProfileViewModel
) : Consumer<Any> {

    override fun accept(result: Any) {
        // The input must be a CombinedUserData, such as ProfileCombiner builds; anything else
        // fails the cast.
        val data = result as CombinedUserData
        val user = data.user
        val cars = data.cars
        val addresses = data.addresses

        viewModel.fullName.value = user.fullName

        // Фото профиля: URL с заголовком авторизации
        val headers = LazyHeaders.Builder()
            .addHeader("Authorization", "Bearer ${viewModel.userRepository.accessToken}")
            .build()
        // Glide loads the photo from the server's me/photo path, sending the current access token
        // as a Bearer header.
        viewModel.photo.value = GlideUrl("${AppUtils.serverUrl}me/photo", headers)

        user.birthday?.let { birthday ->
            val displayFormat = DateFormats.getLongDateFormat()
            val date = DateFormats.dateFormat.parse(birthday)
            // birthDate is set only when a birthday is present and parses to a non-null date.
            if (date != null) {
                viewModel.birthDate.value = displayFormat.format(date)
            }
        }

        // For example, a height of 180 gives "180 " followed by the localized centimetre label.
        viewModel.height.value = "${user.height} ${viewModel.context.getString(R.string.cm)}"
        viewModel.weight.value = "${user.weight} ${viewModel.context.getString(R.string.kg)}"
        viewModel.cars.value = cars
        viewModel.addresses.value = addresses
    }
}
