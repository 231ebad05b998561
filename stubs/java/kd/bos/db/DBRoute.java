// Stand-in for the platform's database route; there is no database here, the route only keeps its key.
package kd.bos.db;

public class DBRoute {

    private final String routeKey;

    public DBRoute(String routeKey) {
        this.routeKey = routeKey;
    }
}
