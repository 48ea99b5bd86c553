// Stand-in for the Presage ad SDK's player callback, as VideoAdActivity implements it.
package io.presage.utils.a;

public interface c {

    void b();

    void c();

    void d();

    void a(String reason);

    void e();

    void a(boolean fullscreen);
}
