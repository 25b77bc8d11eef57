package unnamed;

import zalrivex.client.api.models.response.CarResponse;

import app.account.data.CarRepository;

/**
 * Modes 0 and 1 behave the same: each stores the response data and then returns true.
 */
public final class CarResponseMapper implements io.reactivex.functions.Function<Object, Object> {
	
	@Override
	public Object apply(final Object data) {
		if (mode != 0) {
			// Any other mode still throws NullPointerException.
			if (mode != 1) {throw null;}
			
			final CarRepository owner = (CarRepository)this.owner;
			final CarResponse it = (CarResponse)data;
			owner.getPersistable().setCars(it.getData());
			// The result is always true. A failure can surface only as an exception.
			return true;
		}
		{
			
			final CarRepository owner = (CarRepository)this.owner;
			final CarResponse it = (CarResponse)data;
			owner.getPersistable().setCars(it.getData());
			return true;
		}
	}
	
	public CarResponseMapper(final int mode, final Object owner) {
		this.mode = mode;
		this.owner = owner;
	}
	
	public final int mode;
	public final Object owner;
}
