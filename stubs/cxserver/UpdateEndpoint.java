// Server replacement: the update check (/APKToUpAndroid.aspx) — the newest version the server
// holds, as the Root bean reads it, and that version's package at /apk/<file>, which is a
// placeholder archive made in code, not an installable build.
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class UpdateEndpoint implements Endpoint {

    static final String PACKAGE_PATH = "/apk/";

    private final Data data;

    UpdateEndpoint(Data data) {
        this.data = data;
    }

    @Override
    public String answer(Request request) {
        Data.Version newest = data.newestVersion();
        JsonObject item = new JsonObject();
        item.addProperty("download_url", newestPackageUrl(request.origin()));
        item.addProperty("v_code", newest.code);
        item.addProperty("v_size", packageBytes(newest).length);
        item.addProperty("v_name", newest.name);
        item.addProperty("v_sha1", newest.notes);
        item.addProperty("force", newest.force);
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject allcalist = new JsonObject();
        allcalist.addProperty("code", newest.code);
        allcalist.add("list", list);
        JsonObject content = new JsonObject();
        content.add("Allcalist", allcalist);
        content.addProperty("Results", true);
        content.addProperty("Reason", "");
        JsonObject root = new JsonObject();
        root.add("Content", content);
        return Answer.GSON.toJson(root);
    }

    String newestPackageUrl(String origin) {
        return origin + PACKAGE_PATH + fileName(data.newestVersion());
    }

    /**
     * The package of the version whose file name this is, or null for an unknown name.
     */
    byte[] packageFile(String fileName) {
        for (Data.Version version : data.versions) {
            if (fileName(version).equals(fileName)) {
                return packageBytes(version);
            }
        }
        return null;
    }

    private static String fileName(Data.Version version) {
        return "cx-" + version.name + ".apk";
    }

    private static byte[] packageBytes(Data.Version version) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(bytes);
            ZipEntry entry = new ZipEntry("version.txt");
            entry.setTime(0L);
            zip.putNextEntry(entry);
            zip.write(("version " + version.name + " (" + version.code + ")\n" + version.notes + "\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
