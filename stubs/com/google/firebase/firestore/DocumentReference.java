// Stand-in for Cloud Firestore's DocumentReference (com.google.firebase:firebase-firestore):
// writes and deletes one document of the in-memory store, answering with completed Tasks.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;

public class DocumentReference {

  private final FirebaseFirestore firestore;
  private final String collectionPath;
  private final String id;

  DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
    this.firestore = firestore;
    this.collectionPath = collectionPath;
    this.id = id;
  }

  public String getId() {
    return id;
  }

  /** "collection/id". */
  public String getPath() {
    return collectionPath + "/" + id;
  }

  /**
   * Converts {@code data} to a field map with Gson and stores it, replacing any previous content of
   * this document. Fails (Task with exception) when data is null or does not map to a JSON object.
   */
  public Task<Void> set(Object data) {
    try {
      if (data == null) {
        throw new IllegalArgumentException("Provided data must not be null.");
      }
      JsonElement tree = FirebaseFirestore.GSON.toJsonTree(data);
      if (!tree.isJsonObject()) {
        throw new IllegalArgumentException(
            "Invalid data. Data must be an object with fields, got "
                + data.getClass().getName());
      }
      firestore.putDocument(collectionPath, id, tree.getAsJsonObject());
      return Tasks.forResult(null);
    } catch (Exception e) {
      return Tasks.forException(e);
    }
  }

  /** Removes this document; deleting a missing document succeeds. */
  public Task<Void> delete() {
    try {
      firestore.removeDocument(collectionPath, id);
      return Tasks.forResult(null);
    } catch (Exception e) {
      return Tasks.forException(e);
    }
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof DocumentReference
        && ((DocumentReference) o).firestore == firestore
        && ((DocumentReference) o).getPath().equals(getPath());
  }

  @Override
  public int hashCode() {
    return getPath().hashCode();
  }

  @Override
  public String toString() {
    return "DocumentReference(" + getPath() + ")";
  }
}
