/*
 * Shows one remote photo. newInstance packs photo, token, itemId and what into the arguments
 * Bundle, and onCreateView inflates the page layout. onViewCreated reads those arguments back,
 * builds a server URL and loads it with Glide into ivPhotoUrl, sending the token as a Bearer
 * Authorization header.
 */
package app.slides

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.zalrivex.client.R
import app.rx.consumers.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

class SlidePageFragment : Fragment() {

    companion object {
        /**
         * These keys must match the ones read in onViewCreated; any of the three nullable values
         * may be stored as null.
         */
        fun newInstance(url: String, token: String?, itemId: String?, what: String?) = SlidePageFragment().apply {
            arguments = Bundle().apply {
                putString("photo", url)
                putString("token", token)
                putString("itemId", itemId)
                putString("what", what)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_screen_slide_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments Bundle, nothing is loaded and the image view stays as inflated.
        arguments?.let {
            val photo = it.getString("photo")
            val token = it.getString("token")
            val itemId = it.getString("itemId")
            val what = it.getString("what")


            // Parts are joined as serverUrl + what + "/" + itemId + "/photo/" + photo. For
            // example, what cars, itemId 7 and photo a.jpg give serverUrl followed by
            // cars/7/photo/a.jpg, and no slash is inserted after serverUrl.
            val url = AppUtils.serverUrl + what + "/" + itemId + "/photo/" + photo
            val headers = LazyHeaders.Builder()
            headers.addHeader("Authorization", "Bearer $token")
            val glideUrl = GlideUrl(url, headers.build())
            // Caching is off both in memory and on disk, so each view creation downloads the photo
            // again, waiting up to 60 seconds.
            Glide.get(requireContext()).requestManagerRetriever
                .get(this)
                .asDrawable()
                .load(glideUrl)
                .timeout(60 * 1000)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(this.view?.findViewById<ImageView>(R.id.ivPhotoUrl)!!)
        }
    }
}
