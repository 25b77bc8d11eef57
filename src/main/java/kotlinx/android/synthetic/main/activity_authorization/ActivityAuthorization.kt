/*
 * Finds the authorization toolbar by id again on every read, with nothing cached.
 */
package kotlinx.android.synthetic.main.activity_authorization

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import app.zalrivex.client.R

val Activity.tbAuthorization: Toolbar get() = findViewById(R.id.tbAuthorization)
