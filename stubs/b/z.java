/*
 * Stand-in for OkHttp's Response under the shrunk name the callbacks use; n() is the body.
 */
package b;

public class z {
    private final okhttp3.Response response;

    public z(okhttp3.Response response) {
        this.response = response;
    }

    public aa n() {
        return new aa(response.body());
    }
}
