package app.slides

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class DepthPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        val width = view.width
        val height = view.height

        view.apply {

            when {
                position < -1 -> { // [-Infinity,-1)
                    // This page is way off-screen to the left.
                    alpha = 0f
                }
                position <= 1 -> { // [-1,1]

                    // Modify the default slide transition to shrink the page as well
                    val scaleFactor = 0.85f.coerceAtLeast(1 - abs(position))
                    // At position 0.5 the scale is 0.85, so this margin is 7.5% of the height.
                    val vertMargin = height * (1 - scaleFactor) / 2
                    val horzMargin = width * (1 - scaleFactor) / 2
                    // Pages left of center shift by the margins' difference, right-side pages by
                    // their sum.
                    translationX = if (position < 0) {
                        horzMargin - vertMargin / 2
                    } else {
                        horzMargin + vertMargin / 2
                    }

                    // Scale the page down (between 0.85 and 1)
                    scaleX = scaleFactor
                    // The alpha below maps scale 0.85 to 0.5 and scale 1 to 1, linearly.
                    scaleY = scaleFactor

                    // Fade the page relative to its size.
                    alpha = (0.5f +
                            (((scaleFactor - 0.85f) / (1 - 0.85f)) *
                            (1 - 0.5f)))
                }
                else -> { // (1,+Infinity]
                    // This page is way off-screen to the right.
                    alpha = 0f
                }
            }
        }
    }
}
