// Small stand-in for the Firebase Realtime Database SDK class of the same name (the SDK is not
// served by the registry). Written from the calls ChatX makes.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** An immutable copy of the data at one path, taken when the event was raised. */
public class DataSnapshot {
    private final String key;
    // TreeMap / String / Long / Double / Boolean, or null when the node doesn't exist; never changed
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return key;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        String childKey = key;
        for (String segment : FirebaseDatabase.segments(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
            childKey = segment;
        }
        return new DataSnapshot(childKey, node);
    }

    /** Plain Map / String / Long / Double / Boolean, or null. */
    public Object getValue() {
        return FirebaseDatabase.copy(value);
    }

    /** Maps the data into valueType (unknown properties are ignored); null when the node doesn't exist. */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        return FirebaseDatabase.MAPPER.convertValue(value, valueType);
    }
}
