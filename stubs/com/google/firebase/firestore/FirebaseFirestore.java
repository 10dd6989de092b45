// Stand-in for Cloud Firestore's FirebaseFirestore (com.google.firebase:firebase-firestore), which is
// not available in this build. It keeps every document in memory for the lifetime of the process.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point of the in-memory Firestore stand-in: one process-wide instance holding documents as
 * Gson {@link JsonObject} trees, keyed by collection path and then document id (both
 * insertion-ordered). All access to the store goes through methods synchronized on the store map.
 */
public class FirebaseFirestore {

  private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

  /** Shared Gson used to turn app objects into field maps and back. */
  static final Gson GSON = new GsonBuilder().create();

  /** collection path -> (document id -> document fields). */
  private final Map<String, LinkedHashMap<String, JsonObject>> collections = new LinkedHashMap<>();

  private FirebaseFirestore() {}

  public static FirebaseFirestore getInstance() {
    return INSTANCE;
  }

  public CollectionReference collection(String collectionPath) {
    String path = normalize(collectionPath, "collectionPath");
    if (segmentCount(path) % 2 == 0) {
      throw new IllegalArgumentException(
          "Invalid collection reference. Collection references must have an odd number of"
              + " segments, but " + path + " has " + segmentCount(path));
    }
    return new CollectionReference(this, path);
  }

  public DocumentReference document(String documentPath) {
    String path = normalize(documentPath, "documentPath");
    if (segmentCount(path) % 2 != 0) {
      throw new IllegalArgumentException(
          "Invalid document reference. Document references must have an even number of"
              + " segments, but " + path + " has " + segmentCount(path));
    }
    int slash = path.lastIndexOf('/');
    return new DocumentReference(this, path.substring(0, slash), path.substring(slash + 1));
  }

  // ---- store access used by the other classes of this package ----

  /** Stores (or replaces, keeping its original position) a deep copy of the given fields. */
  void putDocument(String collectionPath, String id, JsonObject fields) {
    synchronized (collections) {
      collections
          .computeIfAbsent(collectionPath, k -> new LinkedHashMap<>())
          .put(id, fields.deepCopy());
    }
  }

  void removeDocument(String collectionPath, String id) {
    synchronized (collections) {
      LinkedHashMap<String, JsonObject> docs = collections.get(collectionPath);
      if (docs != null) {
        docs.remove(id);
        if (docs.isEmpty()) {
          collections.remove(collectionPath);
        }
      }
    }
  }

  /** Point-in-time copies of a collection's documents, in insertion order. */
  List<DocumentSnapshot> snapshotCollection(String collectionPath) {
    List<DocumentSnapshot> out = new ArrayList<>();
    synchronized (collections) {
      LinkedHashMap<String, JsonObject> docs = collections.get(collectionPath);
      if (docs != null) {
        for (Map.Entry<String, JsonObject> e : docs.entrySet()) {
          out.add(new DocumentSnapshot(collectionPath, e.getKey(), e.getValue().deepCopy()));
        }
      }
    }
    return out;
  }

  private static String normalize(String path, String what) {
    if (path == null) {
      throw new IllegalArgumentException("Provided " + what + " must not be null.");
    }
    String p = path;
    while (p.startsWith("/")) p = p.substring(1);
    while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
    if (p.isEmpty() || p.contains("//")) {
      throw new IllegalArgumentException("Invalid path (" + path + ").");
    }
    return p;
  }

  private static int segmentCount(String path) {
    return path.split("/", -1).length;
  }
}
