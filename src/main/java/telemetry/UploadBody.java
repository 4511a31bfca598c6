/*
 * Holds a named upload payload with its media type, exposing the raw bytes as a stream and a
 * gzip-compressed copy as an HTTP body part. Null or empty data yields a null stream and a null
 * part, and a compression failure also yields a null part.
 */
package telemetry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

import model.HttpModel;

class UploadBody implements UploadPart {

    private final byte[] data;
    private final String mediaType;
    private final String fileName;

    UploadBody(String mediaType, String fileName, byte[] data) {
        this.mediaType = mediaType;
        this.fileName = fileName;
        this.data = data;
    }

    private byte[] gzip() {
        if (isEmpty()) {
            return null;
        }

        try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            try (GZIPOutputStream in = new GZIPOutputStream(bos)) {
                in.write(data);
                // Finishing writes the gzip trailer before the bytes are read, since the stream is
                // not yet closed.
                in.finish();
                return bos.toByteArray();
            }
        } catch (IOException ignored) {
            return null;
        }
    }

    private boolean isEmpty() {
        return data == null || data.length == 0;
    }

  @Override
    public InputStream openStream() {
        return isEmpty() ? null : new ByteArrayInputStream(data);
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public HttpModel.Body.BodyBuilder toPart() {
        // This local shadows the field and holds the compressed bytes.
        byte[] data = gzip();
        if (data == null) {
            return null;
        }
        return HttpModel.Body.BodyBuilder.builder().data(data).mediaType(mediaType).build();
    }
}
