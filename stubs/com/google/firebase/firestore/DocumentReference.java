// Stand-in for Cloud Firestore's DocumentReference (com.google.firebase:firebase-firestore):
// writes and deletes one document of the in-memory store, answering with completed Tasks.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {

  private final FirebaseFirestore firestore;
  private final String collection;
  private final String id;

  DocumentReference(FirebaseFirestore firestore, String collection, String id) {
    this.firestore = firestore;
    this.collection = collection;
    this.id = id;
  }

  public String getId() {
    return id;
  }

  /** "collection/id". */
  public String getPath() {
    return collection + "/" + id;
  }

  /** Stores the object's fields (converted with Gson), replacing the document's content. */
  public Task<Void> set(Object data) {
    firestore.put(collection, id, FirebaseFirestore.GSON.toJsonTree(data).getAsJsonObject());
    // Completes at once, unlike Firestore, whose Task waits for the backend.
    return Tasks.forResult(null);
  }

  /** Removes the document; deleting a missing document succeeds. */
  public Task<Void> delete() {
    firestore.remove(collection, id);
    return Tasks.forResult(null);
  }
}
