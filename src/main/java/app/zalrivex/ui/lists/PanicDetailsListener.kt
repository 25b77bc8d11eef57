/*
 * Opens PanicDetailsActivity when tapped, handing over the whole PanicData record under the key
 * "PanicDetails".
 */
package app.zalrivex.ui.lists

import android.content.Intent
import android.view.View
import zalrivex.client.api.models.common.PanicData
import zalrivex.client.screens.details.PanicDetailsActivity

class PanicDetailsListener(
    private val view: View,
    private val panicData: PanicData
): View.OnClickListener {
    override fun onClick(v: View?) {
        view.context.startActivity(
            Intent(view.context, PanicDetailsActivity::class.java).apply {
                // Added so startActivity also works from a context that is not an activity.
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this.putExtra("PanicDetails", panicData)
            },
            null
        )
    }
}
