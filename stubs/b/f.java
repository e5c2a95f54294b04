/*
 * Stand-in for OkHttp's Callback under the shrunk name the callbacks implement; runs on OkHttp's thread.
 */
package b;

import java.io.IOException;

public interface f {
    void a(e call, z response) throws IOException;

    void a(e call, IOException failure);
}
