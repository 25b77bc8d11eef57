/*
 * Click handler for one address row that passes the row's Address to an adapter callback. Mode 1
 * calls onEdit, mode 0 calls onDelete, and any other mode throws NullPointerException.
 */
package unnamed;

import android.view.View;

import app.zalrivex.ui.lists.AddressAdapter;

import zalrivex.client.models.Address;

public final class AddressClickListener implements View.OnClickListener {
	
	@Override
	public void onClick(final View view) {
		if (mode != 0) {
			if (mode != 1) {throw null;}
			
			final Address selected = (Address)address;
			final AddressAdapter.AddressViewHolder holder = (AddressAdapter.AddressViewHolder)this.holder;
			
			// The adapter and its callback are read at click time, not captured when the listener
			// is made, so a callback replaced later is still the one used.
			holder.getAdapter().getOnEdit().invoke(selected);
			
			return;
		}
		{
			
			final Address selected = (Address)address;
			final AddressAdapter.AddressViewHolder holder = (AddressAdapter.AddressViewHolder)this.holder;
			
			holder.getAdapter().getOnDelete().invoke(selected);
		}
	}
	
	public AddressClickListener(final int mode, final Object holder, final Object address) {
		this.mode = mode;
		this.holder = holder;
		this.address = address;
	}
	
	public final int mode;
	public final Object holder;
	public final Object address;
}
