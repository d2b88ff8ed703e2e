/*
 * Receives a geocoding result for a WifiDetailView, hides its progress bar and writes either the
 * formatted address or a loading-failed message into its address text; the error callback shows
 * the same failure message.
 */
package mobi.zennora.abc.map.view;

import mobi.zennora.abc.map.biz.AddressCallback;
import mobi.zennora.abc.map.model.AddressResult;
import mobi.zennora.deluxe.R;

class AddressCallbackAdapter implements AddressCallback {
    final WifiDetailView view;

    AddressCallbackAdapter(WifiDetailView detailView){
        this.view = detailView;
    }

    @Override
    public void onAddressResult(int bizCode, AddressResult address) {
        String addrString = address.getFormattedAddress();
        view.showLoading(false);

        // A result without a formatted address is also shown as a failure.
        if (addrString != null) {
            view.addressView.setText(addrString);
        } else {
            view.addressView.setText(view.getResources().getString(R.string.loading_failed));
        }

    }

    @Override
    public void onAddressError(String e) {
        view.addressView.setText(view.getResources().getString(R.string.loading_failed));
        view.showLoading(false);
    }
};
