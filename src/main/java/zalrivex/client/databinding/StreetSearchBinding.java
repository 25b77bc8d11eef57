/*
 * Confirms that a street-search layout has its seven required child views by looking them up by id
 * in a fixed order. It throws NullPointerException with the resource name of the first view that
 * is absent. On success, the root, cast to LinearLayout, and the found views go to a constructor
 * that keeps none of them, so the returned object only marks a successful lookup.
 */
package zalrivex.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.zalrivex.client.R;

public final class StreetSearchBinding {
    /**
     * No fields are assigned, so nothing is reachable through the instance.
     */
    public StreetSearchBinding(final LinearLayout rootView, final AppCompatEditText searchEdit, final AppCompatImageView cancelImage, final ImageView locationImage, final LinearLayout pointOnMapLayout, final LinearLayout containerLayout, final RecyclerView searchResultList, final View lineBottom, final View lineTop) {
    }

    public static StreetSearchBinding bind(final View view) {
        // Tracks the id being looked up so a missing view can be reported by name
        int id = R.id.etSearchStreet;
        final AppCompatEditText searchEdit = view.findViewById(R.id.etSearchStreet);
        if (searchEdit != null) {
            id = R.id.ivCancelStreet;
            final AppCompatImageView cancelImage = view.findViewById(R.id.ivCancelStreet);
            if (cancelImage != null) {
                id = R.id.ivLocationStreet;
                final ImageView locationImage = view.findViewById(R.id.ivLocationStreet);
                if (locationImage != null) {
                    id = R.id.llPointOnMapStreet;
                    final LinearLayout pointOnMapLayout = view.findViewById(R.id.llPointOnMapStreet);
                    if (pointOnMapLayout != null) {
                        // If the root is not a LinearLayout, this throws ClassCastException, but
                        // only after the first four views were found.
                        final LinearLayout rootView = (LinearLayout)view;
                        id = R.id.rvSearchResultStreet;
                        final RecyclerView searchResultList = view.findViewById(R.id.rvSearchResultStreet);
                        if (searchResultList != null) {
                            id = R.id.vLineBottomStreet;
                            final View lineBottom = view.findViewById(R.id.vLineBottomStreet);
                            if (lineBottom != null) {
                                id = R.id.vLineTopStreet;
                                final View lineTop = view.findViewById(R.id.vLineTopStreet);
                                if (lineTop != null) {
                                    // The root is passed twice, once as rootView and once as
                                    // containerLayout.
                                    return new StreetSearchBinding(rootView, searchEdit, cancelImage, locationImage, pointOnMapLayout, rootView, searchResultList, lineBottom, lineTop);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id always holds the last id tried. For example, an absent rvSearchResultStreet leaves id
        // at R.id.rvSearchResultStreet, which the message then names.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
