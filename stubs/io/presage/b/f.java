// Stand-in for the Presage ad SDK's advert values: a map read by name.
package io.presage.b;

import java.util.Map;

public class f<V> {

    private final Map<String, V> values;

    public f(Map<String, V> values) {
        this.values = values;
    }

    public V b(String name) {
        return values.get(name);
    }

    public Map<String, V> f() {
        return values;
    }
}
