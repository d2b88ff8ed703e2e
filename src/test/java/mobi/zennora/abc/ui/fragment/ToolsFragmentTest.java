package mobi.zennora.abc.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;

import mobi.zennora.abc.ui.activity.SmartWifiActivity;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.jsonbean.ToolboxConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolsFragmentTest {

    private GridView startGrid(FragmentActivity activity) {
        ToolsFragment fragment = new ToolsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        return (GridView) fragment.getView().findViewById(R.id.toolbox_gridview);
    }

    @Test
    public void gridShowsTheEnabledCardsOfTheToolboxConfigInOrder() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GridView grid = startGrid(activity);
        // assets/toolbox_config.json: fileTransfer, smartWifi, hotspot
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("fileTransfer", ((ToolboxConfigBean.Items) grid.getAdapter().getItem(0)).getFunctionCard().getName());
        assertEquals("hotspot", ((ToolboxConfigBean.Items) grid.getAdapter().getItem(2)).getFunctionCard().getName());
    }

    @Test
    public void smartWifiCardOpensSmartWifi() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GridView grid = startGrid(activity);
        grid.performItemClick(null, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SmartWifiActivity.class.getName(), next.getComponent().getClassName());
    }
}
