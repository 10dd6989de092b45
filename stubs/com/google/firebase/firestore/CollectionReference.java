// Stand-in for Cloud Firestore's CollectionReference (com.google.firebase:firebase-firestore):
// a query over every document of one in-memory collection, plus access to its documents.
package com.google.firebase.firestore;

public class CollectionReference extends Query {

  CollectionReference(FirebaseFirestore firestore, String collection) {
    super(firestore, collection, doc -> true, null);
  }

  /** Reference to the document with the given id in this collection (it need not exist yet). */
  public DocumentReference document(String id) {
    return new DocumentReference(firestore, collection, id);
  }

  public String getId() {
    // Whole path; Firestore gives only its last segment.
    return collection;
  }
}
