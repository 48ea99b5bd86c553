// Stand-in for the Presage ad SDK's advert store: no ad service fills it here, so it holds only
// the adverts put into it, and finds them by id.
package io.presage.b;

import java.util.HashMap;
import java.util.Map;

public class a {

    private static final a instance = new a();

    private final Map<String, e> adverts = new HashMap<String, e>();

    public static a a() {
        return instance;
    }

    public e a(String id) {
        return adverts.get(id);
    }

    public void a(String id, e advert) {
        adverts.put(id, advert);
    }
}
