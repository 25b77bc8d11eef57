package unnamed;

import android.view.View;

import app.zalrivex.ui.lists.ImageAdapter;
import app.model.Image;

import java.util.Iterator;

/**
 * Click handler for an image cell. Kind 0 runs the adapter's save call and kind 1 removes this
 * cell's image. A read-only adapter ignores both, and any other kind throws a
 * NullPointerException.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final Object item;

    @Override
    public final void onClick(View view) {
        int i = kind;
        if (i != 0) {
            if (i == 1) {
                ImageAdapter adapter = ((ImageAdapter.ImageViewHolder) holder).getAdapter();
                if (!adapter.readOnly) {
                    Image image = (Image) item;
                    m0.b.a.n.v.g urlWithHeaders = image.link;
                    // The callback runs only when the image has a link and a callback is set.
                    // Removal happens either way.
                    if (urlWithHeaders != null) {
                        g0.w.b.l<String, g0.q> callback = adapter.onValueChanged;
                        if (callback != null) {
                            String url = urlWithHeaders.c();
                            // Reports the last path segment of the removed image's URL
                            g0.q unit = (g0.q) callback.invoke(g0.s.g.y(g0.b0.h.z(url, new String[]{"/"}, false, 0, 6)));
                        }
                    }
                    adapter.images.remove(image);
                    Iterator<Image> it = adapter.images.iterator();
                    Image placeholder = null;
                    while (it.hasNext()) {
                        Image next = it.next();
                        if (next.type == 0) {
                            placeholder = next;
                            break;
                        }
                    }
                    // Keeps one type-0 entry at the front while there is room. For example,
                    // removing one of five images leaves four and no type-0 entry, so one is
                    // inserted at index 0 and the list is back to five.
                    if (adapter.images.size() < 5 && placeholder == null) {
                        adapter.images.add(0, new Image(0, null, null, 6));
                    }
                    adapter.notifier.b();
                    return;
                }
                return;
            }
            throw null;
        }
        ImageAdapter adapter = ((ImageAdapter.ImageViewHolder) holder).getAdapter();
        if (!adapter.readOnly) {
            adapter.saveCall.c();
        }
    }

    public ItemClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.holder = obj;
        this.item = obj2;
    }
}
