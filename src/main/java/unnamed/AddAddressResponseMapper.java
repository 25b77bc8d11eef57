/*
 * Rx map step that writes the addresses from an AddressResponse into the repository's persistable
 * store and then emits true. Modes 0 and 1 run identical code, and any other mode throws
 * NullPointerException. Casts fail with ClassCastException if repository is not an
 * AddressRepository or the item is not an AddressResponse.
 */
package unnamed;

import zalrivex.client.api.models.response.AddressResponse;

import app.account.data.AddressRepository;

public final class AddAddressResponseMapper implements io.reactivex.functions.Function<Object, Object> {
	
	@Override
	public Object apply(final Object data) {
		if (mode != 0) {
			if (mode != 1) {throw null;}
			
			final AddressRepository repository = (AddressRepository)this.repository;
			final AddressResponse it = (AddressResponse)data;
			repository.getPersistable().setAddresses(it.getData());
			// True is emitted only after setAddresses returns; if storing throws, the error goes
			// downstream instead of a value.
			return true;
		}
		{
			
			final AddressRepository repository = (AddressRepository)this.repository;
			final AddressResponse it = (AddressResponse)data;
			repository.getPersistable().setAddresses(it.getData());
			return true;
		}
	}
	
	public AddAddressResponseMapper(final int mode, final Object repository) {
		this.mode = mode;
		this.repository = repository;
	}
	
	public final int mode;
	public final Object repository;
}
