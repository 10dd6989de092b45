// Stand-in for Cloud Firestore's FirebaseFirestore (com.google.firebase:firebase-firestore), which is
// not available in this build. It keeps every document in memory for the lifetime of the process.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One process-wide store: collection -> (document id -> fields as a Gson tree), insertion-ordered. */
public class FirebaseFirestore {

  private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
  static final Gson GSON = new Gson();

  private final Map<String, Map<String, JsonObject>> collections = new LinkedHashMap<>();

  private FirebaseFirestore() {}

  public static FirebaseFirestore getInstance() {
    return INSTANCE;
  }

  public CollectionReference collection(String collectionPath) {
    return new CollectionReference(this, collectionPath);
  }

  /** "collection/id". */
  public DocumentReference document(String documentPath) {
    String[] parts = documentPath.split("/");
    // Ignores segments past the second; Firestore rejects paths with an odd number of segments.
    return new DocumentReference(this, parts[0], parts[1]);
  }

  synchronized void put(String collection, String id, JsonObject fields) {
    collections.computeIfAbsent(collection, k -> new LinkedHashMap<>()).put(id, fields);
  }

  synchronized void remove(String collection, String id) {
    Map<String, JsonObject> docs = collections.get(collection);
    if (docs != null) {
      docs.remove(id);
    }
  }

  /** Copies of a collection's documents, in insertion order. */
  synchronized List<DocumentSnapshot> snapshot(String collection) {
    List<DocumentSnapshot> out = new ArrayList<>();
    collections.getOrDefault(collection, Map.of())
        .forEach((id, fields) -> out.add(new DocumentSnapshot(id, fields.deepCopy())));
    return out;
  }
}
