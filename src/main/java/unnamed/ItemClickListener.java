/*
 * Edits the adapter's images list in place on click. An image cell of type 0 acts as the add-image
 * slot, and at most one is kept at index 0 whenever fewer than five entries remain.
 */
package unnamed;

import android.view.View;

import app.zalrivex.ui.lists.ImageAdapter;
import app.model.Image;

import java.util.Iterator;

/**
 * Click handler for an image cell. Kind 0 runs the adapter's onAddImage call and kind 1 removes this
 * cell's image. A read-only adapter ignores both, and any other kind throws a
 * NullPointerException.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final Object item;

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            if (kind == 1) {
                ImageAdapter adapter = ((ImageAdapter.ImageViewHolder) holder).getAdapter();
                if (!adapter.readOnly) {
                    Image image = (Image) item;
                    // Only images with a link trigger onImageRemoved, and only when that callback
                    // is set. An image without a URL is still removed from the list.
                    com.bumptech.glide.load.model.GlideUrl urlWithHeaders = image.getLink();
                    if (urlWithHeaders != null) {
                        kotlin.jvm.functions.Function1<String, kotlin.Unit> callback = adapter.onImageRemoved;
                        if (callback != null) {
                            // For example, a URL ending in /files/a1.jpg gives a1.jpg. A URL
                            // ending in a slash yields an empty string.
                            String url = urlWithHeaders.toStringUrl();
                            // Reports the last path segment of the removed image's URL
                            callback.invoke(kotlin.collections.CollectionsKt.last(kotlin.text.StringsKt.split(url, new String[]{"/"}, false, 0)));
                        }
                    }
                    // remove drops the first entry equal to this image.
                    adapter.images.remove(image);
                    Iterator<Image> it = adapter.images.iterator();
                    Image placeholder = null;
                    // The search looks for an existing type-0 slot so that a second add-image cell
                    // is never inserted.
                    while (it.hasNext()) {
                        Image next = it.next();
                        if (next.getType() == 0) {
                            placeholder = next;
                            break;
                        }
                    }
                    // Example: with five photos and no slot, removing one leaves four, so a slot
                    // is added at index 0 and the size is five again. With four photos plus a
                    // slot, removing a photo leaves four with the slot, and nothing is added.
                    if (adapter.images.size() < 5 && placeholder == null) {
                        adapter.images.add(0, new Image(0, null, null));
                    }
                    // A full refresh is used because the removal and the possible insert at 0 both
                    // shift positions.
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            throw null;
        }
        ImageAdapter adapter = ((ImageAdapter.ImageViewHolder) holder).getAdapter();
        if (!adapter.readOnly) {
            // In read-only mode the tap is ignored; otherwise onAddImage runs without arguments.
            adapter.onAddImage.invoke();
        }
    }

    public ItemClickListener(int kind, Object holder, Object item) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }
}
