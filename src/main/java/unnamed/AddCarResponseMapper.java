/*
 * Rx map step that saves the cars from a CarResponse into the repository's persistable store and
 * emits true. Modes 0 and 1 behave the same, and other modes throw NullPointerException. A
 * repository or item of the wrong type fails with ClassCastException.
 */
package unnamed;

import zalrivex.client.api.models.response.CarResponse;

import app.account.data.CarRepository;

public final class AddCarResponseMapper implements io.reactivex.functions.Function<Object, Object> {
	
	@Override
	public Object apply(final Object data) {
		if (mode != 0) {
			if (mode != 1) {throw null;}
			
			final CarRepository repository = (CarRepository)this.repository;
			final CarResponse it = (CarResponse)data;
			repository.getPersistable().setCars(it.getData());
			return true;
		}
		{
			
			final CarRepository repository = (CarRepository)this.repository;
			final CarResponse it = (CarResponse)data;
			repository.getPersistable().setCars(it.getData());
			return true;
		}
	}
	
	public AddCarResponseMapper(final int mode, final Object repository) {
		this.mode = mode;
		this.repository = repository;
	}
	
	public final int mode;
	public final Object repository;
}
