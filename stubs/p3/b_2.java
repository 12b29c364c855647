package p3;

/** Stand-in for Firebase App Check's internal provider, handed to storage requests (none here). */
public interface b_2 {
}
