package unnamed;

import zalrivex.client.api.models.response.CarResponse;

import app.account.data.CarRepository;

/**
 * Stores the response data in the repository storage and emits true. Kinds 0 and 1 behave the
 * same; any other kind throws a NullPointerException.
 */
public final class CarResponseMapper2 implements io.reactivex.functions.Function<Object, Object> {
    public final int kind;
    public final Object viewModel;

    @Override
    public final Object apply(Object obj) {
        int i = kind;
        if (i != 0) {
            if (i == 1) {
                CarResponse response = (CarResponse) obj;
                ((CarRepository) viewModel).getPersistable().setCars(response.getData());
                return Boolean.TRUE;
            }
            throw null;
        }
        CarResponse response = (CarResponse) obj;
        ((CarRepository) viewModel).getPersistable().setCars(response.getData());
        return Boolean.TRUE;
    }

    public CarResponseMapper2(int i, Object obj) {
        this.kind = i;
        this.viewModel = obj;
    }
}
