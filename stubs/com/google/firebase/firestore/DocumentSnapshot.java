// Stand-in for Cloud Firestore's DocumentSnapshot (com.google.firebase:firebase-firestore):
// a copy of one stored document, converted back to app objects with Gson.
package com.google.firebase.firestore;

import com.google.gson.JsonObject;

public class DocumentSnapshot {

  private final String id;
  final JsonObject fields;

  DocumentSnapshot(String id, JsonObject fields) {
    this.id = id;
    this.fields = fields;
  }

  public String getId() {
    return id;
  }

  /** Builds a {@code type} from the stored fields; longs keep their exact value. */
  public <T> T toObject(Class<T> type) {
    // Uses Gson, not Firestore's own mapper.
    return FirebaseFirestore.GSON.fromJson(fields, type);
  }
}
