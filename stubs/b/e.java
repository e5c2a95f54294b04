/*
 * Stand-in for OkHttp's Call under the shrunk name the callbacks use; hands on to okhttp3.
 */
package b;

public class e {
    public final okhttp3.Call call;

    public e(okhttp3.Call call) {
        this.call = call;
    }
}
