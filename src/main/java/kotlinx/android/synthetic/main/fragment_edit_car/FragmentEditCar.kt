package kotlinx.android.synthetic.main.fragment_edit_car

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.zalrivex.client.R

// The views of fragment_edit_car that EditCarFragment reads, looked up in the fragment's view.

val Fragment.rvPhotos: RecyclerView get() = requireView().findViewById(R.id.rvPhotos)
