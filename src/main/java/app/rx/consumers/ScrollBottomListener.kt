/*
 * Calls onBottomReached or onNotAtBottom on every scroll change, depending on whether the first
 * child's bottom edge is visible.
 */
package app.rx.consumers

import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView

class ScrollBottomListener(
    private val scrollView: NestedScrollView,
    private val onBottomReached: () -> Unit,
    private val onNotAtBottom: () -> Unit
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        val view = scrollView.getChildAt(0)
        // Child bottom 1500, view height 800, scrollY 700 gives 1500 <= 1500, so the bottom counts
        // as reached.
        if (view.bottom <= scrollView.height + scrollView.scrollY) {
            onBottomReached()
        } else {
            onNotAtBottom()
        }
    }
}
