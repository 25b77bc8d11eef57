/*
 * Shows a swipeable full-screen gallery of photo URLs passed in the launching intent, together
 * with token, itemId and what values. With no photos it finishes at once. Otherwise a ViewPager2
 * gets one SlidePageFragment per URL, a depth page transformer and a close button. Back steps
 * through earlier pages before leaving.
 */
package zalrivex.client.screens.gallery

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.slides.DepthPageTransformer
import app.slides.SlidePageFragment
import app.zalrivex.client.R
import kotlinx.android.synthetic.main.activity_gallery.*

class GalleryActivity : FragmentActivity() {
    private var photos: ArrayList<String>? = null
    private var token: String? = null
    private var itemId: String? = null

    var what: String? = null

    override fun onBackPressed() {
        // On page 0 back closes the activity; on page 3 it moves to page 2.
        if (pager.currentItem == 0) {
            super.onBackPressed()
        } else {
            pager.setCurrentItem(pager.currentItem - 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)
        photos = intent?.getStringArrayListExtra("photos")
        token = intent?.getStringExtra("token")
        itemId = intent?.getStringExtra("itemId")
        what = intent?.getStringExtra("what")

        // A missing or empty list ends the activity before any adapter exists, so the adapter's
        // photos!! never sees null.
        if (photos.isNullOrEmpty()) {
            finish()
        } else {
            val adapter = PhotoPagerAdapter(this)
            pager.adapter = adapter
            pager.setPageTransformer(DepthPageTransformer())
            ivClose.setOnClickListener {
                finish()
            }
        }
    }

    private inner class PhotoPagerAdapter(fa: FragmentActivity) :
        FragmentStateAdapter(fa) {
        /**
         * Page count equals the URL count, read live from the activity's field.
         */
        override fun getItemCount(): Int = photos!!.size
        override fun createFragment(position: Int): Fragment {
            // Every page gets the same token, itemId and what values; only the url differs.
            return SlidePageFragment.newInstance(
                url = photos!![position],
                token = token,
                itemId = itemId,
                what = what
            )
        }
    }
}
