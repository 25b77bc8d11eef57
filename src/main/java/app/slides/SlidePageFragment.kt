package app.slides

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.zalrivex.client.R
import m0.b.a.b
import m0.b.a.n.u.k_2
import m0.b.a.n.v.g
import m0.b.a.n.v.j

class SlidePageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_screen_slide_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is loaded and the image stays empty.
        arguments?.let {
            val photo = it.getString("photo")
            val token = it.getString("token")
            val itemId = it.getString("itemId")
            val what = it.getString("what")


            // A missing argument is concatenated as the text "null".
            val url = "https://api.service.example/" + "/" + what + "/" + itemId + "/photo/" + photo
            val headers = j.a()
            // The token is sent as a Bearer credential with the image request.
            headers.a("Authorization", "Bearer $token")
            val glideUrl = g(url, headers.b())
            b.c(this.context)
                .g(this)
                .j()
                .B(glideUrl)
                .o(60 * 1000)
                .f(k_2.a_4)
                .n(true)
                .A(this.view?.findViewById<ImageView>(R.id.ivPhotoUrl))
        }
    }
}
