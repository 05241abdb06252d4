package a.o;

// Stand-in for Firestore's EventListener under its raw name: the type a snapshot listener is handed on as.
public interface yu1 {
}
