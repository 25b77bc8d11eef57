package unnamed;

import zalrivex.client.api.models.response.AddressResponse;

import app.account.data.AddressRepository;

/**
 * Modes 0 and 1 behave the same: each stores the response data and then returns true.
 */
public final class AddressResponseMapper implements io.reactivex.functions.Function<Object, Object> {
	
	@Override
	public Object apply(final Object data) {
		if (mode != 0) {
			// Any other mode still throws NullPointerException.
			if (mode != 1) {throw null;}
			
			final AddressRepository owner = (AddressRepository)this.owner;
			final AddressResponse it = (AddressResponse)data;
			owner.getPersistable().setAddresses(it.getData());
			// The result is always true. A failure can surface only as an exception.
			return true;
		}
		{
			
			final AddressRepository owner = (AddressRepository)this.owner;
			final AddressResponse it = (AddressResponse)data;
			owner.getPersistable().setAddresses(it.getData());
			return true;
		}
	}
	
	public AddressResponseMapper(final int mode, final Object owner) {
		this.mode = mode;
		this.owner = owner;
	}
	
	public final int mode;
	public final Object owner;
}
