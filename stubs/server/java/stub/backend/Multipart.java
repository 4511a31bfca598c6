/* Part of the backend stand-in (see BackendServer): reads a multipart/form-data upload. */
package stub.backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {

    private Multipart() {
    }

    /** File parts go to request.files under "key/filename", text parts into request.query. */
    static void parse(String contentType, byte[] body, BackendServer.Request request) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) return;
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0 || start >= body.length) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String key = name.find() ? name.group(1) : "";
            if (file.find()) {
                String fileKey = key + "/" + decodeName(file.group(1));
                while (request.files.containsKey(fileKey)) fileKey = key + "/" + request.files.size() + "_" + decodeName(file.group(1));
                request.files.put(fileKey, content);
            } else {
                request.query.computeIfAbsent(key, k -> new java.util.ArrayList<>())
                        .add(new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    /** The app sends file names Base64-encoded; a plain name is kept as it is. */
    private static String decodeName(String name) {
        try {
            String decoded = StandardCharsets.UTF_8.newDecoder()
                    .decode(java.nio.ByteBuffer.wrap(Base64.getDecoder().decode(name.trim()))).toString();
            return decoded.isEmpty() || decoded.chars().anyMatch(Character::isISOControl) ? name : decoded;
        } catch (IllegalArgumentException | java.nio.charset.CharacterCodingException e) {
            return name;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
