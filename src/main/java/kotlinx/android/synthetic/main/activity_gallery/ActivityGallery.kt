/*
 * Activity lookups for the gallery pager and close icon; each read searches the content view
 * again.
 */
package kotlinx.android.synthetic.main.activity_gallery

import android.app.Activity
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import app.zalrivex.client.R

val Activity.pager: ViewPager2 get() = findViewById(R.id.pager)
val Activity.ivClose: ImageView get() = findViewById(R.id.ivClose)
