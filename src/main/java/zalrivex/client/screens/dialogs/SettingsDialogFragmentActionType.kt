/*
 * Enumerates two dialog actions, and @Keep stops code shrinking from stripping or renaming the
 * constants.
 */
package zalrivex.client.screens.dialogs

import androidx.annotation.Keep

@Keep
enum class SettingsDialogFragmentActionType {
    REQUEST_PERMISSION,
    OPEN_SETTINGS
}
