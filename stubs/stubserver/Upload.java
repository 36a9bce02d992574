// Test/dev stand-in for the app's HTTP server: one uploaded file part of a multipart request.
package stubserver;

public class Upload {
    public final String field;
    public final String filename;
    public final byte[] data;

    public Upload(String field, String filename, byte[] data) {
        this.field = field;
        this.filename = filename;
        this.data = data;
    }
}
