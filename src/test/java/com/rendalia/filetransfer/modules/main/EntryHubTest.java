package com.rendalia.filetransfer.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.MatrixCursor;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.core.common.ProfileImage;
import com.rendalia.filetransfer.modules.adapter.FolderAdapter;
import com.rendalia.filetransfer.modules.adapter.ViewHolder;
import com.rendalia.filetransfer.modules.exchange.FileReceiveActivity;
import com.rendalia.filetransfer.modules.history.HistoryActivity;
import com.rendalia.filetransfer.modules.media.MusicFragment;
import com.rendalia.filetransfer.modules.sendself.SendSelfActivity;
import com.rendalia.filetransfer.utils.WifiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The hub fills the process-wide profile from its extras, and its four buttons open the four jobs. */
@RunWith(RobolectricTestRunner.class)
public class EntryHubTest {

    private static void collectButtons(View view, List<Button> out) {
        if (view instanceof Button) {
            out.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectButtons(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void hubSetsTheProfileAndOpensEachJob() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileTransferEntryActivity.class);
        intent.putExtra("param_user_name", "Alice");
        intent.putExtra("param_user_portrait_default", 0);
        FileTransferEntryActivity hub = Robolectric.buildActivity(FileTransferEntryActivity.class, intent).setup().get();

        assertEquals("Alice", ProfileImage.getInstance().name);
        assertEquals("Alice", WifiUtils.decodeSsid(ProfileImage.getInstance().summary));
        assertTrue(WifiUtils.isSwiftAp(ProfileImage.getInstance().summary));

        List<Button> buttons = new ArrayList<>();
        collectButtons(hub.getWindow().getDecorView(), buttons);
        assertEquals(4, buttons.size());
        Class<?>[] opened = {SendSelfActivity.class, FileReceiveActivity.class, FileTransferMainActivity.class,
                HistoryActivity.class};
        for (int i = 0; i < 4; i++) {
            buttons.get(i).performClick();
            assertEquals(opened[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theHubsClicksAreReportedWithTheAppsContext() throws Exception {
        FileTransferEntryActivity hub = Robolectric.buildActivity(FileTransferEntryActivity.class).setup().get();
        hub.onSendSelf(null); // the send-self button's onClick
        boolean reported = false;
        for (int i = 0; i < 100 && !reported; i++) {
            Thread.sleep(20); // the event goes out on the stat thread
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MtaStand-in")) {
                reported |= item.msg.startsWith("event FTSendWifiToFriendClicked");
            }
        }
        assertTrue(reported);
    }

    @Test
    public void fileTabOpensTheStorageThenAFolderInIt() {
        new File(Environment.getExternalStorageDirectory(), "Music").mkdirs();
        FileTransferMainActivity main = Robolectric.buildActivity(FileTransferMainActivity.class).setup().get();
        main.findViewById(FileTransferViewIds.tab_file).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) main.findViewById(FileTransferViewIds.file_list);
        LinearLayout path = (LinearLayout) main.findViewById(FileTransferViewIds.path_scroll_view);
        list.getChildAt(0).performClick(); // the storage's root
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).performClick(); // its first folder, "Music"
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(main.findViewById(FileTransferViewIds.file_path_view).isShown());
        assertEquals(3, path.getChildCount()); // the storage icon, then one item per opened folder
        assertTrue(path.getChildAt(0) == main.findViewById(FileTransferViewIds.firstView));
    }

    @Test
    public void musicFolderWithoutTitleIsNamedByItsPath() {
        // A plain host: the main screen would fix the file tab's storage root for later tests.
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MusicFragment music = new MusicFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, music).commit();
        main.getSupportFragmentManager().executePendingTransactions();
        MatrixCursor folders = new MatrixCursor(new String[] {"_id", "title", "_data", "count"});
        folders.addRow(new Object[] {7L, "", "/sdcard/Music/x", 3});
        FolderAdapter adapter = new FolderAdapter(music);
        adapter.swapCursor(folders);
        View row = adapter.getView(0, null, new FrameLayout(main));

        assertEquals("x", ((ViewHolder) row.getTag()).nameText.getText().toString());
        assertEquals(0, adapter.getSectionForPosition(0)); // the '@' section
    }
}
