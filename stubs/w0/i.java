package w0;

/** Plain stand-in for Room's RoomSQLiteQuery: a query with bindable arguments that binds nothing. */
public class i {
    public static i c(String sql, int argCount) {
        return new i();
    }

    public void d(int index) {
    }

    public void h(String value, int index) {
    }

    public void i() {
    }
}
