/*
 * Creates and maintains the SQLite schema for sessions and the data recorded for them. Every table
 * except selfmonitoring links to session by visit_id, directly or through event, with cascading
 * deletes. onOpen enables foreign keys so those cascades take effect. Any version increase wipes
 * and rebuilds all tables, while a decrease leaves the database untouched.
 */
package app.storage

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class SessionDatabaseHelper(
    context: Context?,
    name: String?,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int,
) : SQLiteOpenHelper(context, name, factory, version) {
    /**
     * session is created first because the later tables reference its visit_id; deleting a
     * session, or changing its visit_id, carries through to its images, events, logs and jobs.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE session (visit_id TEXT PRIMARY KEY,device_height INTEGER,device_width INTEGER," +
                "is_partially_sent BOOLEAN,did_crash BOOLEAN,last_event_timestamp INTEGER,state INTEGER)"
        )
        db.execSQL(
            "CREATE TABLE sessionimage (id TEXT PRIMARY KEY,visit_id TEXT,screenshot_id TEXT," +
                "FOREIGN KEY(visit_id) references session(visit_id) ON DELETE CASCADE ON UPDATE CASCADE)"
        )
        db.execSQL(
            "CREATE TABLE event (_id TEXT PRIMARY KEY,visit_id TEXT,type TEXT,start_time INTEGER," +
                "screenshot_id TEXT,screenshot_size INTEGER,input_field TEXT,input_value TEXT," +
                "input_modification TEXT,event_subtype TEXT,orientation INTEGER,height INTEGER,width INTEGER," +
                "x INTEGER,y INTEGER,duration INTEGER,url TEXT,view_height INTEGER,view_width INTEGER," +
                "view_position_x INTEGER,view_position_y INTEGER,view_is_masked BOOLEAN,name TEXT," +
                "keyboard_position_x INTEGER,keyboard_position_y INTEGER,keyboard_width INTEGER," +
                "keyboard_height INTEGER,system_time INTEGER,rage_tap INTEGER," +
                "FOREIGN KEY(visit_id) references session(visit_id) ON DELETE CASCADE ON UPDATE CASCADE)"
        )
        // checkpoint rows cascade only when their event is deleted, not when its _id is updated.
        db.execSQL(
            "CREATE TABLE checkpoint (_id INTEGER PRIMARY KEY,elapsed_time INTEGER,x INTEGER,y INTEGER," +
                "event_id TEXT,FOREIGN KEY(event_id) references event(_id) ON DELETE CASCADE)"
        )
        db.execSQL(
            "CREATE TABLE log (_id INTEGER PRIMARY KEY,visit_id TEXT,time INTEGER,value TEXT," +
                "FOREIGN KEY(visit_id) references session(visit_id) ON DELETE CASCADE ON UPDATE CASCADE)"
        )
        db.execSQL(
            "CREATE TABLE datajob (id TEXT PRIMARY KEY,protocol_version INTEGER,data BLOB,visit_id TEXT," +
                "start_time INTEGER," +
                "FOREIGN KEY(visit_id) references session(visit_id) ON DELETE CASCADE ON UPDATE CASCADE)"
        )
        db.execSQL(
            "CREATE TABLE screenshotjob (id TEXT PRIMARY KEY,visit_id TEXT,time INTEGER,visitor_id TEXT," +
                "screenshot_id TEXT," +
                "FOREIGN KEY(visit_id) references session(visit_id) ON DELETE CASCADE ON UPDATE CASCADE)"
        )
        // selfmonitoring has a visit_id but no foreign key, so its rows remain after their session
        // is deleted.
        db.execSQL(
            "CREATE TABLE selfmonitoring (id INTEGER PRIMARY KEY AUTOINCREMENT,visit_id TEXT," +
                "creation_time INTEGER,serialization TEXT,type INTEGER)"
        )
    }

    override fun onUpgrade(
        db: SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int,
    ) {
        // Tables are dropped from referencing to referenced, so no parent goes while a child still
        // points to it; all stored rows are lost on upgrade.
        db.execSQL("DROP TABLE IF EXISTS screenshotjob")
        db.execSQL("DROP TABLE IF EXISTS sessionimage")
        db.execSQL("DROP TABLE IF EXISTS datajob")
        db.execSQL("DROP TABLE IF EXISTS log")
        db.execSQL("DROP TABLE IF EXISTS checkpoint")
        db.execSQL("DROP TABLE IF EXISTS event")
        db.execSQL("DROP TABLE IF EXISTS session")
        db.execSQL("DROP TABLE IF EXISTS selfmonitoring")
        onCreate(db)
    }

    /**
     * The empty override replaces SQLiteOpenHelper's default, which throws on a downgrade, so an
     * older version opens the newer schema as it stands.
     */
    override fun onDowngrade(
        db: SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int,
    ) {
        // nothing to do
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        // SQLite leaves foreign keys off on each new connection, so this runs on every open;
        // without it the cascade clauses would not fire.
        db.execSQL("PRAGMA foreign_keys = ON;")
    }
}
