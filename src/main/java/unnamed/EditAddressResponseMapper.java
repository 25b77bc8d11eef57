/*
 * RxJava mapping step that stores the address list from an AddressResponse in the repository's
 * persistable store and then emits true. Kinds 0 and 1 run the same code; any other kind throws.
 */
package unnamed;

import zalrivex.client.api.models.response.AddressResponse;

import app.account.data.AddressRepository;

public final class EditAddressResponseMapper implements io.reactivex.functions.Function<Object, Object> {
    public final int kind;
    public final Object repository;

    @Override
    public final Object apply(Object value) {
        if (kind != 0) {
            if (kind == 1) {
                AddressResponse response = (AddressResponse) value;
                ((AddressRepository) repository).getPersistable().setAddresses(response.getData());
                return Boolean.TRUE;
            }
            throw null;
        }
        AddressResponse response = (AddressResponse) value;
        ((AddressRepository) repository).getPersistable().setAddresses(response.getData());
        return Boolean.TRUE;
    }

    public EditAddressResponseMapper(int kind, Object repository) {
        this.kind = kind;
        this.repository = repository;
    }
}
