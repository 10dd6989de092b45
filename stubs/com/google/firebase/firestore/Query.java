// Stand-in for Cloud Firestore's Query (com.google.firebase:firebase-firestore): an immutable
// filter/sort description that get() runs against the in-memory collection's current documents.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Field values are compared as numbers when both sides are numbers, otherwise as strings
 * (objects/arrays by their JSON text). whereEqualTo drops documents missing the field; orderBy puts
 * documents missing the field first, whatever the direction. Ties keep insertion order; several
 * orderBy calls sort by the first, then the next, and so on.
 */
public class Query {

  public enum Direction {
    ASCENDING,
    DESCENDING
  }

  final FirebaseFirestore firestore;
  final String collectionPath;
  private final List<Filter> filters;
  private final List<Order> orders;

  Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters, List<Order> orders) {
    this.firestore = firestore;
    this.collectionPath = collectionPath;
    this.filters = Collections.unmodifiableList(new ArrayList<>(filters));
    this.orders = Collections.unmodifiableList(new ArrayList<>(orders));
  }

  public Query whereEqualTo(String field, Object value) {
    checkField(field);
    // Convert the value the same way stored objects are converted, so both sides are JSON.
    JsonElement wanted = value == null ? null : FirebaseFirestore.GSON.toJsonTree(value);
    if (wanted != null && wanted.isJsonNull()) {
      wanted = null;
    }
    List<Filter> next = new ArrayList<>(filters);
    next.add(new Filter(field, wanted));
    return new Query(firestore, collectionPath, next, orders);
  }

  public Query orderBy(String field, Direction direction) {
    checkField(field);
    if (direction == null) {
      throw new IllegalArgumentException("Provided direction must not be null.");
    }
    List<Order> next = new ArrayList<>(orders);
    next.add(new Order(field, direction));
    return new Query(firestore, collectionPath, filters, next);
  }

  public Task<QuerySnapshot> get() {
    try {
      List<DocumentSnapshot> matched = new ArrayList<>();
      for (DocumentSnapshot doc : firestore.snapshotCollection(collectionPath)) {
        if (matchesAll(doc)) {
          matched.add(doc);
        }
      }
      Comparator<DocumentSnapshot> comparator = null;
      for (Order order : orders) {
        Comparator<DocumentSnapshot> c = order.comparator();
        comparator = comparator == null ? c : comparator.thenComparing(c);
      }
      if (comparator != null) {
        matched.sort(comparator); // List.sort is stable: ties stay in insertion order
      }
      return Tasks.forResult(new QuerySnapshot(matched));
    } catch (Exception e) {
      return Tasks.forException(e);
    }
  }

  private boolean matchesAll(DocumentSnapshot doc) {
    for (Filter f : filters) {
      JsonElement actual = doc.field(f.field);
      // A missing field never matches (neither does a null filter value).
      if (actual == null || f.value == null || compareValues(actual, f.value) != 0) {
        return false;
      }
    }
    return true;
  }

  private static void checkField(String field) {
    if (field == null || field.isEmpty()) {
      throw new IllegalArgumentException("Invalid field path (" + field + ").");
    }
  }

  static int compareValues(JsonElement a, JsonElement b) {
    BigDecimal na = asNumber(a);
    BigDecimal nb = asNumber(b);
    if (na != null && nb != null) {
      return na.compareTo(nb);
    }
    return asText(a).compareTo(asText(b));
  }

  private static BigDecimal asNumber(JsonElement e) {
    if (e.isJsonPrimitive() && ((JsonPrimitive) e).isNumber()) {
      try {
        return new BigDecimal(e.getAsString());
      } catch (NumberFormatException ex) {
        return null; // NaN / Infinity: fall back to text comparison
      }
    }
    return null;
  }

  private static String asText(JsonElement e) {
    return e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  static final class Filter {
    final String field;
    final JsonElement value;

    Filter(String field, JsonElement value) {
      this.field = field;
      this.value = value;
    }
  }

  static final class Order {
    final String field;
    final Direction direction;

    Order(String field, Direction direction) {
      this.field = field;
      this.direction = direction;
    }

    Comparator<DocumentSnapshot> comparator() {
      return (x, y) -> {
        JsonElement a = x.field(field);
        JsonElement b = y.field(field);
        if (a == null || b == null) {
          return a == null ? (b == null ? 0 : -1) : 1; // missing first, both directions
        }
        int c = compareValues(a, b);
        return direction == Direction.DESCENDING ? -c : c;
      };
    }
  }
}
