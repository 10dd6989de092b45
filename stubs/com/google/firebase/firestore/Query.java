// Stand-in for Cloud Firestore's Query (com.google.firebase:firebase-firestore): a filter and sort
// order that get() runs against the in-memory collection's current documents.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Values compare as numbers when both are numbers, otherwise as text. whereEqualTo drops documents
 * missing the field; orderBy sorts them first. Ties keep insertion order.
 */
public class Query {

  public enum Direction {
    ASCENDING,
    DESCENDING
  }

  final FirebaseFirestore firestore;
  final String collection;
  private final Predicate<DocumentSnapshot> filter;
  private final Comparator<DocumentSnapshot> order; // null: insertion order

  Query(FirebaseFirestore firestore, String collection, Predicate<DocumentSnapshot> filter,
      Comparator<DocumentSnapshot> order) {
    this.firestore = firestore;
    this.collection = collection;
    this.filter = filter;
    this.order = order;
  }

  public Query whereEqualTo(String field, Object value) {
    JsonElement wanted = FirebaseFirestore.GSON.toJsonTree(value);
    return new Query(firestore, collection, filter.and(doc -> {
      JsonElement actual = doc.fields.get(field);
      return actual != null && compare(actual, wanted) == 0;
    }), order);
  }

  public Query orderBy(String field, Direction direction) {
    Comparator<JsonElement> values = Query::compare;
    if (direction == Direction.DESCENDING) {
      values = values.reversed();
    }
    Comparator<DocumentSnapshot> c =
        Comparator.comparing(doc -> doc.fields.get(field), Comparator.nullsFirst(values));
    return new Query(firestore, collection, filter, order == null ? c : order.thenComparing(c));
  }

  public Task<QuerySnapshot> get() {
    List<DocumentSnapshot> matched = new ArrayList<>();
    for (DocumentSnapshot doc : firestore.snapshot(collection)) {
      if (filter.test(doc)) {
        matched.add(doc);
      }
    }
    // With no orderBy, results stay in insertion order, whereas Firestore returns them by
    // ascending document id.
    if (order != null) {
      matched.sort(order); // stable
    }
    return Tasks.forResult(new QuerySnapshot(matched));
  }

  private static int compare(JsonElement a, JsonElement b) {
    if (a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber()
        && b.isJsonPrimitive() && b.getAsJsonPrimitive().isNumber()) {
      return new BigDecimal(a.getAsString()).compareTo(new BigDecimal(b.getAsString()));
    }
    return text(a).compareTo(text(b));
  }

  private static String text(JsonElement e) {
    return e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }
}
