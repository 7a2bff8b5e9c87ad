/*
 * Part of the backend stand-in (see Backend): the smart pen's server calls, answered in the forms
 * their clients read (Backend.Raw, outside the envelope).
 * - bpen/firmware/check (the pen SDK's NetworkHelper): {curFirmwareVersion, mac, penName} ->
 *   {"code":"200","response":{"newstFirmware","fileurl"}}, the newest firmware of the pen's model
 *   (table penFirmware: model = the start of the pen's name, version, fileurl of a Nordic DFU zip).
 * - qbms/strokeRest/uploadStrokes (JZNetworkSingleton.uploadPointData, the URL the React Native
 *   side hands to setOtherData): {userOrStudentId, online, strokes} with the session's token;
 *   each point is kept in table strokes under the user or student it belongs to, with a new id.
 * - qbms/strokeRest/queryComplexStrokeV3s (JZNetworkSingleton.queryPointData): {pageId,
 *   paperType, userOrStudentId, studentLastTimeStamp?, teacherLastTimeStamp?} ->
 *   {"status":0,"data":{studentStrokes, teacherStrokes, pageId, userOrStudentId}}: the user's
 *   own points on the page (sid "1") and the points written for them by others (sid = the user),
 *   each from its last time stamp on. A missing or expired token is status 401.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static backend.AccountEndpoints.compareVersions;
import static backend.Backend.Db.str;
import static backend.Backend.db;
import static backend.Backend.open;

final class PenEndpoints {
    private PenEndpoints() {
    }

    static void register() {
        if (db().table("penFirmware").isEmpty()) {
            JsonObject b2 = new JsonObject();
            b2.addProperty("model", "B2");
            b2.addProperty("version", "1.1.0");
            b2.addProperty("fileurl", Backend.store(dfuPackage("B2 1.1.0"), "B2_1.1.0.zip", "application/zip"));
            db().insert("penFirmware", b2);
        }
        open("bpen/firmware/check", c -> {
            JsonObject reply = new JsonObject();
            String penName = c.str("penName");
            if (penName == null || penName.isEmpty()) {
                reply.addProperty("code", "400");
                reply.addProperty("msg", "penName is required");
                return new Backend.Raw(reply);
            }
            JsonObject newest = null;
            for (JsonObject f : db().where("penFirmware", f -> penName.startsWith(str(f, "model")))) {
                if (newest == null || compareVersions(str(f, "version"), str(newest, "version")) > 0) newest = f;
            }
            JsonObject response = new JsonObject();
            response.addProperty("newstFirmware", newest == null ? "" : str(newest, "version"));
            response.addProperty("fileurl", newest == null ? "" : str(newest, "fileurl"));
            reply.addProperty("code", "200");
            reply.add("response", response);
            return new Backend.Raw(reply);
        });
        open("qbms/strokeRest/uploadStrokes", c -> {
            if (c.session == null) return status(401, null);
            String owner = c.str("userOrStudentId");
            JsonElement strokes = c.body.get("strokes");
            if (owner == null || strokes == null || !strokes.isJsonArray()) return status(400, null);
            for (JsonElement point : strokes.getAsJsonArray()) {
                JsonObject row = point.getAsJsonObject().deepCopy();
                row.addProperty("id", db().table("strokes").size() + 1L);
                row.addProperty("owner", owner);
                db().insert("strokes", row);
            }
            return status(0, null);
        });
        open("qbms/strokeRest/queryComplexStrokeV3s", c -> {
            if (c.session == null) return status(401, null);
            String user = c.str("userOrStudentId");
            long pageId = c.body.get("pageId").getAsLong();
            long studentFrom = c.body.has("studentLastTimeStamp") ? c.body.get("studentLastTimeStamp").getAsLong() : 0;
            long teacherFrom = c.body.has("teacherLastTimeStamp") ? c.body.get("teacherLastTimeStamp").getAsLong() : 0;
            JsonArray student = new JsonArray(), teacher = new JsonArray();
            for (JsonObject p : db().where("strokes", p -> p.get("pi").getAsLong() == pageId)) {
                long ts = p.get("ts").getAsLong();
                if ("1".equals(str(p, "sid")) && user.equals(str(p, "owner")) && ts >= studentFrom) student.add(Backend.Db.copy(p, "owner"));
                else if (user.equals(str(p, "sid")) && ts >= teacherFrom) teacher.add(Backend.Db.copy(p, "owner"));
            }
            JsonObject data = new JsonObject();
            data.add("studentStrokes", student);
            data.add("teacherStrokes", teacher);
            data.addProperty("pageId", pageId);
            data.addProperty("userOrStudentId", user);
            return status(0, data);
        });
    }

    private static Backend.Raw status(int status, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.add("data", data);
        return new Backend.Raw(reply);
    }


    /** A Nordic DFU package: manifest.json naming the application image and its init packet. */
    private static byte[] dfuPackage(String image) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            Map<String, String> entries = Map.of(
                    "manifest.json", "{\"manifest\":{\"application\":{\"bin_file\":\"app.bin\",\"dat_file\":\"app.dat\"}}}",
                    "app.bin", image, "app.dat", "init " + image);
            for (Map.Entry<String, String> e : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                zip.write(e.getValue().getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
