// Stand-in for the OpenAI HTTP API (POST /v1/chat/completions and /v1/completions, streamed as
// server-sent events), which cannot be reached here. It computes a three-reply answer from the mood
// and message in each request instead of calling a model.
package openai;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small local server answering like the OpenAI completion endpoints.
 *
 * <p>Usage: {@code java openai.OpenAIStandIn [port]} (default 8089), or from Java {@code new
 * OpenAIStandIn(0).start()}, {@link #getPort()}, {@link #stop()}. Binds to 127.0.0.1 only.
 */
public class OpenAIStandIn {

  public static final int DEFAULT_PORT = 8089;

  private static final Gson GSON =
      new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
  private static final Pattern MOOD =
      Pattern.compile("in an? (.+?) mood", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
  private static final Pattern MESSAGE_MARKER = Pattern.compile("Message:");
  private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{N}]+(?:'[\\p{L}]+)?");

  private final int requestedPort;
  private final AtomicLong ids = new AtomicLong();
  private HttpServer server;
  private ExecutorService executor;

  /** @param port port to listen on, 0 for any free port */
  public OpenAIStandIn(int port) {
    if (port < 0 || port > 65535) {
      throw new IllegalArgumentException("port out of range: " + port);
    }
    this.requestedPort = port;
  }

  /** Starts listening on 127.0.0.1; returns once the socket is bound. */
  public synchronized void start() throws IOException {
    if (server != null) {
      throw new IllegalStateException("already started");
    }
    HttpServer s =
        HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
    s.createContext("/v1/chat/completions", ex -> handle(ex, true));
    s.createContext("/v1/completions", ex -> handle(ex, false));
    s.createContext("/", this::notFound);
    executor =
        Executors.newCachedThreadPool(
            r -> {
              Thread t = new Thread(r, "openai-stand-in");
              t.setDaemon(true);
              return t;
            });
    s.setExecutor(executor);
    s.start();
    server = s;
  }

  /** Stops the server (no-op when not running). */
  public synchronized void stop() {
    if (server != null) {
      server.stop(0);
      executor.shutdownNow();
      server = null;
      executor = null;
    }
  }

  /** The bound port (the actual one when constructed with 0); only valid after start(). */
  public synchronized int getPort() {
    if (server == null) {
      throw new IllegalStateException("not started");
    }
    return server.getAddress().getPort();
  }

  public static void main(String[] args) throws Exception {
    int port = args.length > 0 && !args[0].trim().isEmpty()
        ? Integer.parseInt(args[0].trim()) : DEFAULT_PORT;
    OpenAIStandIn standIn = new OpenAIStandIn(port);
    standIn.start();
    CountDownLatch stopped = new CountDownLatch(1);
    Runtime.getRuntime().addShutdownHook(new Thread(() -> {
      standIn.stop();
      stopped.countDown();
    }));
    System.out.println("OpenAI stand-in listening on http://127.0.0.1:" + standIn.getPort()
        + " (POST /v1/chat/completions, /v1/completions)");
    System.out.flush();
    stopped.await(); // keep running until the process is stopped
  }

  // ------------------------------------------------------------------------------------------
  // HTTP handling

  private void notFound(HttpExchange ex) throws IOException {
    try {
      sendError(ex, 404, "Unknown request URL: " + ex.getRequestMethod() + " "
          + ex.getRequestURI().getPath(), "invalid_request_error", "unknown_url");
    } finally {
      ex.close();
    }
  }

  private void handle(HttpExchange ex, boolean chat) throws IOException {
    try {
      String path = ex.getRequestURI().getPath();
      String expected = chat ? "/v1/chat/completions" : "/v1/completions";
      if (!path.equals(expected) && !path.equals(expected + "/")) {
        notFound(ex);
        return;
      }
      if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
        sendError(ex, 405, "Method " + ex.getRequestMethod() + " not allowed; use POST.",
            "invalid_request_error", "method_not_allowed");
        return;
      }
      String auth = ex.getRequestHeaders().getFirst("Authorization");
      if (auth == null || !auth.startsWith("Bearer ") || auth.substring(7).trim().isEmpty()) {
        sendError(ex, 401,
            "You didn't provide an API key. You need to provide your API key in an Authorization"
                + " header using Bearer auth (i.e. Authorization: Bearer YOUR_KEY).",
            "invalid_request_error", "invalid_api_key");
        return;
      }

      JsonObject body;
      try {
        JsonElement parsed = JsonParser.parseString(readBody(ex.getRequestBody()));
        if (!parsed.isJsonObject()) {
          throw new JsonParseException("body is not a JSON object");
        }
        body = parsed.getAsJsonObject();
      } catch (JsonParseException | IllegalStateException e) {
        sendError(ex, 400, "We could not parse the JSON body of your request.",
            "invalid_request_error", null);
        return;
      }

      String model = stringOr(body.get("model"), null);
      if (model == null || model.isEmpty()) {
        sendError(ex, 400, "you must provide a model parameter", "invalid_request_error", null);
        return;
      }
      boolean stream = body.has("stream") && body.get("stream").isJsonPrimitive()
          && body.get("stream").getAsBoolean();

      String mood;
      String message;
      if (chat) {
        JsonElement messages = body.get("messages");
        if (messages == null || !messages.isJsonArray() || messages.getAsJsonArray().size() == 0) {
          sendError(ex, 400, "'messages' must be a non-empty array.", "invalid_request_error",
              null);
          return;
        }
        mood = moodFromMessages(messages.getAsJsonArray());
        message = lastUserMessage(messages.getAsJsonArray());
      } else {
        JsonElement promptEl = body.get("prompt");
        String prompt = promptEl != null && promptEl.isJsonArray()
            && promptEl.getAsJsonArray().size() > 0
            ? stringOr(promptEl.getAsJsonArray().get(0), "")
            : stringOr(promptEl, "");
        mood = findMood(prompt);
        message = messageFromPrompt(prompt);
      }

      String answer = buildAnswer(mood, message);
      long n = ids.incrementAndGet();
      String id = (chat ? "chatcmpl-" : "cmpl-") + n;
      long created = System.currentTimeMillis() / 1000L;
      if (stream) {
        streamAnswer(ex, chat, id, created, model, answer);
      } else {
        sendJson(ex, 200, wholeAnswer(chat, id, created, model, answer));
      }
    } catch (IOException e) {
      // client went away mid-response; nothing more to do
    } finally {
      ex.close();
    }
  }

  private static void streamAnswer(HttpExchange ex, boolean chat, String id, long created,
      String model, String answer) throws IOException {
    ex.getResponseHeaders().set("Content-Type", "text/event-stream");
    ex.getResponseHeaders().set("Cache-Control", "no-cache");
    ex.sendResponseHeaders(200, 0); // 0 = chunked transfer encoding
    OutputStream out = ex.getResponseBody();
    List<String> pieces = pieces(answer);
    for (int i = 0; i < pieces.size(); i++) {
      JsonObject choice = new JsonObject();
      choice.addProperty("index", 0);
      if (chat) {
        JsonObject delta = new JsonObject();
        if (i == 0) {
          delta.addProperty("role", "assistant");
        }
        delta.addProperty("content", pieces.get(i));
        choice.add("delta", delta);
      } else {
        choice.addProperty("text", pieces.get(i));
      }
      choice.add("finish_reason", null);
      writeEvent(out, GSON.toJson(chunk(chat, id, created, model, choice)));
    }
    JsonObject last = new JsonObject();
    last.addProperty("index", 0);
    if (chat) {
      last.add("delta", new JsonObject());
    } else {
      last.addProperty("text", "");
    }
    last.addProperty("finish_reason", "stop");
    writeEvent(out, GSON.toJson(chunk(chat, id, created, model, last)));
    writeEvent(out, "[DONE]");
    out.close();
  }

  private static JsonObject chunk(boolean chat, String id, long created, String model,
      JsonObject choice) {
    JsonObject o = new JsonObject();
    o.addProperty("id", id);
    o.addProperty("object", chat ? "chat.completion.chunk" : "text_completion");
    o.addProperty("created", created);
    o.addProperty("model", model);
    JsonArray choices = new JsonArray();
    choices.add(choice);
    o.add("choices", choices);
    return o;
  }

  /** Non-streamed response, for requests without "stream": true. */
  private static JsonObject wholeAnswer(boolean chat, String id, long created, String model,
      String answer) {
    JsonObject choice = new JsonObject();
    choice.addProperty("index", 0);
    if (chat) {
      JsonObject msg = new JsonObject();
      msg.addProperty("role", "assistant");
      msg.addProperty("content", answer);
      choice.add("message", msg);
    } else {
      choice.addProperty("text", answer);
    }
    choice.addProperty("finish_reason", "stop");
    JsonObject o = chunk(chat, id, created, model, choice);
    o.addProperty("object", chat ? "chat.completion" : "text_completion");
    return o;
  }

  private static void writeEvent(OutputStream out, String data) throws IOException {
    out.write(("data: " + data + "\n\n").getBytes(StandardCharsets.UTF_8));
    out.flush();
  }

  private static void sendError(HttpExchange ex, int status, String message, String type,
      String code) throws IOException {
    JsonObject err = new JsonObject();
    err.addProperty("message", message);
    err.addProperty("type", type);
    err.add("param", null);
    err.addProperty("code", code);
    JsonObject o = new JsonObject();
    o.add("error", err);
    sendJson(ex, status, o);
  }

  private static void sendJson(HttpExchange ex, int status, JsonObject o) throws IOException {
    byte[] bytes = GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json");
    ex.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(bytes);
    }
  }

  private static String readBody(InputStream in) throws IOException {
    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
  }

  /** Splits text into word-sized pieces, each carrying the whitespace before it. */
  static List<String> pieces(String text) {
    List<String> out = new ArrayList<>();
    for (String p : text.split("(?<=\\S)(?=\\s)")) {
      if (!p.isEmpty()) {
        out.add(p);
      }
    }
    return out;
  }

  // ------------------------------------------------------------------------------------------
  // Reading the request

  private static String stringOr(JsonElement e, String fallback) {
    if (e == null || e.isJsonNull()) {
      return fallback;
    }
    if (e.isJsonPrimitive()) {
      return e.getAsString();
    }
    if (e.isJsonArray()) { // content given as parts: [{"type":"text","text":"..."}]
      StringBuilder sb = new StringBuilder();
      for (JsonElement part : e.getAsJsonArray()) {
        if (part.isJsonObject() && part.getAsJsonObject().has("text")) {
          sb.append(stringOr(part.getAsJsonObject().get("text"), ""));
        } else if (part.isJsonPrimitive()) {
          sb.append(part.getAsString());
        }
      }
      return sb.toString();
    }
    return fallback;
  }

  private static String role(JsonElement m) {
    return m.isJsonObject() ? stringOr(m.getAsJsonObject().get("role"), "") : "";
  }

  private static String content(JsonElement m) {
    return m.isJsonObject() ? stringOr(m.getAsJsonObject().get("content"), "") : "";
  }

  /** Mood from the system messages (or, failing that, any message); "Normal" by default. */
  static String moodFromMessages(JsonArray messages) {
    for (JsonElement m : messages) {
      if ("system".equals(role(m))) {
        String mood = findMoodOrNull(content(m));
        if (mood != null) {
          return mood;
        }
      }
    }
    for (JsonElement m : messages) {
      String mood = findMoodOrNull(content(m));
      if (mood != null) {
        return mood;
      }
    }
    return "Normal";
  }

  static String lastUserMessage(JsonArray messages) {
    for (int i = messages.size() - 1; i >= 0; i--) {
      if ("user".equals(role(messages.get(i)))) {
        return content(messages.get(i)).trim();
      }
    }
    return "";
  }

  static String findMood(String text) {
    String mood = findMoodOrNull(text);
    return mood == null ? "Normal" : mood;
  }

  private static String findMoodOrNull(String text) {
    Matcher m = MOOD.matcher(text == null ? "" : text);
    if (m.find()) {
      String mood = m.group(1).trim().replaceAll("^[\"'“]+|[\"'”]+$", "").trim();
      return mood.isEmpty() ? null : mood;
    }
    return null;
  }

  /**
   * The message in a completion prompt: the text after the last "Message:" marker (its first
   * non-blank line), or else the text after the last line break. Surrounding quotes are dropped.
   */
  static String messageFromPrompt(String prompt) {
    String p = prompt == null ? "" : prompt;
    int marker = -1;
    Matcher m = MESSAGE_MARKER.matcher(p);
    while (m.find()) {
      marker = m.end();
    }
    String msg;
    if (marker >= 0) {
      msg = "";
      for (String line : p.substring(marker).split("\\R")) {
        if (!line.trim().isEmpty()) {
          msg = line;
          break;
        }
      }
    } else {
      String trimmed = p.replaceAll("\\s+$", "");
      String[] lines = trimmed.split("\\R");
      msg = lines.length == 0 ? "" : lines[lines.length - 1];
    }
    return unquote(msg.trim());
  }

  private static String unquote(String s) {
    if (s.length() >= 2 && ((s.startsWith("\"") && s.endsWith("\""))
        || (s.startsWith("'") && s.endsWith("'")) || (s.startsWith("“") && s.endsWith("”")))) {
      return s.substring(1, s.length() - 1).trim();
    }
    return s;
  }

  // ------------------------------------------------------------------------------------------
  // Building the answer

  private static final Set<String> STOP_WORDS = new HashSet<>(Arrays.asList(
      "a", "an", "the", "and", "or", "but", "so", "if", "then", "of", "to", "in", "on", "at", "for",
      "with", "by", "from", "up", "about", "as", "into", "over", "after", "before", "is", "am",
      "are", "was", "were", "be", "been", "being", "do", "does", "did", "have", "has", "had",
      "can", "could", "will", "would", "shall", "should", "may", "might", "must", "i", "me", "my",
      "mine", "you", "your", "yours", "we", "us", "our", "he", "him", "his", "she", "her", "they",
      "them", "their", "it", "its", "this", "that", "these", "those", "what", "when", "where",
      "who", "whom", "why", "how", "which", "not", "no", "yes", "just", "very", "really", "too",
      "also", "there", "here", "hey", "hi", "hello", "ok", "okay", "i'm", "you're", "it's",
      "don't", "can't", "let's", "we're", "i'll", "you'll", "some", "any", "all", "get", "got"));

  private static final Set<String> AUX = new HashSet<>(Arrays.asList(
      "can", "could", "will", "would", "shall", "should", "may", "might", "must", "do", "does",
      "did", "is", "are", "am", "was", "were", "have", "has", "had"));

  private static final Set<String> WH = new HashSet<>(Arrays.asList(
      "what", "when", "where", "who", "whom", "why", "how", "which", "whose"));

  /** Per-mood flavour: interjection, closing phrase, aside. */
  private static String[] flavour(String moodLower) {
    switch (moodLower) {
      case "funny": return new String[] {"Ha!", "and I promise to bring the bad jokes",
          "my stand-up career depends on it"};
      case "romantic": return new String[] {"Oh, darling,", "as long as it's with you",
          "my heart already said yes"};
      case "flirty": return new String[] {"Well, well,", "especially if you're the one asking",
          "you make it hard to say no"};
      case "gen z": return new String[] {"No cap,", "it's giving main character energy",
          "lowkey the best idea ever"};
      case "cheesy": return new String[] {"Brie-lieve it,", "you're the gouda to my day",
          "that's nacho average plan"};
      case "philosophical": return new String[] {"In the grand scheme of things,",
          "for what is time but a moment we choose to share", "every question is its own answer"};
      case "humorous": return new String[] {"LOL,", "my calendar is laughing already",
          "I'll bring the punchlines"};
      case "sarcastic": return new String[] {"Oh sure,", "because I have nothing better to do",
          "what could possibly go wrong"};
      case "savage": return new String[] {"Bold move,", "try to keep up this time",
          "don't make me regret it"};
      case "inspirational": return new String[] {"Absolutely,",
          "every great story starts with a single step", "let's make it count"};
      case "nostalgic": return new String[] {"That takes me back,", "just like old times",
          "it feels like yesterday"};
      case "roast": return new String[] {"Wow,", "I'll lower my expectations accordingly",
          "I've seen better plans on a napkin"};
      case "professional": return new String[] {"Certainly,", "I'll confirm the details shortly",
          "please let me know what suits you best"};
      case "optimistic": return new String[] {"Yes!", "it's going to be great",
          "good things are coming"};
      case "normal": return new String[] {"Sure,", "sounds good to me", "let me know"};
      default: return new String[] {"Okay,", "that's how I see it", "say the word"};
    }
  }

  /** Three numbered replies built from the mood and the message. */
  static String buildAnswer(String mood, String message) {
    String moodLower = mood.trim().toLowerCase(Locale.ROOT);
    String[] f = flavour(moodLower);
    String interj = f[0];
    String closer = f[1];
    String aside = f[2];

    String msg = message == null ? "" : message.trim().replaceAll("\\s+", " ");
    String quoted = msg.isEmpty() ? "your message" : "\"" + msg + "\"";
    List<String> words = words(msg);
    List<String> keys = keyWords(words);
    String k1 = keys.isEmpty() ? "that" : keys.get(0);
    String k2 = keys.size() > 1 ? keys.get(1) : null;
    String first = words.isEmpty() ? "" : words.get(0).toLowerCase(Locale.ROOT);
    boolean question = msg.endsWith("?") || AUX.contains(first) || WH.contains(first);

    String r1;
    String r2;
    String r3;
    if (question && WH.contains(first)) {
      // wh-question: answer-like replies around the question word and the key words
      String answer = whAnswer(first, k1);
      r1 = lead(interj, answer) + " - that's my " + moodLower + " answer to " + quoted + ".";
      r2 = capitalize(k1) + (k2 != null ? " and " + k2 : "") + "? I'd answer that in "
          + article(moodLower) + " " + moodLower + " way: " + closer + ".";
      r3 = "You asked " + quoted + ", so here's the " + moodLower + " version: " + first
          + " is easy, " + k1 + " is the fun part, and " + aside + ".";
    } else if (question) {
      // yes/no question: turn it into a statement ("Can we meet" -> "we can meet")
      String statement = answerStatement(words);
      r1 = lead(interj, statement) + "! Feeling " + moodLower + " about " + quoted
          + " - " + closer + ".";
      r2 = capitalize(k1) + "? Count me in - my " + moodLower + " answer to " + quoted
          + " is yes, " + aside + ".";
      r3 = "If I said no to " + quoted + ", my " + moodLower + " side would never forgive me, so "
          + statement + ".";
    } else {
      // statement: echo it, pick up its key words, mirror it back
      String mirrored = String.join(" ", swapPronouns(words));
      r1 = lead(interj, quoted) + " - got it, and I'm feeling " + moodLower + " about it.";
      r2 = capitalize(k1) + (k2 != null ? " and " + k2 : "") + ", huh? In "
          + article(moodLower) + " " + moodLower + " mood, I'd say " + closer + ".";
      r3 = (mirrored.isEmpty() ? "Tell me more" : "So " + mirrored + "? Tell me more")
          + " - " + aside + ", spoken like a true " + moodLower + " friend.";
    }
    return "1. " + r1 + "\n2. " + r2 + "\n3. " + r3;
  }

  private static List<String> words(String msg) {
    List<String> out = new ArrayList<>();
    Matcher m = WORD.matcher(msg);
    while (m.find()) {
      out.add(m.group());
    }
    return out;
  }

  /** Non-stop words, longest first (ties keep message order), without repeats, lower-case. */
  private static List<String> keyWords(List<String> words) {
    Set<String> unique = new LinkedHashSet<>();
    for (String w : words) {
      String lw = w.toLowerCase(Locale.ROOT);
      if (!STOP_WORDS.contains(lw) && lw.length() > 1) {
        unique.add(lw);
      }
    }
    if (unique.isEmpty()) {
      for (String w : words) {
        unique.add(w.toLowerCase(Locale.ROOT));
      }
    }
    List<String> keys = new ArrayList<>(unique);
    keys.sort((a, b) -> b.length() - a.length()); // stable: equal lengths keep order
    return keys;
  }

  private static String whAnswer(String wh, String key) {
    switch (wh) {
      case "when": return "Whenever suits you for " + key;
      case "where": return "Wherever you like, as long as " + key + " is involved";
      case "who": case "whom": case "whose": return "You and me, obviously, for " + key;
      case "why": return "Because " + key + " deserves it";
      case "how": return "Easy: one step at a time with " + key;
      case "which": return "The one with the most " + key;
      default: return "Honestly, " + key + " is the answer";
    }
  }

  /** "Can we meet tomorrow" -> "we can meet tomorrow"; "Are you free" -> "I am free". */
  private static String answerStatement(List<String> words) {
    if (words.isEmpty()) {
      return "yes";
    }
    String aux = words.get(0).toLowerCase(Locale.ROOT);
    if (!AUX.contains(aux) || words.size() < 2) {
      return String.join(" ", swapPronouns(words));
    }
    String subject = swapPronoun(words.get(1));
    String verb = aux;
    if (subject.equals("I") && (aux.equals("are") || aux.equals("is"))) {
      verb = "am";
    } else if (subject.equals("I") && aux.equals("were")) {
      verb = "was";
    } else if (subject.equals("you") && aux.equals("am")) {
      verb = "are";
    } else if (subject.equals("you") && aux.equals("was")) {
      verb = "were";
    }
    List<String> rest = swapPronouns(words.subList(2, words.size()));
    if (!rest.isEmpty() && rest.get(0).equals("I")) {
      rest.set(0, "me"); // "Can I ask you" -> "you can ask me"
    }
    StringBuilder sb = new StringBuilder(subject).append(' ').append(verb);
    for (String w : rest) {
      sb.append(' ').append(w);
    }
    return sb.toString();
  }

  /** Mirrors a word list: I <-> you, my <-> your, ...; "you" becomes "me" unless it leads. */
  private static List<String> swapPronouns(List<String> words) {
    List<String> out = new ArrayList<>();
    for (int i = 0; i < words.size(); i++) {
      String w = words.get(i);
      String swapped = swapPronoun(w);
      if (i > 0 && w.equalsIgnoreCase("you")) {
        swapped = "me";
      } else if (i == 0 && swapped.length() > 1
          && swapped.substring(1).equals(swapped.substring(1).toLowerCase(Locale.ROOT))) {
        swapped = swapped.toLowerCase(Locale.ROOT); // sentence-initial capital
      }
      out.add(swapped);
    }
    // verb agreement after swapping: "I are" -> "I am", "I were" -> "I was", "you was" -> "you were"
    for (int i = 0; i + 1 < out.size(); i++) {
      String a = out.get(i);
      String b = out.get(i + 1);
      if (a.equals("I") && b.equals("are")) {
        out.set(i + 1, "am");
      } else if (a.equals("I") && b.equals("were")) {
        out.set(i + 1, "was");
      } else if (a.equals("you") && b.equals("was")) {
        out.set(i + 1, "were");
      }
    }
    return out;
  }

  private static String swapPronoun(String w) {
    String lw = w.toLowerCase(Locale.ROOT);
    switch (lw) {
      case "i": return "you";
      case "me": return "you";
      case "my": return "your";
      case "mine": return "yours";
      case "am": return "are";
      case "i'm": return "you're";
      case "i'll": return "you'll";
      case "you": return "I";
      case "your": return "my";
      case "yours": return "mine";
      case "you're": return "I'm";
      case "you'll": return "I'll";
      default:
        // common words are lower-cased (they may start the sentence); names keep their case
        return STOP_WORDS.contains(lw) || AUX.contains(lw) || WH.contains(lw) ? lw : w;
    }
  }

  /** Interjection then text: lower-case start after a comma, capital start otherwise. */
  private static String lead(String interj, String text) {
    if (!interj.endsWith(",")) {
      return interj + " " + capitalize(text);
    }
    boolean keepCase = text.startsWith("I ") || text.startsWith("I'") || text.equals("I")
        || text.startsWith("\"") || (text.length() > 1 && Character.isUpperCase(text.charAt(1)));
    return interj + " " + (keepCase || text.isEmpty()
        ? text : Character.toLowerCase(text.charAt(0)) + text.substring(1));
  }

  private static String article(String word) {
    return !word.isEmpty() && "aeiou".indexOf(word.charAt(0)) >= 0 ? "an" : "a";
  }

  private static String capitalize(String s) {
    return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
  }
}
