package mobi.zennora.abc.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes the chosen security type to the add-network dialog.
 */
class AddNetworkSecurityListener implements AdapterView.OnItemSelectedListener {
    final AddNetworkDialog dialog;

    AddNetworkSecurityListener(AddNetworkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        dialog.setSecurityType(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
