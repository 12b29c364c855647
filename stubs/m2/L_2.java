package m2;

/** Plain stand-in for Google Analytics for Firebase's wrapped log argument; has no members. */
public class L_2 {
}
