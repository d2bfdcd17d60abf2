// Stand-in for the app's backend, which can't be had: keeps DIR/data.json's user, comments and tags in memory,
// applies what the app sends and serves DIR's files. Run: java -cp gson.jar stubs/ApiServer.java PORT DIR
import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

public class ApiServer {
  static JsonObject data, comments, user;
  static Path dir;
  static int counter = 100;

  public static void main(String[] args) throws IOException {
    dir = Path.of(args[1]);
    data = JsonParser.parseString(Files.readString(dir.resolve("data.json"))).getAsJsonObject();
    comments = data.getAsJsonObject("comments");
    user = data.getAsJsonObject("user");
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
    server.createContext("/", ApiServer::handle);
    server.start();
    System.out.println("ApiServer on " + args[0]);
  }

  static synchronized void handle(HttpExchange ex) throws IOException {
    Map<String, String> p = new HashMap<>();
    String form = ex.getRequestURI().getRawQuery() + "&" + new String(ex.getRequestBody().readAllBytes());
    for (String pair : form.split("&")) {
      String[] kv = pair.split("=", 2);
      p.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
    }
    String path = ex.getRequestURI().getPath().substring(1);
    JsonObject c = find(p.get("id"));
    JsonElement out = message(c == null && p.containsKey("id") ? "no such comment" : null);
    switch (path) {
      case "user" -> out = user;
      case "comments" -> {
        JsonArray list = new JsonArray();
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        for (JsonElement e : array(comments, p.get("articleId"))) {
          JsonObject copy = e.getAsJsonObject().deepCopy();
          copy.addProperty("liked", liked(copy) ? 1 : 0);
          copy.addProperty("likeCount", array(copy, "likers").size());
          if (copy.has("audio") && !"-1".equals(copy.get("audio").getAsString())) {
            copy.addProperty("audio", base + copy.get("audio").getAsString());
          }
          JsonArray images = new JsonArray();
          array(copy, "images").forEach(i -> images.add(base + i.getAsString()));
          copy.add("images", images);
          list.add(copy);
        }
        out = list;
      }
      case "comment" -> {
        JsonObject n = new JsonObject();
        n.addProperty("id", "c" + counter++);
        n.addProperty("text", p.get("text"));
        n.addProperty("replyTo", p.get("replyId"));
        n.add("user", user);
        array(comments, p.get("articleId")).add(n);
      }
      case "like" -> {
        if (c != null && "1".equals(p.get("agree"))) {
          array(c, "likers").asList().removeIf(ApiServer::isMe);
        } else if (c != null && !liked(c)) {
          array(c, "likers").add(user);
        }
      }
      case "delete" -> {
        if (c != null && user.get("roleTitle").getAsString().isEmpty() && !isMe(c.get("user"))) {
          out = message("no permission");
        } else if (c != null) {
          comments.keySet().forEach(a -> comments.getAsJsonArray(a).remove(c));
        }
      }
      case "likers" -> out = c == null ? new JsonArray() : array(c, "likers");
      case "contact" -> {
        out = JsonNull.INSTANCE;
        if (!p.getOrDefault("phone", "").isBlank()) {
          data.add("contact", out = new JsonObject());
          ((JsonObject) out).addProperty("phone", p.get("phone"));
        }
      }
      case "report", "help" -> {
        JsonObject record = new JsonObject();
        p.forEach(record::addProperty);
        array(data, path).add(record);
      }
      case "tags" -> out = data.get("tags");
      default -> {
        Path file = dir.resolve(path).normalize();
        boolean found = file.startsWith(dir) && Files.isRegularFile(file);
        send(ex, found ? 200 : 404, found ? Files.readAllBytes(file) : new byte[0]);
        return;
      }
    }
    send(ex, 200, out.toString().getBytes(StandardCharsets.UTF_8));
  }

  static void send(HttpExchange ex, int status, byte[] body) throws IOException {
    ex.sendResponseHeaders(status, body.length);
    ex.getResponseBody().write(body);
    ex.close();
  }

  static JsonArray array(JsonObject o, String key) {
    if (!o.has(key)) {
      o.add(key, new JsonArray());
    }
    return o.getAsJsonArray(key);
  }

  static boolean isMe(JsonElement someone) {
    return someone.getAsJsonObject().get("userId").equals(user.get("userId"));
  }

  static boolean liked(JsonObject comment) {
    return array(comment, "likers").asList().stream().anyMatch(ApiServer::isMe);
  }

  static JsonObject find(String id) {
    for (String article : comments.keySet()) {
      for (JsonElement c : comments.getAsJsonArray(article)) {
        if (c.getAsJsonObject().get("id").getAsString().equals(id)) {
          return c.getAsJsonObject();
        }
      }
    }
    return null;
  }

  static JsonObject message(String error) {
    JsonObject m = new JsonObject();
    m.addProperty("code", error == null ? 0 : 1);
    m.addProperty("message", error);
    return m;
  }
}
