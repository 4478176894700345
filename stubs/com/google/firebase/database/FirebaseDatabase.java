// Small stand-in for the Firebase Realtime Database SDK class of the same name (the SDK is not
// served by the registry). Written from the calls ChatX makes: one JSON-like tree held in memory,
// value listeners called on the main thread, writes answered with a play-services Task.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public class FirebaseDatabase {
    static final String URL = "https://chatx-stub.firebaseio.local/";
    static final String PERMISSION_DENIED = "Permission denied";
    static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private static final Object LOCK = new Object();
    private static final List<Registration> registrations = new ArrayList<>();
    private static final Set<String> failingReads = new HashSet<>();
    private static final Set<String> failingWrites = new HashSet<>();
    private static Object root;
    private static boolean persistenceEnabled;
    private static volatile int generation;
    private static long lastPushTime;
    private static int pushCounter;

    private static class Registration {
        final String path;
        final ValueEventListener listener;
        Object lastValue;

        Registration(String path, ValueEventListener listener, Object lastValue) {
            this.path = path;
            this.listener = listener;
            this.lastValue = lastValue;
        }
    }

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    public void setPersistenceEnabled(boolean isEnabled) {
        synchronized (LOCK) {
            // The flag is only recorded for tests to read and nothing is kept on disk. The SDK
            // throws if this is called after the database has first been used, but here any call
            // order is accepted.
            persistenceEnabled = isEnabled;
        }
    }

    /** Test-only: the last value given to setPersistenceEnabled since the last reset. */
    public static boolean isPersistenceEnabledForTests() {
        synchronized (LOCK) {
            return persistenceEnabled;
        }
    }

    /** Test-only: clears the data, the listeners, the failing paths and the persistence flag. */
    public static void resetForTests() {
        synchronized (LOCK) {
            root = null;
            registrations.clear();
            failingReads.clear();
            failingWrites.clear();
            persistenceEnabled = false;
            generation++;
        }
    }

    /**
     * Test-only: listeners at or below path get onCancelled ("Permission denied") instead of data,
     * including the ones already added (they are then dropped, as the SDK drops cancelled listeners).
     */
    public static void failReadsForTests(String path) {
        String failing = normalizePath(path);
        synchronized (LOCK) {
            failingReads.add(failing);
            for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
                Registration registration = it.next();
                if (isAtOrBelow(registration.path, failing)) {
                    it.remove();
                    postCancelled(registration.listener);
                }
            }
        }
    }

    /** Test-only: setValue and removeValue at or below path fail ("Permission denied") and change nothing. */
    public static void failWritesForTests(String path) {
        synchronized (LOCK) {
            failingWrites.add(normalizePath(path));
        }
    }

    /**
     * The returned Task has already succeeded or failed when it is returned, whereas the SDK's
     * Task completes only once the server has taken the write.
     */
    static Task<Void> write(String path, Object value) {
        Object data = toData(value);
        synchronized (LOCK) {
            for (String failing : failingWrites) {
                if (isAtOrBelow(path, failing)) {
                    return Tasks.forException(new RuntimeException(PERMISSION_DENIED));
                }
            }
            root = setAt(root, segments(path), 0, data);
            for (Registration registration : registrations) {
                Object current = copy(read(registration.path));
                if (!Objects.equals(current, registration.lastValue)) {
                    registration.lastValue = current;
                    postData(registration.listener, keyOf(registration.path), current);
                }
            }
        }
        return Tasks.forResult(null);
    }

    static void addListener(String path, ValueEventListener listener, boolean keep) {
        synchronized (LOCK) {
            for (String failing : failingReads) {
                if (isAtOrBelow(path, failing)) {
                    postCancelled(listener);
                    return;
                }
            }
            Object current = copy(read(path));
            if (keep) {
                registrations.add(new Registration(path, listener, current));
            }
            postData(listener, keyOf(path), current);
        }
    }

    static void removeListener(String path, ValueEventListener listener) {
        synchronized (LOCK) {
            registrations.removeIf(registration -> registration.path.equals(path) && registration.listener == listener);
        }
    }

    /**
     * Keys here are a dash, the time in milliseconds as 13 decimal digits and a 5-digit counter,
     * not the SDK's 20-character base-64 keys with a random part.
     */
    static synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now <= lastPushTime) {
            pushCounter++;
        } else {
            lastPushTime = now;
            pushCounter = 0;
        }
        return String.format(Locale.ROOT, "-%013d%05d", lastPushTime, pushCounter);
    }

    static String normalizePath(String path) {
        return String.join("/", segments(path));
    }

    static List<String> segments(String path) {
        List<String> result = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                result.add(segment);
            }
        }
        return result;
    }

    /** Deep copy of tree data; maps become new TreeMaps in key order. */
    static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> result = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            result.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return result;
    }

    static String keyOf(String path) {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    private static boolean isAtOrBelow(String path, String ancestor) {
        return ancestor.isEmpty() || path.equals(ancestor) || path.startsWith(ancestor + "/");
    }

    private static Object read(String path) {
        // .info/connected always reads true here, while the SDK reports the real connection state
        // and changes it when the link drops.
        if (path.equals(".info")) {
            return Collections.singletonMap("connected", Boolean.TRUE);
        }
        if (path.startsWith(".info/")) {
            return path.equals(".info/connected") ? Boolean.TRUE : null;
        }
        Object node = root;
        for (String segment : segments(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object setAt(Object node, List<String> segments, int index, Object data) {
        if (index == segments.size()) {
            return data;
        }
        if (!(node instanceof Map) && data == null) {
            return node;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>();
        String key = segments.get(index);
        Object child = setAt(map.get(key), segments, index + 1, data);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    /**
     * Turns a value given to setValue into tree data: maps (keyed by text, in key order), String,
     * Long, Double, Boolean; other objects are mapped through
     * their public fields and getters. Nulls and empty maps are left out.
     */
    private static Object toData(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            if (value instanceof Double || value instanceof Float || value instanceof BigDecimal) {
                return ((Number) value).doubleValue();
            }
            return ((Number) value).longValue();
        }
        if (!(value instanceof Map)) {
            // Objects that are not maps are converted by Jackson rather than by the SDK's own
            // class mapper, so Jackson's rules and annotations decide which properties are stored.
            return toData(MAPPER.convertValue(value, Map.class));
        }
        Map<String, Object> result = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = toData(entry.getValue());
            if (child != null) {
                result.put(String.valueOf(entry.getKey()), child);
            }
        }
        return result.isEmpty() ? null : result;
    }

    private static void postData(ValueEventListener listener, String key, Object value) {
        DataSnapshot snapshot = new DataSnapshot(key, value);
        int postedIn = generation;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (postedIn == generation) {
                listener.onDataChange(snapshot);
            }
        });
    }

    private static void postCancelled(ValueEventListener listener) {
        DatabaseError error = new DatabaseError(PERMISSION_DENIED);
        int postedIn = generation;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (postedIn == generation) {
                listener.onCancelled(error);
            }
        });
    }
}
