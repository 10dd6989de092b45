// Stand-in for Cloud Firestore's DocumentSnapshot (com.google.firebase:firebase-firestore):
// an immutable copy of one stored document, converted back to app objects with Gson.
package com.google.firebase.firestore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DocumentSnapshot {

  private final String collectionPath;
  private final String id;
  private final JsonObject fields;

  DocumentSnapshot(String collectionPath, String id, JsonObject fields) {
    this.collectionPath = collectionPath;
    this.id = id;
    this.fields = fields;
  }

  public String getId() {
    return id;
  }

  /**
   * Builds a {@code type} from the stored fields. The fields are kept as a Gson tree, so numbers
   * keep the exact value they were written with (longs do not go through double).
   */
  public <T> T toObject(Class<T> type) {
    return FirebaseFirestore.GSON.fromJson(fields.deepCopy(), type);
  }

  /** Field value at a (possibly dotted) path, or null when missing or JSON null. */
  JsonElement field(String fieldPath) {
    JsonElement current = fields;
    for (String part : fieldPath.split("\\.")) {
      if (current == null || !current.isJsonObject()) {
        return null;
      }
      current = current.getAsJsonObject().get(part);
    }
    return current == null || current.isJsonNull() ? null : current;
  }

  @Override
  public String toString() {
    return "DocumentSnapshot(" + collectionPath + "/" + id + ", " + fields + ")";
  }
}
