/*
 * Stand-in for OkHttp's ResponseBody under a shrunk name; s() is the body as text.
 */
package b;

import java.io.IOException;

public class aa {
    private final okhttp3.ResponseBody body;

    aa(okhttp3.ResponseBody body) {
        this.body = body;
    }

    public String s() throws IOException {
        return body.string();
    }
}
