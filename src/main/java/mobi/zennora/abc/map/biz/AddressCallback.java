package mobi.zennora.abc.map.biz;

import mobi.zennora.abc.map.model.AddressResult;

/**
 * onAddressResult carries the requestId given to geocode.
 */
public interface AddressCallback {

    void onAddressResult(int requestId, AddressResult addressResult);

    void onAddressError(String message);

}
