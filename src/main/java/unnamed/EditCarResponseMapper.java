/*
 * RxJava mapping step that writes the car list from a CarResponse into the repository's
 * persistable store and emits true. Kinds 0 and 1 are identical; any other kind throws.
 */
package unnamed;

import zalrivex.client.api.models.response.CarResponse;

import app.account.data.CarRepository;

public final class EditCarResponseMapper implements io.reactivex.functions.Function<Object, Object> {
    public final int kind;
    public final Object repository;

    @Override
    public final Object apply(Object value) {
        if (kind != 0) {
            if (kind == 1) {
                CarResponse response = (CarResponse) value;
                ((CarRepository) repository).getPersistable().setCars(response.getData());
                return Boolean.TRUE;
            }
            throw null;
        }
        CarResponse response = (CarResponse) value;
        ((CarRepository) repository).getPersistable().setCars(response.getData());
        return Boolean.TRUE;
    }

    public EditCarResponseMapper(int kind, Object repository) {
        this.kind = kind;
        this.repository = repository;
    }
}
