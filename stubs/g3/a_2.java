package g3;

/** Stand-in for the Realtime Database's task that adds a listener's registration to its Repo (kind 4). */
public final class a_2 implements Runnable {
    public final C3.a_2 query;
    public final N3.a_2 registration;

    public a_2(int kind, C3.a_2 query, N3.a_2 registration, boolean flag) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.y.addEventRegistration(registration);
    }
}
