/*
 * Stores agent events in a SQLite table named Events through EventDatabase and reads them back in
 * beacon-sized batches. The constructor compiles three delete statements onto the database.
 * deleteOldEvents and removeEvents then run under the instance lock. fetchEventBatch walks a
 * cursor ordered by visitor, session, sequence number, server and id, and packs consecutive rows
 * that share those keys into an ExecuteTask. removeEvents stores new records and, when the
 * configuration sets a positive eventLimit, trims the rows of EventDatabase.limitedEventId down to
 * that limit.
 */
package app.events4;

import android.app.Application;
import android.database.Cursor;

import com.welriren.mobilebanking.pub.lorbeRo.service.dialog.ChatSection;

import java.util.ArrayList;
import java.util.LinkedList;

import app.config.Cache;
import app.diagnostics.DebugLog;
import app.resolver.ComponentResolver;
import app.sessions.AgentFlags;

public final class EventStore {
    public final EventDatabase database;

    static {
        boolean debug = AgentFlags.debugEnabled;
    }

    /// Creates the EventStore and compiles its delete statements
    ///
    public EventStore(Application application) {
        database = new EventDatabase(application, "DTXDb", null, 10);
        // The three statements are compiled once here and kept as fields of database instead of
        // being rebuilt on each delete; this one removes every event whose absolute start,
        // session_start plus event_start, is below the bound parameter.
        database.deleteOldStatement = database.getWritableDatabase()
                .compileStatement("DELETE FROM Events WHERE session_start + event_start < ?");
        // Same cutoff, but rows with EventDatabase.limitedEventId survive; the id is concatenated
        // into the SQL text, so its value is fixed when the statement is compiled.
        database.deleteOldExceptLimitedStatement = database.getWritableDatabase()
                .compileStatement("DELETE FROM Events WHERE session_start + event_start < ? AND event_id <> " + EventDatabase.limitedEventId);
        // Binds the event id, the same event id again and a limit, then deletes the rows of that
        // id that fall outside the newest limit rows by absolute start; for example, limit 3 with
        // five such rows drops the two oldest.
        database.trimLimitedStatement = database.getWritableDatabase()
                .compileStatement("DELETE FROM Events WHERE event_id= ? AND id NOT IN (SELECT id FROM Events WHERE event_id= ? ORDER BY (session_start + event_start) DESC LIMIT ?)");
    }

    /// Deletes the events that started more than nine minutes before the given time
    ///
    public synchronized void deleteOldEvents(long expireTime, boolean checkForSyntheticBeacon){
        // Worked example: expireTime 1,000,000 gives a cutoff of 460,000; checkForSyntheticBeacon
        // is only passed through to the database.
        long cutoffTime = expireTime - 540000L;
        try {
            database.deleteEventsBefore(cutoffTime, checkForSyntheticBeacon);
        } catch (Exception e) {
            // A failed delete is swallowed and reported only when debug logging is on, so callers
            // never see an exception from here.
            if (AgentFlags.debugEnabled) {
                DebugLog.reportError();
            }
        }
    }

    /// Fetches all events that are needed to create a beacon batch
    ///
    /// This method fetches all events that belong to one beacon into one batch.
    /// This includes all events for one visitor_id, session_id, sequence_nr and server_id.
    /// A batch ends if one of these attributes differs from the first fetched one
    /// or the whole payload is longer than maxBatchLength characters.
    ///
    public ExecuteTask fetchEventBatch(long maxBatchLength) {
        String[] fetchCursor = new String[]{"id", "visitor_id", "session_id", "sequence_nr", "basic_segment", "event_segment", "event_id", "session_start", "event_start", "multiplicity", "server_id", "app_id", "sr_param"};
        // Distinct query over rows with id >= 0; the ordering keeps the rows of one beacon
        // adjacent and in id order, which lets the loop below stop at the first key change.
        Cursor cursor = database.getReadableDatabase()
                .query(true, "Events", fetchCursor, "id >= 0", null, null, null, "visitor_id ASC, session_id ASC, sequence_nr ASC, server_id ASC, id ASC", null);
        if (cursor == null) {
            if (AgentFlags.debugEnabled) {
                DebugLog.warn("null cursor for fetchEvents");
            }
            // A missing cursor and an empty table both yield null rather than an empty task.
            return null;
        }
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        int idColumnIndex              = cursor.getColumnIndexOrThrow("id");
        int visitorIdColumnIndex = cursor.getColumnIndexOrThrow("visitor_id");
        int sessionIdColumnIndex    = cursor.getColumnIndexOrThrow("session_id");
        int sequenceNrColumnIndex   = cursor.getColumnIndexOrThrow("sequence_nr");
        int basicSegmentColumnIndex  = cursor.getColumnIndexOrThrow("basic_segment");
        int eventSegmentColumnIndex  = cursor.getColumnIndexOrThrow("event_segment");
        int eventIdColumnIndex   = cursor.getColumnIndexOrThrow("event_id");
        int sessionStartColumnIndex = cursor.getColumnIndexOrThrow("session_start");
        int eventStartColumnIndex       = cursor.getColumnIndexOrThrow("event_start");
        int multiplicityColumnIndex = cursor.getColumnIndexOrThrow("multiplicity");
        int serverIdColumnIndex     = cursor.getColumnIndexOrThrow("server_id");
        int srParamColumnIndex       = cursor.getColumnIndexOrThrow("sr_param");
        ArrayList<String> list = new ArrayList<>();
        // Beacon key and header fields come from the first row; beaconBasicSegment staying null is
        // what marks that first row.
        long beaconVisitorId = 0L;
        int beaconSessionId = 0;
        int beaconSequenceNr = 0;
        int beaconServerId = 0;
        String beaconBasicSegment = null;
        // Id of the last row added to the batch; the first row is always added, so this is
        // overwritten before the method returns.
        long lastId = -1L;

        boolean completeBeacon;
        // Running character count of the payload: the header plus, for each event, one extra
        // character and its segment.
        int cursorCurrentPlusExtraLength = 0;

        while (true) {
            long currentVisitorId = cursor.getLong(visitorIdColumnIndex);
            int currentSessionId = cursor.getInt(sessionIdColumnIndex);
            int currentSequenceNr = cursor.getInt(sequenceNrColumnIndex);
            String cursorCurrentEventSegment = cursor.getString(eventSegmentColumnIndex);
            int cursorCurrentEventId = cursor.getInt(eventIdColumnIndex);
            int cursorCurrentServerId = cursor.getInt(serverIdColumnIndex);
            // The first row fixes the beacon key and builds the header from basic_segment plus
            // ComponentResolver.buildSegment of multiplicity, sr_param (null when the column is
            // NULL) and session_start; it is added even if it alone exceeds maxBatchLength.
            if (beaconBasicSegment == null) {
                beaconServerId = cursorCurrentServerId;
                beaconVisitorId = currentVisitorId;
                beaconSessionId = currentSessionId;
                beaconSequenceNr = currentSequenceNr;
                beaconBasicSegment = cursor.getString(basicSegmentColumnIndex)
                        + ComponentResolver.buildSegment(cursor.getInt(multiplicityColumnIndex),
                        cursor.isNull(srParamColumnIndex) ? null : cursor.getString(srParamColumnIndex),
                        cursor.getLong(sessionStartColumnIndex));
                list.add(cursorCurrentEventSegment);
                cursorCurrentPlusExtraLength = beaconBasicSegment.length() + 1;
                cursorCurrentPlusExtraLength += cursorCurrentEventSegment.length();
                lastId = cursor.getLong(idColumnIndex);
            } else {
                // Length is counted before the checks, so a row that ends the batch is counted but
                // neither added nor recorded in lastId. Example: header 100, max 250, segments of
                // 80: the first row gives 181, the second 262, so the batch holds one event.
                cursorCurrentPlusExtraLength++;
                cursorCurrentPlusExtraLength += cursorCurrentEventSegment.length();
                if (beaconVisitorId != currentVisitorId) {
                    completeBeacon = false;
                    break;
                }
                if (beaconSessionId != currentSessionId) {
                    completeBeacon = false;
                    break;
                }
                if (beaconSequenceNr != currentSequenceNr) {
                    completeBeacon = false;
                    break;
                }
                if (beaconServerId != cursorCurrentServerId) {
                    completeBeacon = false;
                    break;
                }
                // A size overflow and a key change both set completeBeacon false, since rows
                // remain on the cursor after this batch.
                if (cursorCurrentPlusExtraLength > maxBatchLength) {
                    completeBeacon = false;
                    break;
                }
                list.add(cursorCurrentEventSegment);
                lastId = cursor.getLong(idColumnIndex);
            }
            if (!cursor.moveToNext()) {
                // Running out of rows means the batch reached the last stored event, so the beacon
                // is marked complete.
                completeBeacon = true;
                break;
            }
        }
        // The header and the collected segments form the payload; the key fields and lastId travel
        // beside it in the task.
        ChatSection section = new ChatSection(beaconBasicSegment, list);
        cursor.close();
        return new ExecuteTask(beaconVisitorId, beaconSessionId, beaconSequenceNr, beaconServerId, lastId, section, completeBeacon);
    }

    /// Hands the events to the database; when a limit is configured and one of them
    /// has the limited event id, the stored events of that id are trimmed to the limit
    ///
    public synchronized void removeEvents(LinkedList<EventRecord> eventList, Cache configuration) {
        // Storing comes first and outside any try, so a storage failure propagates and no trimming
        // is attempted.
        database.storeEvents(eventList);
        // A limit of zero or below disables trimming entirely.
        boolean hasLimit = configuration.eventLimit > 0;
        if (!hasLimit) {
            return;
        }
        // The scan stops at the first record with the limited id, so trimming runs at most once
        // per call however many such records arrive; trim failures are swallowed like delete
        // failures.
        for (int i = 0; i < eventList.size(); i++) {
            if (eventList.get(i).eventId == EventDatabase.limitedEventId) {
                try {
                    database.trimLimitedEvents(EventDatabase.limitedEventId, configuration.eventLimit);
                } catch (Exception e) {
                    if (AgentFlags.debugEnabled) {
                        DebugLog.reportError();
                    }
                }
                return;
            }
        }
    }

}
