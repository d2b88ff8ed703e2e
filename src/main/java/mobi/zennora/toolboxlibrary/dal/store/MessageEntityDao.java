package mobi.zennora.toolboxlibrary.dal.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * Maps MessageEntity to MESSAGE_ENTITY, keyed by an autoincrement _id.
 */
public class MessageEntityDao extends org.dragonboy.a.a_2 {

    public static final String TABLENAME = "MESSAGE_ENTITY";

    public MessageEntityDao(b.a.a.b.a_2 config, StoreSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    public Object a(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    /** @inheritdoc */
    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((MessageEntity) entity, rowId);
    }

    /** @inheritdoc */
    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (MessageEntity) entity);
    }

    /** @inheritdoc */
    @Override
    public Object b(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    /** @inheritdoc */
    @Override
    public Object i(Object entity) {
        return getKey((MessageEntity) entity);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // '_id' INTEGER PRIMARY KEY AUTOINCREMENT aliases the rowid, and SQLite never reuses the
        // ids of deleted rows. Columns without NOT NULL map to nullable fields. DECSRIPTION is the
        // column's real name, and queries must use that spelling.
        db.execSQL("CREATE TABLE " + constraint + "'MESSAGE_ENTITY' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'UID' INTEGER NOT NULL ," + // 1: uid
                "'SOURCE' TEXT," + // 2: source
                "'MESSAGE_ID' TEXT NOT NULL ," + // 3: messageId
                "'ICON' TEXT," + // 4: icon
                "'TITLE' TEXT NOT NULL ," + // 5: title
                "'DECSRIPTION' TEXT NOT NULL ," + // 6: decsription
                "'DETAIL_URL' TEXT NOT NULL ," + // 7: detailUrl
                "'PIC' TEXT," + // 8: pic
                "'PIC_WIDTH' INTEGER," + // 9: picWidth
                "'PIC_HEIGHT' INTEGER," + // 10: picHeight
                "'CREATE_TIME' INTEGER NOT NULL ," + // 11: createTime
                "'UPDATE_TIME' INTEGER NOT NULL ," + // 12: updateTime
                "'IS_READ' INTEGER NOT NULL ," + // 13: isRead
                "'IS_SCAN' INTEGER NOT NULL ," + // 14: isScan
                "'TYPE' INTEGER," + // 15: type
                "'DATA' TEXT," + // 16: data
                "'DISPLAY_TITLE' TEXT," + // 17: displayTitle
                "'DISPLAY_DESCRIPTION' TEXT);"); // 18: displayDescription
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MESSAGE_ENTITY'";
        db.execSQL(sql);
    }

    /** Binds the entity's values to the statement. */
    protected void bindValues(SQLiteStatement stmt, MessageEntity entity) {
        // Clearing first matters because nullable fields below are skipped when null. Without it
        // they would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns the next id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(3, source);
        }
        // messageId, title, decsription and detailUrl must not be null, since bindString rejects
        // null and their columns are NOT NULL.
        stmt.bindString(4, entity.getMessageId());
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
        stmt.bindString(6, entity.getTitle());
        stmt.bindString(7, entity.getDecsription());
        stmt.bindString(8, entity.getDetailUrl());
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(9, pic);
        }
 
        Integer picWidth = entity.getPicWidth();
        if (picWidth != null) {
            stmt.bindLong(10, picWidth);
        }
 
        Integer picHeight = entity.getPicHeight();
        if (picHeight != null) {
            stmt.bindLong(11, picHeight);
        }
        stmt.bindLong(12, entity.getCreateTime());
        stmt.bindLong(13, entity.getUpdateTime());
        // Flags are stored as 1 or 0.
        stmt.bindLong(14, entity.isRead() ? 1L: 0L);
        stmt.bindLong(15, entity.isScan() ? 1l: 0l);
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(16, type);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(17, data);
        }
 
        String displayTitle = entity.getDisplayTitle();
        if (displayTitle != null) {
            stmt.bindString(18, displayTitle);
        }
 
        String displayDescription = entity.getDisplayDescription();
        if (displayDescription != null) {
            stmt.bindString(19, displayDescription);
        }
    }

    /** Reads the key from the cursor. */
    public Long readKey(Cursor cursor, int offset) {
        // The key is returned as null for a NULL _id rather than as 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    

    /** Reads an entity from the cursor. */
    public MessageEntity readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its createTable index. Nullable columns are
        // null-checked so that NULL stays null instead of becoming 0, and flags count any non-zero
        // value as true.
        MessageEntity entity = new MessageEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // source
            cursor.getString(offset + 3), // messageId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // icon
            cursor.getString(offset + 5), // title
            cursor.getString(offset + 6), // decsription
            cursor.getString(offset + 7), // detailUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pic
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // picWidth
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // picHeight
            cursor.getLong(offset + 11), // createTime
            cursor.getLong(offset + 12), // updateTime
            cursor.getShort(offset + 13) != 0, // isRead
            cursor.getShort(offset + 14) != 0, // isScan
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // type
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // data
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // displayTitle
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // displayDescription
        );
        return entity;
    }
    
    /** Sets the row id as the entity's key. */
    protected Long updateKeyAfterInsert(MessageEntity entity, long rowId) {
        // Writes the id that SQLite assigned back into the entity, so later lookups by key find
        // this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** Returns the entity's key, or null for no entity. */
    public Long getKey(MessageEntity entity) {
        if(entity != null) {
            // This may be null when the entity carries no id.
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean j() {
        return true;
    }
    

}
