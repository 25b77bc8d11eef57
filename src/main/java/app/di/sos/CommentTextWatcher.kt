/*
 * Sends the trimmed comment text to the panic on each text change, together with the current
 * location, so one event or location request is made per keystroke.
 */
package app.di.sos

import app.di.AppState
import app.common.EmptyTextWatcher
import zalrivex.client.panic.events.PanicDetailsEvent
import zalrivex.client.screens.sos.SosFragment

class CommentTextWatcher(
        val fragment: SosFragment) : EmptyTextWatcher() {

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        val presenter = fragment.presenterOrThrow
        // Leading and trailing whitespace is dropped, so "  hi " is sent as "hi"; a null
        // charSequence becomes the string "null".
        val changedComment = charSequence.toString().trim().toString()
        val location = AppState.location
        // With a known location, the PanicDetailsEvent is posted at once with its latitude and
        // longitude.
        if (location != null) {
            AppState.postEvent(PanicDetailsEvent(
                    comment = changedComment,
                    lat = location.position.latitude,
                    long = location.position.longitude))
        } else {
            // No known location yet: request one and send the comment once it arrives
            presenter.mapKitLocationManager.requestSingleUpdate(LocationDetailsListener(changedComment))
        }
    }
}
