// Stand-in for Cloud Firestore's CollectionReference (com.google.firebase:firebase-firestore):
// a query over every document of one in-memory collection, plus access to its documents.
package com.google.firebase.firestore;

import java.util.Collections;

public class CollectionReference extends Query {

  CollectionReference(FirebaseFirestore firestore, String collectionPath) {
    super(firestore, collectionPath, Collections.emptyList(), Collections.emptyList());
  }

  /** Reference to the document with the given id in this collection (it need not exist yet). */
  public DocumentReference document(String id) {
    if (id == null || id.isEmpty() || id.contains("/")) {
      throw new IllegalArgumentException("Invalid document id (" + id + ").");
    }
    return new DocumentReference(firestore, collectionPath, id);
  }

  /** Last segment of the collection path. */
  public String getId() {
    int slash = collectionPath.lastIndexOf('/');
    return slash < 0 ? collectionPath : collectionPath.substring(slash + 1);
  }
}
