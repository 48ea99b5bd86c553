// Stand-in for the Presage ad SDK's advert: its parameters and content as it was given them, and
// the events it is told, kept in order, as no ad service receives them here.
package io.presage.b;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class e {

    private final f<Object> parameters;
    private final f<String> content;
    public final List<String> events = new ArrayList<String>();

    public e(Map<String, Object> parameters, Map<String, String> content) {
        this.parameters = new f<Object>(parameters);
        this.content = new f<String>(content);
    }

    public f<Object> e() {
        return parameters;
    }

    public f<String> d() {
        return content;
    }

    public void a(String event) {
        events.add(event);
    }

    public void b(String event) {
        events.add(event);
    }

    public void b(String event, String detail) {
        events.add(event + ": " + detail);
    }
}
