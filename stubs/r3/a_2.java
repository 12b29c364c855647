package r3;

/** Stand-in for Firebase's internal auth provider, handed to storage requests (none here). */
public interface a_2 {
}
