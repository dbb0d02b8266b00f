// Stand-in for the app's comic API server, which cannot be reached: serves answers
// computed from the catalogue file (catalogue.json on the class path).
package com.selririx.maimeng.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;

public class ComicApiServer {
    private static final int PAGE_SIZE = 3;
    private final MockWebServer server = new MockWebServer();
    private JsonObject catalogue;
    private byte[] png;

    public void start() throws IOException {
        catalogue = JsonParser.parseString(new String(resource("/catalogue.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        png = resource("/placeholder.png");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return "GET".equals(request.getMethod()) ? answer(request.getRequestUrl()) : notFound();
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    private static byte[] resource(String name) throws IOException {
        InputStream in = ComicApiServer.class.getResourceAsStream(name);
        if (in == null) throw new FileNotFoundException(name);
        try (BufferedSource source = Okio.buffer(Okio.source(in))) {
            return source.readByteArray();
        }
    }

    private MockResponse answer(HttpUrl url) {
        List<String> path = url.pathSegments();
        if (path.get(0).equals("images")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png));
        }
        if (!path.get(0).equals("comics") || path.size() > 3) return notFound();
        try {
            if (path.size() == 1) return json(list(url));
            JsonObject comic = find(catalogue.getAsJsonArray("comics"), Integer.parseInt(path.get(1)));
            if (comic == null) return notFound();
            if (path.size() == 2) return json(entry(comic, true));
            JsonArray chapters = comic.getAsJsonArray("chapters");
            int index = Integer.parseInt(path.get(2));
            if (index < 0 || index >= chapters.size()) return notFound();
            JsonObject chapter = chapters.get(index).getAsJsonObject();
            JsonArray pages = new JsonArray();
            for (int n = 1; n <= chapter.get("pages").getAsInt(); n++) {
                JsonObject page = new JsonObject();
                page.addProperty("track_url", baseUrl() + "images/page/" + comic.get("id") + "/" + index + "/" + n + ".png");
                pages.add(page);
            }
            JsonObject preview = new JsonObject();
            preview.add("comic_id", comic.get("id"));
            preview.addProperty("index", index);
            preview.add("name", chapter.get("name"));
            preview.add("pages", pages);
            return json(preview);
        } catch (NumberFormatException e) {
            return notFound();
        }
    }

    private JsonObject list(HttpUrl url) {
        String page = url.queryParameter("page"), tag = url.queryParameter("q[tags_id_eq]"), name = url.queryParameter("q[name_cont]");
        int current = page == null ? 1 : Integer.parseInt(page), count = 0;
        JsonArray entries = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("comics")) {
            JsonObject comic = e.getAsJsonObject();
            if ((tag == null || comic.getAsJsonArray("tags").contains(new JsonPrimitive(Integer.parseInt(tag))))
                    && (name == null || comic.get("name").getAsString().contains(name))
                    && count++ / PAGE_SIZE == current - 1) {
                entries.add(entry(comic, false));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("entries", entries);
        answer.addProperty("current_page", current);
        answer.addProperty("total_pages", (count + PAGE_SIZE - 1) / PAGE_SIZE);
        return answer;
    }

    private JsonObject entry(JsonObject comic, boolean detail) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "name", "cover", "description", "author", "status"}) {
            o.add(key, key.equals("cover") ? new JsonPrimitive(baseUrl() + "images/cover/" + comic.get("id") + ".png") : comic.get(key));
        }
        JsonArray names = new JsonArray(), tags = new JsonArray();
        for (JsonElement id : comic.getAsJsonArray("tags")) {
            JsonObject tag = find(catalogue.getAsJsonArray("tags"), id.getAsInt());
            names.add(tag.get("name"));
            tags.add(tag);
        }
        o.add("tag_list", names);
        if (!detail) {
            o.add("tags", tags);
            return o;
        }
        JsonArray chapters = new JsonArray();
        for (JsonElement e : comic.getAsJsonArray("chapters")) {
            JsonObject chapter = new JsonObject();
            chapter.add("id", e.getAsJsonObject().get("id"));
            chapter.add("comic_id", comic.get("id"));
            chapter.add("name", e.getAsJsonObject().get("name"));
            chapter.addProperty("index", chapters.size());
            chapters.add(chapter);
        }
        o.add("chapters", chapters);
        return o;
    }

    private static JsonObject find(JsonArray items, int id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static MockResponse json(JsonObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    private static MockResponse notFound() {
        return new MockResponse().setResponseCode(404);
    }
}
