/*
 * Shows the device's music as a selectable list in four tabs (all songs, artists, albums,
 * folders), each filled by a CursorLoader over the MediaStore; artist, album and folder rows open
 * a one-level child list of tracks. currentAdapter follows the adapter the ListView shows,
 * tabAdapter keeps the tab's adapter so the back key can return from a child list, and listLevel
 * records which of the two is showing. Row taps toggle selection in the adapters, while the
 * transportables list and map record chosen Transport objects and pass some on through addTransfer
 * and removeTransfer. Scrolling drives a floating section header and a letter side bar that fades
 * out after idle time, and a media scan starts in the background when the fragment is set up.
 */
package com.rendalia.filetransfer.modules.media;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore.Audio.Albums;
import android.provider.MediaStore.Audio.Artists;
import android.provider.MediaStore.Audio.Media;
import android.provider.MediaStore.Files;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rendalia.filetransfer.AppResources;
import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.ResourceIds;
import com.rendalia.filetransfer.base.TransferFragment;
import com.rendalia.filetransfer.model.TransferItem;
import com.rendalia.filetransfer.modules.adapter.AlbumAdapter;
import com.rendalia.filetransfer.modules.adapter.ArtistAdapter;
import com.rendalia.filetransfer.modules.adapter.FileAdapter;
import com.rendalia.filetransfer.modules.adapter.FolderAdapter;
import com.rendalia.filetransfer.modules.adapter.MediaAdapter;
import com.rendalia.filetransfer.modules.adapter.MediaCursorAdapter;
import com.rendalia.filetransfer.modules.adapter.SongAdapter;
import com.rendalia.filetransfer.modules.adapter.ParentedCursorAdapter;
import com.rendalia.filetransfer.modules.app.SortOption;
import com.rendalia.filetransfer.modules.app.SortOptionListener;
import com.rendalia.filetransfer.modules.app.SortSelectView;
import com.rendalia.filetransfer.modules.media.model.AlbumObject;
import com.rendalia.filetransfer.modules.media.model.ArtistObject;
import com.rendalia.filetransfer.modules.media.model.FolderObject;
import com.rendalia.filetransfer.modules.media.transport.AlbumTransport;
import com.rendalia.filetransfer.modules.media.transport.ArtistTransport;
import com.rendalia.filetransfer.modules.media.transport.FolderTransport;
import com.rendalia.filetransfer.modules.media.transport.MediaTransport;
import com.rendalia.filetransfer.modules.media.transport.Transport;
import com.rendalia.filetransfer.utils.Logger;
import com.rendalia.filetransfer.widget.OnLetterSelectedListener;
import com.rendalia.filetransfer.widget.SideBar;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MusicFragment extends TransferFragment implements LoaderManager.LoaderCallbacks,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener, SortOptionListener, OnLetterSelectedListener {
    private final String TAG = getClass().getSimpleName();

    /**
     * Loader ids double as tab ids: the four sort options carry the first four as their ids, and
     * category and loaderId hold them too; NO_LOADER marks that no child loader is running.
     */
    private final int NO_LOADER = -1;
    private final int LOADER_ALL_SONGS = 0;
    private final int LOADER_ARTISTS = 1;
    private final int LOADER_ALBUMS = 2;
    private final int LOADER_FOLDERS = 3;
    /**
     * Artist and album drill-downs both use LOADER_ARTIST_TRACKS; the upperLoaderId entry in the
     * args bundle tells onCreateLoader which filter to apply.
     */
    private final int LOADER_ARTIST_TRACKS = 4;
    private final int LOADER_FOLDER_CHILDREN = 5;

    private SongAdapter allSongsAdapter;
    private ArtistAdapter artistsAdapter;
    private AlbumAdapter albumsAdapter;
    private FolderAdapter foldersAdapter;

    /**
     * Created anew on each drill-down in onItemClick, with the tab adapter and tapped row as
     * parent; they stay null until the first drill-down, which is why the loader callbacks check
     * them.
     */
    private MediaAdapter artistChildAdapter;
    private FileAdapter folderChildAdapter;
    /**
     * currentAdapter is what taps, scrolling and letter jumps act on; tabAdapter is the selected
     * tab's top-level adapter and survives a drill-down so the back key can restore it.
     */
    MediaCursorAdapter currentAdapter;
    private MediaCursorAdapter tabAdapter;

    private ListView listView;
    /**
     * -1 never equals a real row index, so resetting it forces onScroll to refresh the floating
     * header on its next call.
     */
    private int lastFirstVisible = -1;
    private View floatSectionLayout;
    private TextView floatSectionText;
    /**
     * loaderId switches to the child loader id inside a child list, while category keeps the tab's
     * id; back navigation copies category back into loaderId.
     */
    private int loaderId;
    private ParentedCursorAdapter currentChild;
    private int category;
    /**
     * Id of the running child loader, set back to NO_LOADER when the child list is closed or the
     * tab changes.
     */
    private int childLoaderId;
    boolean allChecked;
    SideBar sideBar;
    private SortSelectView sortSelectView;
    private View imageClassify;
    private View layoutCheckAll;
    private ImageView imageCheckAll;
    /**
     * 0 while a tab list shows, 1 inside a child list; drill-down only starts from level 0, so no
     * deeper level is opened.
     */
    private int listLevel;
    /**
     * Created with the no-argument Handler constructor, so it delivers message 16 on the looper of
     * the thread that builds the fragment.
     */
    private Handler hideHandler = new HideSideBarHandler(this);

    /**
     * The list keeps insertion order for iteration and the map gives lookup by getUniqueKey;
     * addTransportable and removeTransportable change both together, and clearTransportables
     * relies on the list's snapshot iteration.
     */
    private List<Transport> transportables = new CopyOnWriteArrayList<>();
    private Map<String, Transport> transportableMap = new ConcurrentHashMap<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug(TAG + " onCreateView " + hashCode());
        // Only looks up views here; listeners and adapters are attached in onActivityCreated.
        ViewGroup rootView = (ViewGroup) inflater.inflate(FileTransferLayoutIds.ft_fragment_music, container, false);
        imageClassify = rootView.findViewById(FileTransferViewIds.image_classify);
        floatSectionLayout = rootView.findViewById(FileTransferViewIds.layout_float_section);
        floatSectionText = (TextView) rootView.findViewById(FileTransferViewIds.text_float_section);
        layoutCheckAll = rootView.findViewById(FileTransferViewIds.layout_checkall);
        imageCheckAll = (ImageView) rootView.findViewById(FileTransferViewIds.image_checkall);
        listView = (ListView) rootView.findViewById(FileTransferViewIds.listview);
        sideBar = (SideBar) rootView.findViewById(FileTransferViewIds.sidebar);

        // The sort popup is inflated separately and added on top of the root view; each
        // SortOption's last argument is the loader id that comes back to onSortSelected.
        sortSelectView = (SortSelectView) inflater.inflate(FileTransferLayoutIds.ft_sort_select_layout, container, false);
        sortSelectView.addItem(new SortOption(getActivity()
                .getString(ResourceIds.ft_music_type_all), AppResources.ft_music_type_all_p,
                AppResources.ft_music_type_all_n, LOADER_ALL_SONGS));
        sortSelectView.addItem(new SortOption(getActivity()
                .getString(ResourceIds.ft_music_type_artist), AppResources.ft_music_type_artist_p,
                AppResources.ft_music_type_artist_n, LOADER_ARTISTS));
        sortSelectView.addItem(new SortOption(getActivity()
                .getString(ResourceIds.ft_music_type_album), AppResources.ft_music_type_album_p,
                AppResources.ft_music_type_album_n, LOADER_ALBUMS));
        sortSelectView.addItem(new SortOption(getActivity()
                .getString(ResourceIds.ft_music_type_folder), AppResources.ft_music_type_folder_p,
                AppResources.ft_music_type_folder_n, LOADER_FOLDERS));
        sortSelectView.setOnItemClickListener(this);
        rootView.addView(sortSelectView);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are bound before the adapters exist; taps can only arrive once the list has an
        // adapter set below.
        bindListeners();
        // 初始化各tab下面的adapter，用于ListView显示（是CursorAdapter），
        // 其数据是getContentResolver().query()返回的Cursor
        allSongsAdapter = new SongAdapter(this);
        albumsAdapter = new AlbumAdapter(this);
        artistsAdapter = new ArtistAdapter(this);
        foldersAdapter = new FolderAdapter(this);

        // Opens on the all-songs tab: category, both adapter references and loaderId all start at
        // LOADER_ALL_SONGS before the loader starts, so its first result goes to the adapter
        // already on screen.
        category = LOADER_ALL_SONGS;
        currentAdapter = allSongsAdapter;
        tabAdapter = allSongsAdapter;
        listView.setAdapter(allSongsAdapter);
        loaderId = LOADER_ALL_SONGS;
        getLoaderManager().initLoader(loaderId, null, this);

        // The scan runs on its own plain thread, started each time onActivityCreated runs.
        startMediaScan();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before onCreateView, while sortSelectView is still
        // null.
        if (!isVisibleToUser && sortSelectView != null) {
            sortSelectView.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.debug(TAG + " onDestroyView " + hashCode());
        // All four tab loaders are destroyed whether started or not, the child loader only when
        // one is recorded; nulling currentAdapter makes onScroll and onLetterSelected do nothing
        // until it is set again.
        getLoaderManager().destroyLoader(LOADER_ALL_SONGS);
        getLoaderManager().destroyLoader(LOADER_ALBUMS);
        getLoaderManager().destroyLoader(LOADER_ARTISTS);
        getLoaderManager().destroyLoader(LOADER_FOLDERS);
        if (childLoaderId != NO_LOADER) {
            getLoaderManager().destroyLoader(childLoaderId);
        }

        currentAdapter = null;
        currentChild = null;
    }

    private void startMediaScan() {
        // The task gets the application context, not the activity, for its MediaQuery calls.
        final Context app = getActivity().getApplicationContext();
        new Thread(new MediaScanTask(this,app)).start();
    }

    private void bindListeners() {
        // 排序按钮
        imageClassify.setOnClickListener(new SortClickListener(this));
        layoutCheckAll.setOnClickListener(new CheckAllClickListener(this));
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        sideBar.setOnItemClickListener(this);
    }

    void onSortButtonClick(View sortButton) {
        sortSelectView.show();
    }

    /**
     * Returns true when back is consumed, first by closing the sort popup, otherwise by leaving a
     * child list; at level 0 with the popup closed it returns false so the caller handles back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.debug(TAG + " onKeyDown " + currentChild);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (sortSelectView.getVisibility() == View.VISIBLE) {
                sortSelectView.hide();
                return true;
            } else if (listLevel == 1) {
                listLevel--;
                lastFirstVisible = -1;
                loaderId = category;
                currentAdapter = tabAdapter;
                listView.setAdapter(tabAdapter);
                // Runs before the child adapter is released, since it reads the child's selection
                // state and parent row.
                addChildItems(currentChild);
                // When every child row was selected, the parent row in the tab list is marked
                // selected too.
                if (currentChild.isAllSelected()) {
                    currentAdapter.setSelected(currentChild.getParentPosition(), true, true);
                    currentAdapter.notifyDataSetChanged();
                }
                setAllChecked(currentAdapter.isAllSelected());
                // Scrolls the parent row back into view 25 dp below the list top; at density 2.0
                // that is 50 px.
                int pixels = MediaUtils.dpToPx(getActivity(), 25);
                listView.setSelectionFromTop(currentChild.getParentPosition(), pixels);

                // Destroying the child loader and swapping in a null cursor drop the child's data;
                // NO_LOADER then keeps onDestroyView from destroying it again.
                getLoaderManager().destroyLoader(childLoaderId);
                currentChild.swapCursor(null);
                childLoaderId = NO_LOADER;
                currentChild = null;
                return true;
            }
        }
        return false;
    }

    /**
     * Three cases in order: a selected row is deselected; an unselected artist, album or folder
     * row at level 0 opens its child list; anything else toggles selection. A tap on an already
     * selected tab row therefore deselects it instead of opening it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position0, long id) {
        int position = position0 + 0;
        Logger.debug(TAG + " onItemClick position:" + position + " mListLevel:" + listLevel
                + " " + currentAdapter + " " + category);
        if (currentAdapter.isSelected(position)) {
            // 点击一个已经选中的条目，认为是取消选择
            currentAdapter.setSelected(position, false, true);
            currentAdapter.notifyDataSetChanged();
            setAllChecked(false);
        } else if (listLevel == 0 && (category == LOADER_ARTISTS
                || category == LOADER_ALBUMS || category == LOADER_FOLDERS)) {
            // The row's _ID is read from the tab cursor returned by getItem for the tapped
            // position.
            Cursor cursor = (Cursor) currentAdapter.getItem(position);
            Bundle args = new Bundle();
            // Album rows reuse the artist path, with the same MediaAdapter type and
            // LOADER_ARTIST_TRACKS, told apart only by upperLoaderId and the id key put in args.
            if (category == LOADER_ARTISTS) {
                long artistId = cursor.getLong(cursor.getColumnIndex(Media._ID));
                Logger.debug(TAG + " onItemClick artistId:" + artistId);
                artistChildAdapter = new MediaAdapter(tabAdapter, position);
                currentChild = artistChildAdapter;
                childLoaderId = LOADER_ARTIST_TRACKS;
                args.putInt("upperLoaderId", LOADER_ARTISTS);
                args.putLong("artistId", artistId);
            } else if (category == LOADER_ALBUMS) {
                long albumId = cursor.getLong(cursor.getColumnIndex(Media._ID));
                artistChildAdapter = new MediaAdapter(tabAdapter, position);
                currentChild = artistChildAdapter;
                childLoaderId = LOADER_ARTIST_TRACKS;
                args.putInt("upperLoaderId", LOADER_ALBUMS);
                args.putLong("albumId", albumId);
            } else if (category == LOADER_FOLDERS) {
                // Folder rows use a FileAdapter and the folder-children loader, keyed by the
                // folder's id as parentId.
                long parentId = cursor.getLong(cursor.getColumnIndex(Media._ID));
                folderChildAdapter = new FileAdapter(tabAdapter, position);
                currentChild = folderChildAdapter;
                childLoaderId = LOADER_FOLDER_CHILDREN;
                args.putLong("parentId", parentId);
            }
            listLevel++;
            lastFirstVisible = -1;
            currentAdapter = currentChild;
            loaderId = childLoaderId;
            listView.setAdapter(currentAdapter);
            // restartLoader rather than initLoader, so a later drill-down into another row reloads
            // with the new args instead of reusing the earlier cursor.
            getLoaderManager().restartLoader(childLoaderId, args, this);
        } else {
            currentAdapter.setSelected(position, !currentAdapter.isSelected(position), true);
            currentAdapter.notifyDataSetChanged();
            setAllChecked(currentAdapter.isAllSelected());
        }
    }

    /**
     * Switching tabs drops all selection state (tab and child adapter selection, the check-all box
     * and every tracked Transport) and always returns to level 0.
     */
    @Override
    public void onSortSelected(int id) {
        tabAdapter.clearSelection();
        if (currentChild != null) {
            currentChild.clearSelection();
        }
        setAllChecked(false);
        lastFirstVisible = -1;
        switch (id) {
            case LOADER_ALL_SONGS:
                tabAdapter = allSongsAdapter;
                listView.setAdapter(allSongsAdapter);
                loaderId = LOADER_ALL_SONGS;
                getLoaderManager().restartLoader(loaderId, null, this);
                break;
            case LOADER_ARTISTS:
                tabAdapter = artistsAdapter;
                listView.setAdapter(artistsAdapter);
                loaderId = LOADER_ARTISTS;
                getLoaderManager().restartLoader(loaderId, null, this);
                break;
            case LOADER_ALBUMS:
                tabAdapter = albumsAdapter;
                listView.setAdapter(albumsAdapter);
                loaderId = LOADER_ALBUMS;
                getLoaderManager().restartLoader(loaderId, null, this);
                break;
            case LOADER_FOLDERS:
                tabAdapter = foldersAdapter;
                listView.setAdapter(foldersAdapter);
                loaderId = LOADER_FOLDERS;
                getLoaderManager().restartLoader(loaderId, null, this);
                break;
        }
        category = loaderId;
        currentAdapter = tabAdapter;
        // Checked before listLevel is reset, so an open child loader is destroyed when a tab
        // change leaves the child list.
        if (listLevel == 1) {
            getLoaderManager().destroyLoader(childLoaderId);
        }
        listLevel = 0;
        childLoaderId = NO_LOADER;
        clearTransportables();
    }

    /**
     * Builds the query for each loader id and returns null for any other id; each query sorts
     * case-insensitively through lower() on the shown name.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader loader = null;
        if (id == LOADER_ALL_SONGS) {
            Uri uri = Media.EXTERNAL_CONTENT_URI;
            String[] projection = new String[]{Media._ID, Media.ARTIST, Media.ARTIST_ID,
                    Media.ALBUM, Media.ALBUM_ID, Media.DATA, Media.SIZE, Media.TITLE,
                    Media.DISPLAY_NAME, Media.TITLE_KEY};
            // Only rows flagged IS_MUSIC are listed.
            loader = new CursorLoader(getActivity(), uri, projection, Media.IS_MUSIC + "=1",
                    null, "lower(" + Media.TITLE + ")");
        } else if (id == LOADER_ARTISTS) {
            Uri uri = Artists.EXTERNAL_CONTENT_URI;
            String[] projection = new String[]{Artists._ID, Artists.ARTIST, Artists.NUMBER_OF_ALBUMS,
                    Artists.NUMBER_OF_TRACKS};
            loader = new CursorLoader(getActivity(), uri, projection, null,
                    null, "lower(" + Artists.ARTIST + ")");
        } else if (id == LOADER_ALBUMS) {
            Uri uri = Albums.EXTERNAL_CONTENT_URI;
            String[] projection = new String[]{Albums._ID, Albums.ALBUM, Albums.NUMBER_OF_SONGS,
                    Albums.ALBUM_ART};
            loader = new CursorLoader(getActivity(), uri, projection, null,
                    null, "lower(" + Albums.ALBUM + ")");
        } else if (id == LOADER_FOLDERS) {
            // The projection text carries a FROM clause and the start of a subquery, and the
            // selection closes it, so together they read as a join of files A with per-parent
            // counts of audio rows B, keeping rows whose id is such a parent and whose title is
            // not empty.
            String[] projection = new String[]{"A." + Files.FileColumns._ID + ","
                    + "A." + Files.FileColumns.TITLE + "," + "A." + Files.FileColumns.DATA
                    + "," + "B.number " + "from files as A,(select parent," + "count(" + Files.FileColumns._ID
                    + ") as number"};
            loader = new CursorLoader(getActivity(), Files.getContentUri("external"), projection,
                    Files.FileColumns.MEDIA_TYPE + "=" + Files.FileColumns.MEDIA_TYPE_AUDIO
                            + ") group by  parent ) as B where (A._id=B.parent and A.title !=''",
                    null, "lower(" + Files.FileColumns.TITLE + ")");
        } else if (id == LOADER_ARTIST_TRACKS) {
            // upperLoaderId picks the filter, ARTIST_ID for artists and ALBUM_ID for albums; any
            // other value, including 0 when the key is absent, leaves condition null and loads
            // every track.
            int upper = args.getInt("upperLoaderId");
            Uri uri = Media.EXTERNAL_CONTENT_URI;
            String[] projection = new String[]{Media._ID, Media.ARTIST, Media.ARTIST_ID,
                    Media.ALBUM, Media.ALBUM_ID, Media.DATA, Media.SIZE, Media.TITLE,
                    Media.DISPLAY_NAME};
            String condition = null;
            String[] selectArgs = null;
            if (upper == LOADER_ARTISTS) {
                condition = Media.ARTIST_ID + "=?";
                selectArgs = new String[]{"" + args.getLong("artistId")};
            } else if (upper == LOADER_ALBUMS) {
                condition = Media.ALBUM_ID + "=?";
                selectArgs = new String[]{"" + args.getLong("albumId")};
            }
            loader = new CursorLoader(getActivity(), uri, projection, condition,
                    selectArgs, "lower(" + Media.TITLE + ")");
        } else if (id == LOADER_FOLDER_CHILDREN) {
            String[] projection = new String[]{Files.FileColumns._ID, Files.FileColumns.TITLE,
                    Files.FileColumns.DATA, Files.FileColumns.PARENT, Files.FileColumns.SIZE};
            // Lists audio rows whose PARENT equals the tapped folder's id, with both values passed
            // as bound arguments.
            loader = new CursorLoader(getActivity(), Files.getContentUri("external"), projection,
                    Files.FileColumns.MEDIA_TYPE + "=? and " + Files.FileColumns.PARENT + "=?",
                    new String[]{"" + Files.FileColumns.MEDIA_TYPE_AUDIO,
                            "" + args.getLong("parentId")},
                    "lower(" + Files.FileColumns.TITLE + ")");
        }
        return loader;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        dispatchLoadFinished(loader, (Cursor) data);
    }

    /**
     * Routes the cursor to the adapter that belongs to the loader id; child adapters are skipped
     * while still null.
     */
    public void dispatchLoadFinished(Loader<Cursor> loader, Cursor data) {
        int loaderId = loader.getId();
        Logger.debug(TAG + " onLoadFinished loaderId:" + loaderId);
        if (loaderId == LOADER_ALL_SONGS) {
            allSongsAdapter.swapCursor(data);
        } else if (loaderId == LOADER_ARTISTS) {
            artistsAdapter.swapCursor(data);
        } else if (loaderId == LOADER_ALBUMS) {
            albumsAdapter.swapCursor(data);
        } else if (loaderId == LOADER_FOLDERS) {
            foldersAdapter.swapCursor(data);
        } else if (loaderId == LOADER_ARTIST_TRACKS) {
            if (artistChildAdapter != null) {
                artistChildAdapter.swapCursor(data);
            }
        } else if (loaderId == LOADER_FOLDER_CHILDREN) {
            if (folderChildAdapter != null) {
                folderChildAdapter.swapCursor(data);
            }
        }
    }

    /**
     * Mirrors dispatchLoadFinished with null cursors so no adapter keeps the cursor the loader is
     * releasing.
     */
    @Override
    public void onLoaderReset(Loader loader) {
        int loaderId = loader.getId();
        Logger.debug(TAG + " onLoaderReset loaderId:" + loaderId);
        if (loaderId == LOADER_ALL_SONGS) {
            allSongsAdapter.swapCursor(null);
        } else if (loaderId == LOADER_ARTISTS) {
            artistsAdapter.swapCursor(null);
        } else if (loaderId == LOADER_ALBUMS) {
            albumsAdapter.swapCursor(null);
        } else if (loaderId == LOADER_FOLDERS) {
            foldersAdapter.swapCursor(null);
        } else if (loaderId == LOADER_ARTIST_TRACKS) {
            if (artistChildAdapter != null) {
                artistChildAdapter.swapCursor(null);
            }
        } else if (loaderId == LOADER_FOLDER_CHILDREN) {
            if (folderChildAdapter != null) {
                folderChildAdapter.swapCursor(null);
            }
        }
    }

    // 改变全选的标志
    public void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
        // Only updates the flag and icon; callers select or deselect the adapter's rows
        // themselves, as CheckAllClickListener does.
        if (allChecked) {
            imageCheckAll.setImageResource(AppResources.ft_selected);
        } else {
            imageCheckAll.setImageResource(AppResources.ft_not_selected);
        }
    }

    /**
     * Acts only when the whole child list is selected: builds the Transport matching the parent
     * row's kind from the parent cursor and removes whatever is tracked under its key. Parent
     * adapters other than AlbumAdapter and ArtistAdapter all take the folder case.
     */
    private void addChildItems(ParentedCursorAdapter parentAdapter) {
        Logger.debug(TAG + " mergeChildFileTransportable ");
        if (parentAdapter.isAllSelected()) {
            MediaCursorAdapter adapter = parentAdapter.getParentAdapter();
            Cursor cursor = (Cursor) adapter.getItem(parentAdapter.getParentPosition());
            Transport transportableFile = null;
            if (adapter instanceof AlbumAdapter) {
                transportableFile = new AlbumTransport(getActivity(),
                        new AlbumObject(cursor));
            } else if (adapter instanceof ArtistAdapter) {
                transportableFile = new ArtistTransport(getActivity(),
                        new ArtistObject(cursor));
            } else {
                transportableFile = new FolderTransport(getActivity(),
                        new FolderObject(cursor));
            }
            removeTransportable(transportableFile);
        }
    }

    private void clearTransportables() {
        Logger.debug(TAG + " clearFileTransportable ");
        // The loop walks the CopyOnWriteArrayList's snapshot, so removing entries through
        // removeTransportable does not disturb it.
        for (Transport tsf : transportables) {
            removeTransportable(tsf);
        }
    }

    /**
     * A Transport whose unique key is already tracked is ignored. Only entries with a parent key
     * or of type MediaTransport reach addTransfer, cast to TransferItem; the others are tracked
     * only for isKeyChecked.
     */
    public void addTransportable(Transport transportable) {
        Transport item = transportableMap.get(transportable.getUniqueKey());
        if (item == null) {
            transportables.add(transportable);
            transportableMap.put(transportable.getUniqueKey(), transportable);
            if (transportable.hasParentKey() || transportable instanceof MediaTransport) {
                addTransfer((TransferItem) transportable);
            }
        }
    }

    /**
     * Looks up by key, so a newly built Transport with the same key as a tracked one removes the
     * tracked instance from the list, as addChildItems needs.
     */
    public void removeTransportable(Transport transportable) {
        Transport tsf = transportableMap.get(transportable.getUniqueKey());
        if (tsf != null) {
            transportables.remove(tsf);
            transportableMap.remove(transportable.getUniqueKey());
            if (transportable.hasParentKey() || transportable instanceof MediaTransport) {
                removeTransfer((TransferItem) transportable);
            }
        }
    }

    public boolean isCheckedWith(String key, Object value) {
        Logger.debug(TAG + " hasChecked " + transportableMap.size());
        // Rebuilds the key as key-value, so ("album", 7) gives album-7, the same form as
        // MediaUtils.albumKey(7).
        return isKeyChecked(MediaUtils.keyOf(key, value));
    }

    public boolean isKeyChecked(String keyId) {
        return transportableMap.containsKey(keyId);
    }

    /**
     * For a Transport, drops it and any tracked parent entry without calling removeTransfer, then
     * clears their selection marks. The parent mark is cleared in tabAdapter; the item's own mark
     * only where the current list shows it: top-level items at level 0, child items at level 1.
     */
    @Override
    public void onTransferChanged(TransferItem queueElement) {
        Logger.debug(TAG + " nofityFileTransportableObjectRemoved " + queueElement);
        if (queueElement instanceof Transport) {
            Transport transportable = (Transport) queueElement;
            if (transportable.hasParentKey()) {
                Transport parent = transportableMap.get(transportable.getParentKey());
                Logger.debug(TAG + " nofityFileTransportableObjectRemoved parent:" + parent);
                if (parent != null) {
                    transportables.remove(parent);
                    transportableMap.remove(parent.getUniqueKey());
                    tabAdapter.setSelectedByPath(parent.getUniqueKey(), false);
                }
            }
            transportables.remove(transportable);
            transportableMap.remove(transportable.getUniqueKey());
            if (listLevel == 0) {
                if (!transportable.hasParentKey()) {
                    currentAdapter.setSelectedByPath(transportable.getUniqueKey(), false);
                }
            } else if (listLevel == 1 && transportable.hasParentKey()) {
                currentAdapter.setSelectedByPath(transportable.getUniqueKey(), false);
            }
            currentAdapter.notifyDataSetChanged();
            // Only re-evaluated while on, so this path can switch the box off but never on.
            if (allChecked) {
                setAllChecked(currentAdapter.isAllSelected());
            }
        }
    }

    /**
     * Fades the side bar in over 200 ms, with ShowSideBarListener attached to the animation.
     */
    private void showSideBar() {
        ObjectAnimator animation = ObjectAnimator.ofFloat(sideBar, "alpha", 0.0f, 1.0f).setDuration(200);
        animation.addListener(new ShowSideBarListener(this));
        animation.start();
    }

    /**
     * Fades out over 500 ms; SideBarHideListener sets INVISIBLE at the end, the state
     * onScrollStateChanged checks before showing the bar again.
     */
    final void hideSideBar() {
        ObjectAnimator animation = ObjectAnimator.ofFloat(sideBar, "alpha", 1.0f, 0.0f).setDuration(500);
        animation.addListener(new SideBarHideListener(this));
        animation.start();
    }

    private void scheduleSideBarHide() {
        // Cancelling first keeps at most one pending hide, so the 3000 ms delay counts from the
        // latest idle state.
        cancelSideBarHide();
        hideHandler.sendEmptyMessageDelayed(16, 3000);
    }

    private void cancelSideBarHide() {
        if (hideHandler.hasMessages(16)) {
            hideHandler.removeMessages(16);
        }
    }

    /**
     * Touch-scroll and fling show the bar and cancel a pending hide only when it is INVISIBLE;
     * going idle schedules a hide unless the side bar reports a touch.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            if (sideBar.getVisibility() == View.INVISIBLE) {
                showSideBar();
                cancelSideBarHide();
            }
        } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (!sideBar.isTouching())
                scheduleSideBarHide();
        }
    }

    /**
     * Keeps a pinned section header over the list: its letter follows the section of the first
     * visible row, and when the next row starts a new section the header is pushed up by the
     * overlap. Example: a 40 px header and a first row ending at 25 px give topMargin -15.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        if (currentAdapter != null && currentAdapter.getCount() != 0) {
            int section = currentAdapter.getSectionForPosition(firstVisibleItem);
            int nextSectionPosition = currentAdapter.nextSectionPosition(section);
            // Only on a change of first row: this resets any push offset and shows the section's
            // letter from getLetters.
            if (firstVisibleItem != lastFirstVisible) {
                MarginLayoutParams params = (MarginLayoutParams) floatSectionLayout
                        .getLayoutParams();
                params.topMargin = 0;
                floatSectionLayout.setLayoutParams(params);
                floatSectionText.setText(String.valueOf(currentAdapter.getLetters().charAt(section)));
            }
            if (nextSectionPosition == firstVisibleItem + 1) {
                View childView = view.getChildAt(0);
                if (childView != null) {
                    int titleHeight = floatSectionLayout.getHeight();
                    int bottom = childView.getBottom();
                    MarginLayoutParams params = (MarginLayoutParams) floatSectionLayout
                            .getLayoutParams();
                    if (bottom < titleHeight) {
                        float pushedDistance = bottom - titleHeight;
                        params.topMargin = (int) pushedDistance;
                        floatSectionLayout.setLayoutParams(params);
                    } else {
                        if (params.topMargin != 0) {
                            params.topMargin = 0;
                            floatSectionLayout.setLayoutParams(params);
                        }
                    }
                }
            }
            lastFirstVisible = firstVisibleItem;
        }
    }

    /**
     * position is a section index mapped to that section's first row; a result of -1 leaves the
     * list where it is.
     */
    @Override
    public void onLetterSelected(char s, int position) {
        if (currentAdapter != null && currentAdapter.getCount() != 0) {
            int sectionPosition = currentAdapter.getPositionForSection(position);
            if (sectionPosition != -1)
                listView.setSelection(sectionPosition);
        }
    }
}
