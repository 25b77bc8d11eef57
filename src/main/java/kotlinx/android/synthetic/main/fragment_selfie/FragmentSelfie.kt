/*
 * Fragment lookups for fragment_selfie views, each searching requireView() again on every read.
 */
package kotlinx.android.synthetic.main.fragment_selfie

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.zalrivex.client.R

val Fragment.btnNext: Button get() = requireView().findViewById(R.id.btnNext)
val Fragment.btnSubmit: Button get() = requireView().findViewById(R.id.btnSubmit)
/**
 * Typed as TextView, not Button, so the view behind this id only needs to be a TextView.
 */
val Fragment.btnTakeSelfie: TextView get() = requireView().findViewById(R.id.btnTakeSelfie)
val Fragment.ivSelfie: ImageView get() = requireView().findViewById(R.id.ivSelfie)
val Fragment.ivLoader: ImageView get() = requireView().findViewById(R.id.ivLoader)
/**
 * Typed as plain View, so only View members are available without a cast.
 */
val Fragment.clPlaceHolder: View get() = requireView().findViewById(R.id.clPlaceHolder)
