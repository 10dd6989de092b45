// Stand-in for the OpenAI HTTP API (POST /v1/chat/completions and /v1/completions, streamed as
// server-sent events), which cannot be reached here. It computes a three-reply answer from the mood
// and message in each request instead of calling a model.
package openai;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small local server answering like the OpenAI completion endpoints, always streamed.
 *
 * <p>Usage: {@code java openai.OpenAIStandIn [port]} (default 8089), or from Java {@code new
 * OpenAIStandIn(0).start()}, {@link #getPort()}, {@link #stop()}. Binds to 127.0.0.1 only.
 */
public class OpenAIStandIn {

  private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
  private static final Pattern MOOD =
      Pattern.compile("in an? (.+?) mood", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
  private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{N}]+(?:'\\p{L}+)?");
  private static final Set<String> AUX = Set.of("can", "could", "will", "would", "should", "do",
      "does", "did", "is", "are", "am", "was", "were", "have", "has", "shall", "may");
  private static final Set<String> WH = Set.of("what", "when", "where", "who", "why", "how", "which");
  private static final Set<String> STOP = Set.of("the", "and", "for", "with", "you", "your", "our",
      "this", "that", "are", "can", "will", "would", "could", "have", "what", "when", "where",
      "how", "why", "who", "just", "about", "from", "there", "should", "got", "get", "not", "it's",
      "i'm", "we're", "let's");

  private final int requestedPort;
  private final AtomicLong ids = new AtomicLong();
  private HttpServer server;

  /** @param port port to listen on, 0 for any free port */
  public OpenAIStandIn(int port) {
    this.requestedPort = port;
  }

  /** Starts listening on 127.0.0.1; returns once the socket is bound. */
  public void start() throws IOException {
    server = HttpServer.create(
        new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
    server.createContext("/v1/chat/completions", ex -> handle(ex, true));
    server.createContext("/v1/completions", ex -> handle(ex, false));
    server.start();
  }

  public void stop() {
    server.stop(0);
  }

  /** The bound port (the actual one when constructed with 0). */
  public int getPort() {
    return server.getAddress().getPort();
  }

  public static void main(String[] args) throws Exception {
    OpenAIStandIn standIn = new OpenAIStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    standIn.start();
    System.out.println("OpenAI stand-in listening on http://127.0.0.1:" + standIn.getPort()
        + " (POST /v1/chat/completions, /v1/completions)");
    Thread.currentThread().join(); // stay up until the process is stopped
  }

  // ---- HTTP ----

  private void handle(HttpExchange ex, boolean chat) throws IOException {
    try (ex) {
      String auth = ex.getRequestHeaders().getFirst("Authorization");
      // Only checks that a key is present; the real API also rejects unknown keys with 401.
      if (auth == null || !auth.startsWith("Bearer ") || auth.substring(7).isBlank()) {
        JsonObject error = new JsonObject();
        error.addProperty("message", "You didn't provide an API key. You need to provide your API"
            + " key in an Authorization header using Bearer auth (i.e. Authorization: Bearer KEY).");
        error.addProperty("type", "invalid_request_error");
        error.addProperty("code", "invalid_api_key");
        JsonObject body = new JsonObject();
        body.add("error", error);
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(401, bytes.length);
        ex.getResponseBody().write(bytes);
        return;
      }
      JsonObject request;
      String answer;
      try {
        request = JsonParser.parseString(
            new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        // Every other field, such as temperature or max_tokens, is ignored; the real API applies
        // them.
        answer = chat ? answerChat(request.getAsJsonArray("messages"))
            : answerPrompt(request.get("prompt").getAsString());
      } catch (RuntimeException e) { // not POST, or not the JSON expected
        ex.sendResponseHeaders(400, -1);
        return;
      }
      // Always streams, even without "stream": true, where the real API answers with one JSON
      // object.
      stream(ex, chat, request.has("model") ? request.get("model").getAsString() : "", answer);
    }
  }

  /** Sends the answer as "data: {chunk}" events, one word per chunk, then "data: [DONE]". */
  private void stream(HttpExchange ex, boolean chat, String model, String answer)
      throws IOException {
    ex.getResponseHeaders().set("Content-Type", "text/event-stream");
    ex.sendResponseHeaders(200, 0); // chunked
    OutputStream out = ex.getResponseBody();
    String id = (chat ? "chatcmpl-" : "cmpl-") + ids.incrementAndGet();
    long created = System.currentTimeMillis() / 1000L;
    // Splits before each whitespace run, so pieces are words with their leading space, not the
    // real API's tokens.
    List<String> pieces = new ArrayList<>(List.of(answer.split("(?<=\\S)(?=\\s)")));
    pieces.add(null); // the closing finish_reason "stop" chunk
    for (String piece : pieces) {
      JsonObject choice = new JsonObject();
      choice.addProperty("index", 0);
      if (chat) {
        // The real API's first chat chunk also carries the role "assistant"; these deltas never
        // do.
        JsonObject delta = new JsonObject();
        if (piece != null) {
          delta.addProperty("content", piece);
        }
        choice.add("delta", delta);
      } else {
        choice.addProperty("text", piece == null ? "" : piece);
      }
      choice.addProperty("finish_reason", piece == null ? "stop" : null);
      JsonObject chunk = new JsonObject();
      chunk.addProperty("id", id);
      chunk.addProperty("object", chat ? "chat.completion.chunk" : "text_completion");
      chunk.addProperty("created", created);
      chunk.addProperty("model", model);
      JsonArray choices = new JsonArray();
      choices.add(choice);
      chunk.add("choices", choices);
      writeEvent(out, GSON.toJson(chunk));
    }
    writeEvent(out, "[DONE]");
  }

  private static void writeEvent(OutputStream out, String data) throws IOException {
    out.write(("data: " + data + "\n\n").getBytes(StandardCharsets.UTF_8));
    out.flush();
  }

  // ---- The answer ----

  /** Mood from the system message, message from the last user message. */
  static String answerChat(JsonArray messages) {
    String mood = "Normal";
    String message = "";
    for (JsonElement m : messages) {
      String role = m.getAsJsonObject().get("role").getAsString();
      String content = m.getAsJsonObject().get("content").getAsString();
      if (role.equals("system")) {
        mood = findMood(content, mood);
      } else if (role.equals("user")) {
        message = content;
      }
    }
    return buildAnswer(mood, message);
  }

  /** Mood from the prompt; message after its last "Message:", else its last line. */
  static String answerPrompt(String prompt) {
    int marker = prompt.lastIndexOf("Message:");
    String message = marker >= 0 ? prompt.substring(marker + "Message:".length())
        : prompt.strip().substring(prompt.strip().lastIndexOf('\n') + 1);
    return buildAnswer(findMood(prompt, "Normal"), message);
  }

  private static String findMood(String text, String fallback) {
    Matcher m = MOOD.matcher(text);
    return m.find() ? m.group(1).trim() : fallback;
  }

  /** Three numbered replies, each naming the mood and quoting the message, built on its words. */
  static String buildAnswer(String mood, String message) {
    String m = mood.toLowerCase(Locale.ROOT);
    String a = "aeiou".indexOf(m.isEmpty() ? 'x' : m.charAt(0)) >= 0 ? "an" : "a";
    String msg = message.strip().replaceAll("\\s+", " ");
    String quoted = msg.isEmpty() ? "your message" : "\"" + msg + "\"";
    List<String> words = new ArrayList<>();
    for (Matcher w = WORD.matcher(msg); w.find(); ) {
      words.add(w.group());
    }
    // key words: the longest ones that are not filler (ties keep message order)
    List<String> keys = new ArrayList<>();
    for (String w : words) {
      String lw = w.toLowerCase(Locale.ROOT);
      if (lw.length() > 2 && !STOP.contains(lw) && !keys.contains(lw)) {
        keys.add(lw);
      }
    }
    keys.sort((x, y) -> y.length() - x.length());
    String k1 = keys.isEmpty() ? "that" : keys.get(0);
    String k2 = keys.size() > 1 ? " and " + keys.get(1) : "";
    String first = words.isEmpty() ? "" : words.get(0).toLowerCase(Locale.ROOT);

    String r1;
    String r3;
    if (WH.contains(first)) {
      r1 = capitalize(first) + "? Whatever works best for " + k1 + " - that's my " + m
          + " answer to " + quoted + ".";
      r3 = "You asked " + quoted + ", so here's the " + m + " version: " + k1
          + " is the fun part, and I'm in.";
    } else if (msg.endsWith("?") || AUX.contains(first)) {
      String yes = statement(msg);
      r1 = "Yes, " + yes + "! Feeling " + m + " about " + quoted + ".";
      r3 = "If I said no to " + quoted + ", my " + m + " side would never forgive me, so " + yes
          + ".";
    } else {
      r1 = "Got it: " + quoted + " - and I'm feeling " + m + " about it.";
      r3 = "Tell me more about " + k1 + " - " + quoted + " deserves " + a + " " + m + " reply.";
    }
    String r2 = capitalize(k1) + k2 + "? In " + a + " " + m + " mood, I'd say " + quoted
        + " sounds great to me.";
    return "1. " + r1 + "\n2. " + r2 + "\n3. " + r3;
  }

  /** A yes/no question as its answer: "Can we meet tomorrow?" -> "we can meet tomorrow". */
  private static String statement(String msg) {
    String[] t = msg.replaceAll("[?!.]+$", "").split(" ");
    String aux = t[0].toLowerCase(Locale.ROOT);
    if (t.length < 2 || !AUX.contains(aux)) { // "Lunch on 12/1?" -> "lunch on 12/1"
      String s = String.join(" ", t);
      return s.isEmpty() ? "absolutely"
          : t[0].equals("I") ? s : Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }
    String subject = swap(t[1], true);
    StringBuilder sb = new StringBuilder(subject).append(' ')
        .append(subject.equals("I") && aux.equals("are") ? "am" : aux);
    for (int i = 2; i < t.length; i++) {
      sb.append(' ').append(swap(t[i], false));
    }
    return sb.toString();
  }

  private static String swap(String w, boolean subject) {
    switch (w.toLowerCase(Locale.ROOT)) {
      case "i": case "me": return "you";
      case "my": return "your";
      case "you": return subject ? "I" : "me";
      case "your": return "my";
      default: return w;
    }
  }

  private static String capitalize(String s) {
    return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
  }
}
