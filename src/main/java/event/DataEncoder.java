package event;

import android.content.ContentValues;

import R.Crypto;

import app.db.DbOrderFactory;
import app.settings.SettingsCache;

import db.DbCommand;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * Builds events, encodes their values for the servers, and turns an event into its table row.
 */
public abstract class DataEncoder {

    public static EventData createEvent(String key, int type, EventLevel level, String value) {
        EventData event = new EventData();
        event.key = key;
        event.type = type;
        event.level = level;
        event.value = value;
        // Creation time, in epoch milliseconds.
        event.date = System.currentTimeMillis();
        return event;
    }

    /**
     * Null when the value cannot be encoded.
     */
    public static String encode(String value) {
        return Crypto.encode(value);
    }

    /**
     * The list as an encoded JSON array; null for a null list or when encoding fails.
     */
    public static String encodeList(List<Map<String, String>> values) {
        if (values == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (Map<String, String> value : values) {
            // A null entry becomes {}, so the array keeps one element per list entry.
            array.put(value == null ? new JSONObject() : new JSONObject(value));
        }
        return encode(array.toString());
    }

    public static DbCommand encode(EventData event) {
        ContentValues row = new ContentValues();
        // The key and value columns are the ones EventUploader reads back into each uploaded
        // event.
        row.put(SettingsCache.group16Setting9, event.key);
        row.put(SettingsCache.group17Setting0, event.value);
        row.put("type", event.type);
        // The level is stored by ordinal, so reordering EventLevel's constants changes what stored
        // rows mean.
        row.put("level", event.level.ordinal());
        row.put("date", event.date);
        row.put("identifier", event.identifier);
        return DbOrderFactory.forInsert(SettingsCache.TABLE_EVENTS, row);
    }
}
