/*
 * Checks that a city-search layout contains its seven required child views by looking each one up
 * by id in a fixed order. The lookup stops at the first absent view and throws
 * NullPointerException naming that view's resource. Otherwise the root, cast to LinearLayout, and
 * the found views go to a constructor that keeps none of them, so a returned instance only shows
 * that every lookup succeeded.
 */
package zalrivex.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.zalrivex.client.R;

public final class CitySearchBinding {
    /**
     * Assigns nothing, so the binding exposes no view references once bind returns.
     */
    public CitySearchBinding(final LinearLayout rootView, final AppCompatEditText searchEdit, final AppCompatImageView cancelImage, final ImageView locationImage, final LinearLayout pointOnMapLayout, final LinearLayout containerLayout, final RecyclerView searchResultList, final View lineBottom, final View lineTop) {
    }

    public static CitySearchBinding bind(final View view) {
        // Tracks the id being looked up so a missing view can be reported by name
        int id = R.id.etSearchCity;
        final AppCompatEditText searchEdit = view.findViewById(R.id.etSearchCity);
        if (searchEdit != null) {
            id = R.id.ivCancelCity;
            final AppCompatImageView cancelImage = view.findViewById(R.id.ivCancelCity);
            if (cancelImage != null) {
                id = R.id.ivLocationCity;
                final ImageView locationImage = view.findViewById(R.id.ivLocationCity);
                if (locationImage != null) {
                    id = R.id.llPointOnMapCity;
                    final LinearLayout pointOnMapLayout = view.findViewById(R.id.llPointOnMapCity);
                    if (pointOnMapLayout != null) {
                        // The root is cast only after the first four lookups succeed, so an absent
                        // earlier view is reported before a non-LinearLayout root could throw
                        // ClassCastException.
                        final LinearLayout rootView = (LinearLayout)view;
                        id = R.id.rvSearchResultCity;
                        final RecyclerView searchResultList = view.findViewById(R.id.rvSearchResultCity);
                        if (searchResultList != null) {
                            id = R.id.vLineBottomCity;
                            final View lineBottom = view.findViewById(R.id.vLineBottomCity);
                            if (lineBottom != null) {
                                id = R.id.vLineTopCity;
                                final View lineTop = view.findViewById(R.id.vLineTopCity);
                                if (lineTop != null) {
                                    // rootView fills both the rootView and containerLayout
                                    // parameters.
                                    return new CitySearchBinding(rootView, searchEdit, cancelImage, locationImage, pointOnMapLayout, rootView, searchResultList, lineBottom, lineTop);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if ivLocationCity is absent, id was last set to R.id.ivLocationCity, so the
        // message ends with that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
